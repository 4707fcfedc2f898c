/*
 * An oval shape that keeps the rectangle's corners, fill handling and bounding-box isIn test, and
 * changes only how it is painted and serialised.
 */
import java.awt.Graphics;

public class mCircle extends mRectangle {
	public mCircle(DrawCanvas	target, int x,int y, int x1,int y1,
			String co, String fc){
		super(target,x,y,x1,y1,co,fc);
	}

	public void draw(Graphics g){   		
		if(fill == true) {
			g.setColor(parent.getHashedColor(fillcolor));
			g.fillOval(x,y,x2-x,y2-y);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawOval(x,y,x2-x,y2-y);
	}

	/**
	 * For example, an outlined oval from (10,20) to (50,60) in red gives "drawOval 10 20 50 60
	 * red".
	 */
	public String toString() {
		String data = String.valueOf(x)+" "+String.valueOf(y)+" ";
		data = data + String.valueOf(x2)+" "+String.valueOf(y2)+" ";
		if ( fill ) {
			return "fillOval "+data+color+" "+fillcolor;
		} else {
			return "drawOval "+data+color;
		}
	}
}
