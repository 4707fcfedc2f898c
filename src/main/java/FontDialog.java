/*
 * Lets the user pick a font name, bold, italic and size, and preview typed text in that font on a
 * sample canvas. Any change to the list or checkboxes, or Enter in either text field, redraws the
 * sample. Update and Quit both build a Font from the controls, hand it with the typed text to the
 * owning DrawCanvas's getNewFont, and close the window.
 */
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class FontDialog 
	extends 	Frame 
	implements 	ActionListener, ItemListener
{
	private DrawCanvas parent; 
	private List fontnames;
	private Checkbox bold;
	private Checkbox italic;
	private TextField size;
	private TextField test;
	private Canvas sample;
	
	/**
	 * The constraints object is shared across calls, so any fill, weight or anchor set before one
	 * call carries over to every later component.
	 */
	private void add(Component c,GridBagLayout g,
	GridBagConstraints gBC,int x,int y,int w,int h) 
	{
		gBC.gridx=x;
		gBC.gridy=y;
		gBC.gridwidth=w;
		gBC.gridheight=h;
		g.setConstraints(c,gBC);
		add(c);
	}

	public FontDialog(DrawCanvas inparent, Font infont)
	{
		super();

		parent=inparent;
		setTitle("FontDialog");
		GridBagLayout gB=new GridBagLayout();
		this.setLayout(gB);
		fontnames=new List(4,false);
		String[] fonts=getToolkit().getFontList();
		// Get Font List and select the parameter font
		for (int j=0;j<fonts.length;j++)
		{
			fontnames.addItem(fonts[j]);
			// Only an exact name match is selected; with no match the list starts with nothing
			// selected.
			if( fonts[j].equals(infont.getName() ) )
			{
				fontnames.select(j);
			}
		}
		// set checkbutton states and text fields according to parameter font
		bold=new Checkbox("Bold");
		bold.setState(infont.isBold() );
		bold.addItemListener(this);
		italic=new Checkbox("Italic");
		italic.setState(infont.isItalic() );
		italic.addItemListener(this);
		fontnames.addItemListener(this);
		Label L=new Label("Size: ");
		test=new TextField("Type your text here and hit Enter!");
		// reDraw and updateFontInfo read this field with Integer.parseInt, so it must hold a whole
		// number or they throw.
		size=new TextField(String.valueOf(infont.getSize()) );
		test.addActionListener(this);
		size.addActionListener(this);
		sample=new Canvas();
	
		// create Layout
		GridBagConstraints gBC=new GridBagConstraints();
		gBC.fill =GridBagConstraints.BOTH;
		gBC.weightx=20.0;
		gBC.weighty=0.0;
		add(fontnames,gB,gBC,0,0,1,3);
		gBC.weightx=100.0;
		gBC.fill =GridBagConstraints.NONE;
		gBC.anchor =GridBagConstraints.CENTER;
		add(bold,gB,gBC,1,0,1,1);  
		add(italic,gB,gBC,2,0,1,1);
		add(L,gB,gBC,1,1,1,1);
		gBC.fill =GridBagConstraints.HORIZONTAL;
		add(size,gB,gBC,2,1,1,1);
		Button B;
		add(B=new Button("Update"),gB,gBC,1,2,1,1);
		B.addActionListener(this);
		add(B=new Button("Quit"),gB,gBC,2,2,1,1);
		B.addActionListener(this);
		gBC.weighty=0.0;
		add(test,gB,gBC,0,3,4,1);
		gBC.anchor =GridBagConstraints.SOUTH;
		gBC.fill =GridBagConstraints.BOTH;
		gBC.weighty=100.0;
		add(sample,gB,gBC,0,4,4,2);

	}

	public void reDraw()
	{
		// repaint test string with current properties
		int boldpl=bold.getState()?Font.BOLD:0;
		int ipl=italic.getState()?  Font.ITALIC:0;
		Font newfont=new Font(fontnames.getSelectedItem(),
			boldpl+ipl, Integer.parseInt(size.getText() ) );
		Graphics g= sample.getGraphics();
		g.setColor(Color.lightGray);
		g.fillRect(0,0,sample.getSize().width,sample.getSize().height);
		g.setColor(Color.black);
		g.setFont(newfont);
		// The text baseline sits at half the canvas height, so for a canvas 120 pixels high the
		// text is drawn at y = 60.
		g.drawString(test.getText(),0,sample.getSize().height/2);
		g.dispose();
	}
	
	public void updateFontInfo(boolean updatequit)
	{
		// send font back to parent object
		int boldpl=bold.getState()?Font.BOLD:0;
		int ipl=italic.getState()?  Font.ITALIC:0;
		Font newfont=new Font(fontnames.getSelectedItem(),
			boldpl+ipl, Integer.parseInt(size.getText() ) );
		// True makes the canvas adopt the font and place any pending text; false makes it drop the
		// pending text.
		parent.getNewFont(newfont,test.getText(),updatequit);
	}
	
		public void itemStateChanged(ItemEvent e)
		{
			reDraw();
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// quit the window properly or update the font
			String requestedfunction=e.getActionCommand();
			// Both buttons send the font and close the window. Enter in a text field redraws the sample.
			if(requestedfunction.equals("Quit"))
			{
				updateFontInfo(false);
				this.dispose();
			}
			else if(requestedfunction.equals("Update"))
			{
				updateFontInfo(true);
				this.dispose();
			}
			else
			{
				reDraw();
			}
		}
}
