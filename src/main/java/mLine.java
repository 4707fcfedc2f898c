/*
 * A straight line between two points, painted in its outline colour and written as a single text
 * command.
 */
import java.awt.Graphics;

public class mLine extends mPoint {
	public mLine(DrawCanvas	target, int x,int y, int x1,int y1,
			String co, String fc){
		super(target,x,y,x1,y1,co,fc);
	}

	public void draw(Graphics g){   		
		g.setColor(parent.getHashedColor(color));
		g.drawLine(x,y,x2,y2);
	}

	/**
	 * The fill colour is never written, since a line has no interior.
	 */
	public String toString() {
		String Data = String.valueOf(x)+" "+String.valueOf(y)+" ";
		Data = Data + String.valueOf(x2)+" "+String.valueOf(y2)+" ";
		return "drawLine "+Data+color;
	}
}
