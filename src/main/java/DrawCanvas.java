import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Canvas that fetches a slide script from the server and draws one slide at a time. slides holds
 * the order, and currentSlide is the one shown.
 */
class DrawCanvas extends Canvas implements MouseListener,MouseMotionListener
{
	Applet 		parent;
	String 		curMode = "Rect";
	mPoint 		curObj;
	public boolean 	fill =true;
	mSlide 		currentSlide;
	Vector 		slides = new Vector(10,5);
	String 		SlideInfo = "Slide1";
	Hashtable 	colors;
	String 		currentColor = "red";
	String 		fillColor = "black";
	String 		backgroundColor = "blue";
	Font 		currentFont;
	boolean 	interlace = false;
	mText 		lasttext;
	String 		script,section,session,title,instructor;
	URL 		baseUrl;

	public DrawCanvas(Applet p) 
	{
		super();
		parent=p;
		
		// define background and foreground in case they are not
		setBackground(Color.blue);
		setForeground(Color.yellow);
		
		// get base url for JAVAtransfer
		baseUrl =parent.getDocumentBase() ;
		script=parent.getParameter("javaTransferScript");
		section=parent.getParameter("scriptSection");
		session=parent.getParameter("lectureCode");
		
		// add default colors
		colors = new Hashtable();
		colors.put("black",Color.black);
		colors.put("blue",Color.blue);
		colors.put("cyan",Color.cyan);
		colors.put("darkGray",Color.darkGray);
		colors.put("gray",Color.gray);
		colors.put("green",Color.green);
		colors.put("lightGray",Color.lightGray);
		colors.put("magenta",Color.magenta);
		colors.put("orange",Color.orange);
		colors.put("pink",Color.pink);
		colors.put("red",Color.red);
		colors.put("white",Color.white);
		colors.put("yellow",Color.yellow);

		// create default font
		currentFont = new Font("Helvetica",Font.PLAIN,12);
	}

	public void paint(Graphics outGraph) 
	{
		// need to paint with the background color to erase previous drawings
		// then draw all elements of the current slide
		if (currentSlide != null) 
		{
			// Fills with the slide background first so the previous slide is erased.
			outGraph.setColor(getHashedColor(currentSlide.bgColor));
			outGraph.fillRect(0,0,(this.getSize() ).width,(this.getSize() ).height);
			mPoint element;
			for(Enumeration paintElements=currentSlide.elements();
				paintElements.hasMoreElements();) 
			{
				element=(mPoint)paintElements.nextElement();
				// Null elements are skipped.
				if(element==null) 
				{
					continue;
				}
				element.draw(outGraph);
			}
		}
	}
	
	public void getData()
	{
		// need to get data from JAVAtransfer 
		String 	InputLine=postData("section="+section+"&code="+session);
		// set an empty slide array, with no slide shown until one is read
		slides.removeAllElements();
		currentSlide=null;
		
		// each line must be added to the slide vector
		StringTokenizer tk1=new StringTokenizer(InputLine,"\n");
		while(tk1.hasMoreTokens() )
		{
			addObject(tk1.nextToken() );
		}
	}

	public void sendData()
	{
		// post the colour table and the current slide after the section and code line
		String outData="section="+section+"&code="+session+"\n";
		String name;
		Color sendColor;
		for(Enumeration e=colors.keys();e.hasMoreElements();)
		{
			name=(String)e.nextElement();
			sendColor=getHashedColor(name);
			outData+="Color "+name+" "+sendColor.getRed()+" "+sendColor.getGreen()+" "+
				sendColor.getBlue()+"\n";
		}
		if(currentSlide!=null)
		{
			outData+=currentSlide.makeString();
		}
		postData(outData);
	}

	/**
	 * Posts outData to the JAVAtransfer script and returns the lines of the reply after its
	 * Content-type line, or "" when the server can't be reached.
	 */
	String postData(String outData)
	{
		String 	InputLine="";
		String	ReplyLine="";
		Socket 	sock=null;
		
		try
		{
			//Connect to server, using the protocol's default port when none is given
			int port=baseUrl.getPort();
			if(port==-1)
			{
				port=baseUrl.getDefaultPort();
			}
			sock = new Socket(baseUrl.getHost(),port );
			DataOutputStream dos=new DataOutputStream(sock.getOutputStream() );
			BufferedReader br=new BufferedReader
				(new InputStreamReader(sock.getInputStream() ));
				// writeBytes sends one byte per char, so the char count equals the byte count. For
				// example, "section=A&code=7" gives a Content-length of 16.
			String PostFields="POST "+ script +" HTTP/1.0\r\n"+
				"Content-type: application/octet-stream\r\n"+
				"Content-length: "+ outData.length() + "\r\n\r\n";
			dos.writeBytes(PostFields);
			dos.writeBytes(outData);

			// skip the response headers
			while((ReplyLine = br.readLine() )!=null && !ReplyLine.startsWith("Content-type:"))
			{
			}
			while((ReplyLine = br.readLine() )!=null)
			{
				InputLine+= ReplyLine+"\n";
			}
			
			br.close();
			dos.close();
		}
		catch(Exception e)
		{
			//Problem getting the data, close socket if open
			if(sock!=null)
			{
				try
				{
					sock.close();
				}
				catch(IOException e2) {}
			}
		}
		return InputLine;
	}

	
	/**
	 * Handles one line. The first token picks the command and the following tokens are its
	 * arguments. A missing token throws NoSuchElementException and a non-numeric number throws
	 * NumberFormatException, and neither is caught here.
	 */
	public void addObject( String line)
	{
		// these are all the possible transfer commands
		String command;
		StringTokenizer tk2=new StringTokenizer(line);
		
		while(tk2.hasMoreTokens() )
		{
			command=tk2.nextToken();
			
			// Session and Error lines are ignored
			if( command.equals("Session") ||command.equals("Error") ) 
			{
			}
			else if (command.equals("Title")) 
			{
				while(tk2.hasMoreElements() ) 
				{
					title += tk2.nextToken() + " ";
				}
			}
			else if (command.equals("Instructor"))
			{
				while(tk2.hasMoreElements() ) 
				{
					instructor += tk2.nextToken() + " ";
				}
			}
			
			else if (command.equals("NewSlide") )
			{
				// Shapes go into this slide until EndOf appends it to the list.
				currentSlide=new mSlide(tk2.nextToken(),
					Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),tk2.nextToken() );
			}
			else if(command.equals("EndOf") )
			{
				// one must flush currentSlide
				slides.addElement(currentSlide);
				this.repaint();
			}
			else if(command.equals("Color") )
			{
				// new color to access later
				colors.put(tk2.nextToken(),new Color(
					Integer.parseInt(tk2.nextToken()),
					Integer.parseInt(tk2.nextToken()),
					Integer.parseInt(tk2.nextToken()) ) );
			}
			else if(command.equals("fillRect") )
			{
				// Four ints and two color names. The draw variants take one name and fix the
				// second as "black".
				mPoint doRect=new mRectangle(this,
				Integer.parseInt(tk2.nextToken()),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),
				tk2.nextToken() );
				doRect.setFill(true);
				currentSlide.addElement(doRect);
			}
			else if(command.equals("drawRect") )
			{
				mPoint doRect=new mRectangle(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),"black" );
				doRect.setFill(false);
				currentSlide.addElement(doRect);
			}

			else if(command.equals("fillRoundRect") )
			{
				mPoint doRect=new mRound(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				tk2.nextToken(),tk2.nextToken() );
				doRect.setFill(true);
				currentSlide.addElement(doRect);
			}
			//The draw round rect is in default color, black
			else if (command.equals("drawRoundRect") )
			{
				mPoint doRect=new mRound(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),"black" );
				doRect.setFill(false);
				currentSlide.addElement(doRect);
			}
			else if(command.equals("drawLine") )
			{
				mLine doLine=new mLine(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),"black" );
				currentSlide.addElement(doLine);
				
			}
			else if(command.equals("drawOval") )
			{
				mPoint doOval=new mCircle(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),"black" );
				doOval.setFill(false);
				currentSlide.addElement(doOval);
			}
			else if(command.equals("fillOval") )
			{
				mPoint doOval=new mCircle(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken(),tk2.nextToken()  );
				doOval.setFill(true);
				currentSlide.addElement(doOval);
			}
			else if(command.equals("setFont") )
			{
				// Both style words are always consumed. The first counts only if it is "bold" and
				// the second only if it is "italic", e.g. "setFont Helvetica plain italic 14".
				currentFont=new Font( tk2.nextToken(),Font.PLAIN+
				(tk2.nextToken().equals("bold") ?Font.BOLD:0)+ 
				(tk2.nextToken().equals("italic") ?Font.ITALIC:0),
				Integer.parseInt(tk2.nextToken()) );
			}
			else if(command.equals("drawString") )
			{
				// The remaining tokens form the text, each followed by a space. The font captured
				// is the one current at this line, so setFont must come earlier.
				mText doText=new mText(this,Integer.parseInt(tk2.nextToken() ),
				Integer.parseInt(tk2.nextToken() ),tk2.nextToken() );
				String mydata="";
				while(tk2.hasMoreElements() ) 
				{
					mydata+=tk2.nextToken()+ " ";
				}
				doText.setData(mydata,currentFont);
				currentSlide.addElement(doText);
			}
			
			
		}
	}
	
	public Color getHashedColor(String theColor) 
	{
		// Returns null for names not in the table.
		return (Color)colors.get(theColor);
	}
	
	public void showPrevSlide()
	{
		// call when user clicks Previous
		if(currentSlide!=null) 
		{
			// The position is searched for on each call. Stepping back from the first slide wraps
			// to the last.
			int current=slides.indexOf(currentSlide);
			if(current > 0)
			{
				currentSlide=(mSlide)(slides.elementAt(current-1) );
			}
			else
			{
				// Loop around
				currentSlide=(mSlide)(slides.lastElement() );
			}
		}
		this.repaint();
	}
	
	public void showNextSlide()
	{
		// call when user clicks next or Auto is really on

		if(currentSlide!=null) 
		{
			int current=slides.indexOf(currentSlide);
			// Stepping forward from the last slide wraps to the first.
			if(current < slides.size()-1)
			{
				currentSlide=(mSlide)(slides.elementAt(current+1) );
			}
			else
			{
				// Loop around
				currentSlide=(mSlide)(slides.firstElement() );
			}
		}
		this.repaint();
	}
	
	public void setDrawMode(String mode)
	{
		// Redraw and Clear act on the slide, every other mode picks what the mouse makes
		if(mode.equals("Clear"))
		{
			if(currentSlide!=null)
			{
				currentSlide.removeAllElements();
			}
		}
		else if(!mode.equals("Redraw"))
		{
			curMode=mode;
		}
		this.repaint();
	}

	public void newSlide()
	{
		// SlideInfo holds the name of the slide to start next
		currentSlide=new mSlide(SlideInfo,getSize().width,getSize().height,backgroundColor);
		slides.addElement(currentSlide);
		SlideInfo="Slide"+(slides.size()+1);
		this.repaint();
	}

	public void mousePressed(MouseEvent e)
	{
		// start the chosen shape at this point, or in Text mode ask for the text to place here
		if(currentSlide==null)
		{
			newSlide();
		}
		if(curMode.equals("Text"))
		{
			lasttext=new mText(this,e.getX(),e.getY(),currentColor);
			showFontDialog();
			return;
		}
		if(curMode.equals("Circ"))
		{
			curObj=new mCircle(this,e.getX(),e.getY(),e.getX(),e.getY(),currentColor,fillColor);
		}
		else if(curMode.equals("Line"))
		{
			curObj=new mLine(this,e.getX(),e.getY(),e.getX(),e.getY(),currentColor,fillColor);
		}
		else if(curMode.equals("Round"))
		{
			curObj=new mRound(this,e.getX(),e.getY(),e.getX(),e.getY(),currentColor,fillColor);
		}
		else
		{
			curObj=new mRectangle(this,e.getX(),e.getY(),e.getX(),e.getY(),currentColor,fillColor);
		}
		curObj.setFill(fill);
		currentSlide.addElement(curObj);
		this.repaint();
	}

	public void mouseDragged(MouseEvent e)
	{
		// the second corner follows the mouse
		if(curObj!=null)
		{
			curObj.x2=e.getX();
			curObj.y2=e.getY();
			this.repaint();
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		mouseDragged(e);
		curObj=null;
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}

	public void showColorDialog()
	{
		// each use of a colour is bound to that colour's name
		Hashtable usage=new Hashtable();
		usage.put("line",currentColor);
		usage.put("fill",fillColor);
		usage.put("background",backgroundColor);
		ColorFrame dialog=new ColorFrame(this,colors,usage);
		dialog.setSize(960,170);
		dialog.setVisible(true);
	}

	public void getNewColors(Hashtable newColors,Hashtable usage)
	{
		colors=newColors;
		currentColor=(String)usage.get("line");
		fillColor=(String)usage.get("fill");
		backgroundColor=(String)usage.get("background");
		if(currentSlide!=null)
		{
			currentSlide.changeBG(backgroundColor);
		}
		this.repaint();
	}

	public void showFontDialog()
	{
		FontDialog dialog=new FontDialog(this,currentFont);
		dialog.setSize(450,250);
		dialog.setVisible(true);
	}

	public void getNewFont(Font newFont,String text,boolean updatequit)
	{
		// Update makes the font current and places a waiting text, Quit drops the text
		if(updatequit)
		{
			currentFont=newFont;
			if(lasttext!=null)
			{
				lasttext.setData(text,currentFont);
				currentSlide.addElement(lasttext);
				this.repaint();
			}
		}
		lasttext=null;
	}
	
}
