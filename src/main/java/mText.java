/*
 * A text label drawn with its baseline starting at (x,y). The text and font are held apart from
 * the position and set through setData.
 */
import java.awt.Font;
import java.awt.Graphics;

public class mText extends mPoint {
	public mText(DrawCanvas	target, int x,int y, String co){
		// Both corners are the same point, and the one colour serves as both outline and fill.
		super(target,x,y,x,y,co,co);
	}

	String data = "";
	Font fontInfo = null;
	
	/**
	 * This must be called before toString, which reads the font's name, style and size.
	 */
	public void setData(String data_in, Font F) {
		data = data_in;
		fontInfo = F;
	}

	public void draw(Graphics g) {   		
		g.setFont(fontInfo);
		g.setColor(parent.getHashedColor(color));
		g.drawString(data,x,y);
	}

	/**
	 * The text goes last on its line, so any spaces inside it are kept as written.
	 */
	public String toString() {
		String Data = fontInfo.getName()+" ";
		Data = Data + (fontInfo.isBold()?"bold":"not-bold")+" ";
		Data = Data + (fontInfo.isItalic()?"italic":"not-italic")+" ";
		Data = Data + String.valueOf(fontInfo.getSize());
		return "setFont "+Data+"\n"+
			 "drawString "+String.valueOf(x)+" "+String.valueOf(y)+" "+
		 	 color+" "+data;
	}
}
