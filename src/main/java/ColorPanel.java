import java.awt.Canvas;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A swatch plus RGB and HSB slider sets kept in step. The swatch background is the selected color.
 */
class ColorPanel extends Panel
{
	//Element of the ColorFrame Class
    
    ColorControls RGBcontrols;
    ColorControls HSBcontrols;
    Canvas swatch;
    
    ColorPanel()
    {//Set The Layout and initialize values
	super();
	// Starts from black, so every HSB component is 0.
	float HSBarray[]=new float[3];
	Color r=Color.black;
	Color.RGBtoHSB(r.getRed(),r.getGreen(),r.getBlue(),HSBarray);
	setLayout(new GridLayout(1,3,10,10));
	swatch=new Canvas();
	swatch.setBackground(r);
	
	RGBcontrols=new ColorControls(this,"Red","Green","Blue",r.getRed(),
	r.getGreen(),r.getBlue() );
	// The initial hue uses degrees and the others use percent. For black all three are 0.
	HSBcontrols=new ColorControls(this,"Hue","Saturation","Brightness",
	(int)(HSBarray[0]*360.0f),(int)(HSBarray[1]*100.0f),
	(int)(HSBarray[2]*100.0f) );
	add(swatch);
	add(RGBcontrols);
	add(HSBcontrols);
    }
    
     public Insets getInsets()
    {//maintained buffer area
	return new Insets(10,10,10,10);
    }

    public void changeColor(Color inputcolor)
    {//for external change of color selection

	RGBcontrols.setColor(inputcolor);
    }
    
    public Color returnColor()
    {//method by which an outside class can access the results
	return swatch.getBackground();
    }
    
    /**
     * The set that moved drives the other one. A reference comparison picks the direction.
     */
    void update(ColorControls moved)
    {//build up the color from the appropriate input
    //show that color and translate the sliders to the correct values
	
	if(moved==RGBcontrols)
	{
	    Color newcolor=new Color
		(moved.r.getValue(),moved.g.getValue(),
		moved.b.getValue() );
	    swatch.setBackground(newcolor);
	    float HSBarray[]=new float[3];
	    Color.RGBtoHSB(newcolor.getRed(),newcolor.getGreen(),
	    newcolor.getBlue(),HSBarray);
	    // Converts HSB fractions in 0..1 to slider units, e.g. saturation 0.5 becomes 127.
	    HSBarray[0]=HSBarray[0]*255.0f;
	    HSBarray[1]=HSBarray[1]*255.0f;
	    HSBarray[2]=HSBarray[2]*255.0f;
	    HSBcontrols.r.setValue((int)HSBarray[0]);
	    HSBcontrols.g.setValue((int)HSBarray[1]);
	    HSBcontrols.b.setValue((int)HSBarray[2]);
	}
	else
	{
	    // Reverses that scaling, e.g. a slider at 127 gives 127/255 ≈ 0.498.
	    Color newcolor=Color.getHSBColor
		(moved.r.getValue()/255.0f,
		moved.g.getValue()/255.0f,
		moved.b.getValue()/255.0f);
	    swatch.setBackground(newcolor);
	    // setValue fires no event, so this does not call back into update.
	    RGBcontrols.r.setValue( newcolor.getRed() );
	    RGBcontrols.g.setValue( newcolor.getGreen() );
	    RGBcontrols.b.setValue( newcolor.getBlue() );
	}
	swatch.repaint();
    }
}
