import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A rounded rectangle whose corner arcs are always 100 pixels wide and 50 pixels high, however big
 * the shape is. It otherwise mirrors the rectangle in painting, hit-testing and text output.
 */
public class mRound extends mPoint {
	public mRound(DrawCanvas	target, int x,int y, int x1,int y1,
			String co, String fc){
		super(target,x,y,x1,y1,co,fc);
	}

	public void draw(Graphics g) {   		
		if ( fill ) {
			g.setColor(parent.getHashedColor(fillcolor));
			g.fillRoundRect(x,y,x2-x,y2-y,100,50);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawRoundRect(x,y,x2-x,y2-y,100,50);

	}

	/**
	 * The hit test uses the plain bounding box, so clicks in the cut-away corners still count as
	 * inside.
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
			return "fillRoundRect "+Data+color+" "+fillcolor;
		} else {
			return "drawRoundRect "+Data+color;
		}
	}
}
