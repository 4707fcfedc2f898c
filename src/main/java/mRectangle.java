/*
 * An axis-aligned rectangle from corner (x,y) to (x2,y2): it paints itself, tests whether a point
 * lies inside, and writes itself as a text command.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class mRectangle extends mPoint {
	public mRectangle(DrawCanvas	target, int x,int y, int x1,int y1,
			String co, String fc){
		super(target,x,y,x1,y1,co,fc);
	}

	/**
	 * The fill goes down first so that the outline stays visible on top of it.
	 */
	public void draw(Graphics g){   		
		if(fill == true) {
			g.setColor(parent.getHashedColor(fillcolor));
			g.fillRect(x,y,x2-x,y2-y);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawRect(x,y,x2-x,y2-y);

	}

	/**
	 * Rectangle.contains takes in the left and top edges but not the right and bottom ones: for a
	 * box from (10,20) to (50,60), the point (10,20) is inside and (50,60) is not. A negative
	 * width or height makes it false everywhere.
	 */
	public boolean isIn(int loc_x, int loc_y) {
		Rectangle R = new Rectangle(x,y,x2-x,y2-y);
		if ( R.contains(loc_x,loc_y) ) {
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		String Data = String.valueOf(x)+" "+String.valueOf(y)+" ";
		Data = Data + String.valueOf(x2)+" "+String.valueOf(y2)+" ";
		if ( fill ) {
			return "fillRect "+Data+color+" "+fillcolor;
		} else {
			return "drawRect "+Data+color;
		}
	}
}
