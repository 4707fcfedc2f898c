/*
 * Opens Paint's colour and font windows through its buttons and checks that choices made there
 * reach the canvas: named colours, the fill and background colours, and the font of placed text.
 * Events are sent straight to components with dispatchEvent, so listeners run on the test thread
 * without real input. The font test also reads screen pixels through Robot, so it needs a visible
 * display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.List;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

public class DialogTest
{
	Paint paint;
	DrawCanvas c;

	@Before
	public void start() throws Exception
	{
		paint = new TestHost().start(new Paint());
		c = paint.c;
	}

	/**
	 * Choice.select does not notify item listeners, so the ITEM_STATE_CHANGED event that a user's
	 * pick would cause is sent by hand.
	 */
	static void pick(Choice choice, String item)
	{
		choice.select(item);
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	/**
	 * setValue alone does not notify adjustment listeners, so an AdjustmentEvent carrying the new
	 * value follows it.
	 */
	static void slide(Scrollbar bar, int value)
	{
		bar.setValue(value);
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	/**
	 * A press and a release at one point with no drag in between, each with a click count of 1.
	 */
	void click(int x, int y)
	{
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
	}

	@Test
	public void aPickedAndANewNamedColourReachTheCanvasAndItsNextShape()
	{
		TestHost.press(paint, "Colors");
		ColorFrame frame = TestHost.showing(ColorFrame.class);
		ControlPanel panel = (ControlPanel) frame.getComponent(0);
		pick(panel.where, "fill");
		assertEquals("black", panel.colorchoice.getSelectedItem());
		pick(panel.colorchoice, "white");
		assertEquals(Color.white, panel.cp.returnColor());
		TestHost.press(panel, "Add color as ..");
		assertEquals("Name the color here.", panel.colorname.getText());
		// Adding while the field still holds its prompt must leave the canvas with 13 colours.
		assertEquals(13, c.colors.size());
		// White (255,255,255) with red set to 0 gives (0,255,255), which is cyan, and the HSB
		// sliders are expected to follow, the first reading 127.
		slide(panel.cp.RGBcontrols.r, 0);
		assertEquals(Color.cyan, panel.cp.returnColor());
		assertEquals(127, panel.cp.HSBcontrols.r.getValue());
		// Moving an HSB slider must move the RGB ones too: this move brings the colour back to
		// white, red 255.
		slide(panel.cp.HSBcontrols.g, 0);
		assertEquals(255, panel.cp.RGBcontrols.r.getValue());
		panel.colorname.setText("snow");
		TestHost.press(panel, "Add color as ..");
		pick(panel.where, "background");
		pick(panel.colorchoice, "green");
		TestHost.press(panel, "Update");
		TestHost.press(panel, "Quit");
		// The sliders ended at white when snow was added, so snow is stored as white.
		assertEquals(Color.white, c.getHashedColor("snow"));
		// A click at (5,6) gives a box from (5,6) to (5,6), filled, with snow and not white as its
		// fill colour.
		click(5, 6);
		assertEquals("fillRect 5 6 5 6 red snow", c.currentSlide.firstElement().toString());
		assertEquals("green", c.currentSlide.bgColor);
	}

	/** The colour near the corner of the font sample after event, with the sample cleared to white before it. */
	static Color sampleAfter(Component sample, Runnable event) throws Exception
	{
		// waitForIdle lets pending paints finish first, so a late repaint can't cover the white
		// fill before event runs.
		Robot robot = new Robot();
		robot.waitForIdle();
		Graphics g = sample.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, sample.getWidth(), sample.getHeight());
		g.dispose();
		event.run();
		// sync pushes queued drawing to the screen before the pixel is read.
		Toolkit.getDefaultToolkit().sync();
		Point at = sample.getLocationOnScreen();
		// Reads three pixels in from the bottom-right corner; the tests expect lightGray there, so
		// event must repaint the sample over the white fill.
		return robot.getPixelColor(at.x + sample.getWidth() - 3, at.y + sample.getHeight() - 3);
	}

	@Test
	public void textIsPlacedInTheFontThatUpdateGives() throws Exception
	{
		TestHost.press(paint, "Text");
		click(30, 40);
		FontDialog dialog = TestHost.showing(FontDialog.class);
		// The sample is taken to be the dialog's last component and the font list its first.
		Component sample = dialog.getComponent(dialog.getComponentCount() - 1);
		List names = (List) dialog.getComponent(0);
		// List.select fires no event, so Serif is only selected here and its ItemEvent is sent
		// inside sampleAfter.
		for (int i = 0; i < names.getItemCount(); i++)
		{
			if (names.getItem(i).equals("Serif"))
			{
				names.select(i);
			}
		}
		assertEquals(Color.lightGray, sampleAfter(sample,
			() -> names.dispatchEvent(new ItemEvent(names, ItemEvent.ITEM_STATE_CHANGED, "Serif", ItemEvent.SELECTED))));
		Checkbox bold = (Checkbox) TestHost.find(dialog, "Bold");
		bold.setState(true);
		assertEquals(Color.lightGray, sampleAfter(sample,
			() -> bold.dispatchEvent(new ItemEvent(bold, ItemEvent.ITEM_STATE_CHANGED, bold, ItemEvent.SELECTED))));
		((TextField) TestHost.find(dialog, "Type your text here and hit Enter!")).setText("Hello all");
		// press finds the text field by the text just set, so pressing Enter is tried.
		assertEquals(Color.lightGray, sampleAfter(sample, () -> TestHost.press(dialog, "Hello all")));
		TestHost.press(dialog, "Update");
		// Update must set Serif bold size 12 as the canvas font and place a setFont element with
		// the text at the click point (30,40).
		assertEquals(new Font("Serif", Font.BOLD, 12), c.currentFont);
		assertEquals("setFont Serif bold not-italic 12\ndrawString 30 40 red Hello all", c.currentSlide.firstElement().toString());
	}

	@Test
	public void quitPlacesNothing()
	{
		// Quit after a text click must leave the slide empty, lasttext null and the font
		// unchanged.
		Font before = c.currentFont;
		TestHost.press(paint, "Text");
		click(30, 40);
		TestHost.press(TestHost.showing(FontDialog.class), "Quit");
		assertEquals(0, c.currentSlide.size());
		assertNull(c.lasttext);
		assertEquals(before, c.currentFont);
	}
}
