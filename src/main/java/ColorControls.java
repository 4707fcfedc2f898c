import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Three labelled sliders, used both for the RGB set and for the HSB set. Every change is reported
 * to the owning ColorPanel.
 */
class ColorControls extends Panel implements AdjustmentListener
{//Element of the ColorPanel Class
    
    Scrollbar r,g,b;
    ColorPanel outerparent;
    
    ColorControls(ColorPanel parent,String Name1,String Name2,String Name3,
    int red,int green,int blue)
    {//set-up Layout for the Panel
	super();
	
	outerparent=parent;
	
	setLayout(new GridLayout(3,2,10,10));
	// AWT subtracts the visible amount from the maximum, so with visible 10 and maximum 265 each
	// slider holds values from 0 to 255.
	r=new Scrollbar(Scrollbar.HORIZONTAL,red,10,0,265); 
	g=new Scrollbar(Scrollbar.HORIZONTAL,green,10,0,265); 
	b=new Scrollbar(Scrollbar.HORIZONTAL,blue,10,0,265); 
	r.addAdjustmentListener(this);
	g.addAdjustmentListener(this);
	b.addAdjustmentListener(this);

	add(new Label(Name1,Label.RIGHT) );
	add(r);
	add(new Label(Name2,Label.RIGHT) );
	add(g);
	add(new Label(Name3,Label.RIGHT) );
	add(b);
    }
    public Insets getInsets()
    {//maintained buffer area
	return new Insets(10,10,0,0);
    }
    
    void setColor(Color displayColor)
    {//set the scrollbars after an externally selected color change

	r.setValue(displayColor.getRed() );
	g.setValue(displayColor.getGreen() );
	b.setValue(displayColor.getBlue() );
	// setValue fires no adjustment event, so the panel is told directly.
	outerparent.update(this);
    }
    
    public void adjustmentValueChanged(AdjustmentEvent ae)
    {//update the Panel with new Data
	
	outerparent.update(this);
    }
}
