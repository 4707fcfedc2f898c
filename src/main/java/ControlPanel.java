import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Row with a usage choice, a named-color choice, an add-color button with its name field, and
 * buttons to send the tables back or close.
 */
class ControlPanel extends Panel implements ActionListener,ItemListener
{// Element of the Color Dialog
    ColorFrame parent;
    Choice where;
    Choice colorchoice;
    ColorPanel cp;
    TextField colorname;
    Hashtable colors;
    Hashtable colorusage;
    
    ControlPanel(ColorFrame parent_in,ColorPanel colorpanel,Hashtable colors_in,Hashtable colorusage_in)
    {
	String Temp;

	
        parent=parent_in;
	cp=colorpanel;
	colors=colors_in;
	colorusage=colorusage_in;

	setLayout(new GridLayout(1,5,3,3));
	
	// make choice for choosing where Color Object to be used
	where = new Choice();
	// Items appear in hashtable enumeration order, which is unspecified.
	for(Enumeration e=colorusage.keys();e.hasMoreElements() ; ) 
	{
            Temp=(String)(e.nextElement() );
	    where.addItem(Temp);
	}
	where.addItemListener(this);
	add(where);

	colorchoice = new Choice();
	for(Enumeration e=colors.keys();e.hasMoreElements() ; ) 
	{
               Temp=(String)(e.nextElement() );
               colorchoice.addItem(Temp);
        }
	colorchoice.addItemListener(this);
	add(colorchoice);
	
	Button JunkButton;
	
	add(JunkButton=new Button("Add color as .."));
	JunkButton.addActionListener(this);
	
	add (colorname=new TextField() );
	
	// update scene
	add (JunkButton=new Button("Update"));
	JunkButton.addActionListener(this);
	
	// quit
	add (JunkButton=new Button("Quit"));
	JunkButton.addActionListener(this);
    }

    /**
     * Keeps the color choice, the sliders and the binding of the selected usage in step. shade
     * must be a key of colors.
     */
    public void changeColor(String shade)
    {// called internally and externally to make selection consistent
    //with the hashtables
	
	colorchoice.select(shade);
	cp.changeColor( (Color)(colors.get(shade)) );
	// Rebinds the usage currently selected in where to this shade.
	colorusage.put( where.getSelectedItem(),shade );
    }

    public void nameColor(String name)
    {// insert new color into hashtable, and select it for the current use
	
	// Reusing a name replaces its color, yet the choice still gets a second entry with that name.
	colors.put(name,cp.returnColor() );
	colorchoice.addItem(name);
	changeColor(name);
	
    }
    
    public void itemStateChanged(ItemEvent e)
    {// either attach a new color to current use or 
    // change the color attached to the current use
	String chosen=(String)(e.getItem() );
	
	if(e.getItemSelectable()==where)
	{
	    // Loads the usage's bound color. changeColor then writes the same binding back, so
	    // colorusage keeps its value.
	    changeColor((String)(colorusage.get(chosen) ) );
	}
	else if(e.getItemSelectable()==colorchoice)
	{
	    changeColor(chosen);
	}
    }
    
    public void actionPerformed(ActionEvent e)
    {// add a new color, send the information or quit the Dialog
	String request=e.getActionCommand();
	
	if(request.equals("Add color as .."))
	{
	    // An empty name is refused and a prompt is shown. On the next click the prompt text itself
	    // would be accepted as a name.
	    if(colorname.getText().equals("")  )
	    {
		colorname.setText("Name the color here.");
	    }
	    else
	    {
		nameColor(colorname.getText() );
		colorname.setText("");
	    }
	}
	else if(request.equals("Update"))
	{
	    // The tables go back as the same shared objects.
	    parent.sendColorsBack(colors,colorusage);
	}
	else if(request.equals("Quit") )
	{
	    parent.dispose();
	}
    }
}
