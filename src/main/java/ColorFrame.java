import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Hashtable;

/**
 * Frame with a ControlPanel above a ColorPanel. Both hashtables are passed by reference, so edits
 * in the dialog change the caller's tables.
 */
public class ColorFrame extends Frame 
{
	// this is a color selection dialog box
	DrawCanvas parent; 

	ColorFrame(DrawCanvas input,Hashtable colors,Hashtable colorusage)
	{
		parent=input;
		this.setLayout(new BorderLayout() );
		ColorPanel colorpanel=new ColorPanel();
		add("North",new ControlPanel(this,colorpanel,colors,colorusage) );
		add("Center",colorpanel);
	}
	
	public void sendColorsBack(Hashtable colors,Hashtable colorusage)
	{
	// send element choice and color selection back to parent
		parent.getNewColors(colors,colorusage);
	}
}
