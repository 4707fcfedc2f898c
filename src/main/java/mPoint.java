import java.awt.Graphics;

/**
 * Base of the slide elements: the box from (x,y) to (x2,y2), drawn in the colour named color and,
 * when fill is set, filled in the colour named fillcolor. The names are looked up in the parent.
 */
public abstract class mPoint {
	DrawCanvas parent;
	int x, y, x2, y2;
	String color, fillcolor;
	boolean fill = false;

	public mPoint(DrawCanvas target, int x_in, int y_in, int x1, int y1,
			String co, String fc) {
		parent = target;
		x = x_in;
		y = y_in;
		x2 = x1;
		y2 = y1;
		color = co;
		fillcolor = fc;
	}

	public void setFill(boolean fill_in) {
		fill = fill_in;
	}

	public abstract void draw(Graphics g);
}
