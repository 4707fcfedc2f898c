/*
 * Drives Paint's canvas with mouse events and toolbar buttons and checks the slide text it builds.
 * drag sends a press, one drag at the midpoint and a release. The expected lines show each shape's
 * box from the press point to the release point. The last test sends the slide to a TestHost, then
 * replays the posted body into a fresh Client canvas to compare both the slides and the colour
 * tables.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

public class PaintTest
{
	TestHost host;
	Paint paint;
	DrawCanvas c;

	@Before
	public void start() throws Exception
	{
		host = new TestHost();
		paint = host.start(new Paint());
		c = paint.c;
	}

	void mouse(int id, int x, int y)
	{
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	void drag(int x, int y, int x2, int y2)
	{
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		// Integer midpoint: a drag from (1,2) to (30,40) passes through (15,21).
		mouse(MouseEvent.MOUSE_DRAGGED, (x + x2) / 2, (y + y2) / 2);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	@Test
	public void theMouseDrawsTheChosenShapeInTheCurrentColours()
	{
		// With no button pressed first, the expected text shows a filled rectangle, red outline
		// and black fill.
		drag(1, 2, 30, 40);
		TestHost.press(paint, "Circ");
		// Draw and Fill persist across shape changes, so the Circ and Line drags give outline
		// forms and Round after Fill a filled one.
		TestHost.press(paint, "Draw");
		drag(10, 20, 50, 60);
		TestHost.press(paint, "Line");
		// The release may lie left of the press; the line keeps both ends as given, 5 5 0 40.
		drag(5, 5, 0, 40);
		TestHost.press(paint, "Round");
		TestHost.press(paint, "Fill");
		drag(3, 3, 90, 90);
		assertEquals("NewSlide Slide1 0 0 blue\nfillRect 1 2 30 40 red black\ndrawOval 10 20 50 60 red\n"
			+ "drawLine 5 5 0 40 red\nfillRoundRect 3 3 90 90 red black\nEndOf Slide1\n", c.currentSlide.makeString());
	}

	@Test
	public void clearEmptiesTheSlideAndNeitherItNorRedrawChangesTheShape()
	{
		TestHost.press(paint, "Circ");
		drag(1, 1, 9, 9);
		// Redraw must not add to the slide.
		TestHost.press(paint, "Redraw");
		assertEquals(1, c.currentSlide.size());
		TestHost.press(paint, "Clear");
		assertEquals(0, c.currentSlide.size());
		// Clear keeps the shape and the Fill setting, so the next drag gives fillOval.
		drag(2, 2, 8, 8);
		assertEquals("fillOval 2 2 8 8 red black", c.currentSlide.firstElement().toString());
	}

	@Test
	public void newStartsTheNextSlideAndPrevNextWrap()
	{
		// Two presses of New are expected to leave an empty Slide2 current, and Prev wraps from
		// Slide1 back to Slide2.
		TestHost.press(paint, "New");
		TestHost.press(paint, "New");
		assertEquals("Slide2", c.currentSlide.slideName);
		assertEquals(0, c.currentSlide.size());
		TestHost.press(paint, "Prev");
		assertEquals("Slide1", c.currentSlide.slideName);
		TestHost.press(paint, "Prev");
		assertEquals("Slide2", c.currentSlide.slideName);
		TestHost.press(paint, "Next");
		assertEquals("Slide1", c.currentSlide.slideName);
	}

	@Test
	public void sendPostsTheColoursAndTheSlideThatAClientReadsBack()
	{
		// A custom colour used as fill, so the post must carry its Color line for the reading
		// canvas to know it.
		c.colors.put("mine", new java.awt.Color(1, 2, 3));
		c.fillColor = "mine";
		drag(1, 2, 30, 40);
		TestHost.press(paint, "Send");
		String[] lines = host.bodies.get(0).split("\n");
		assertEquals("section=A&code=7", lines[0]);
		DrawCanvas shown = host.start(new Client()).c;
		// Clearing the new canvas's colours means that equality with c.colors shows every colour
		// came from the post.
		shown.colors.clear();
		for (String line : lines)
		{
			shown.addObject(line);
		}
		assertEquals(c.currentSlide.makeString(), shown.currentSlide.makeString());
		assertEquals(c.colors, shown.colors);
	}
}
