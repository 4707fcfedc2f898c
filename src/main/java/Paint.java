/*
 * Sets up a drawing applet with a column of command buttons on the left, a status label along the
 * bottom and a DrawCanvas filling the centre. Every button reports to actionPerformed, which shows
 * the command in the status label. Fill toggling, sending, dialogs and slide navigation each call
 * their own canvas method, and any other command is passed to the canvas as a drawing mode.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Paint extends Applet implements ActionListener {
	Label Status;
	DrawCanvas c;

	public void init() {
		setLayout(new BorderLayout());
		setBackground(Color.gray);
		setForeground(Color.black);
        Container west = new Panel();
        // Ten rows and zero columns make AWT work out the column count, so the fourteen buttons
        // below fill two columns of ten rows.
        west.setLayout(new GridLayout(10,0));
        {
			Button b;
			west.add(b = new Button("Rect"));
			b.addActionListener(this);
			west.add(b = new Button("Circ"));
			b.addActionListener(this);
			west.add(b = new Button("Line"));
			b.addActionListener(this);
			west.add(b = new Button("Round"));
			b.addActionListener(this);
			west.add(b = new Button("Text"));
			b.addActionListener(this);
			west.add(b = new Button("Draw"));
			b.addActionListener(this);
			west.add(b = new Button("Redraw"));
			b.addActionListener(this);
			west.add(b = new Button("Clear"));
			b.addActionListener(this);
			west.add(b = new Button("Send"));
			b.addActionListener(this);
			west.add(b = new Button("Colors"));
			b.addActionListener(this);
			west.add(b = new Button("Fonts"));
			b.addActionListener(this);
			west.add(b = new Button("New"));
			b.addActionListener(this);
			west.add(b = new Button("Prev"));
			b.addActionListener(this);
			west.add(b = new Button("Next"));
			b.addActionListener(this);
        }
        add("West",west);
		Status  = new Label("Status Line");
		{
			Panel P = new Panel();
			P.setBackground(Color.gray);
			P.add(Status);
			add("South", P);
		}
		// The canvas is given this applet and listens to its own mouse clicks and motion, so
		// drawing input never goes through this class.
		c = new DrawCanvas(this);
		c.setBackground(Color.blue);
		c.addMouseListener(c);
		c.addMouseMotionListener(c);
		add("Center", c);
	}
	public void paint(Graphics g) {
		// the host may paint the applet before init has made the canvas
		if (c != null) {
			c.paint(g);
		}
	}
	public void actionPerformed(ActionEvent E) {
		// An AWT Button with no explicit action command reports its label, so relabelling a button
		// also changes the command its next click sends.
		String Msg = E.getActionCommand();
		Button B = (Button) E.getSource();
		Status.setText(Msg);
		// The Draw/Fill button swaps its own label on each click: clicking "Draw" turns fill off
		// and shows "Fill", and clicking "Fill" turns it back on.
		if ( Msg.equals("Draw") ) {
			B.setLabel("Fill");
			c.fill = false;
			return;
		} else if ( Msg.equals("Fill") ) {
			B.setLabel("Draw");
			c.fill = true;
			return;
		} else if ( Msg.equals("Send") ) {
			Status.setText("Sending the slide...");
			c.sendData();
			return;
		} else if ( Msg.equals("Colors") ) {
			c.showColorDialog();
			return;
		} else if ( Msg.equals("Fonts") ) {
			c.showFontDialog();
			return;
		} else if ( Msg.equals("New") ) {
			c.newSlide();
			return;
		} else if ( Msg.equals("Prev") ) {
			c.showPrevSlide();
			return;
		} else if ( Msg.equals("Next") ) {
			c.showNextSlide();
			return;
		} else {
			// Rect, Circ, Line, Round, Text, Redraw and Clear all fall through to here.
			c.setDrawMode(Msg);
			return;
		}
	}
}
