/*
 * Feeds script lines to a Client's canvas and checks the slide it builds and the cases with
 * nothing to show. The first test passes each line to addObject and expects makeString to give the
 * slide back. In that output setFont gains not-bold and drawString gains a trailing space.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Test;

public class DrawCanvasTest
{
	@Test
	public void theScriptCommandsBuildTheSlideThatWritesThemBack() throws Exception
	{
		DrawCanvas c = new TestHost().start(new Client()).c;
		String slide = "NewSlide S1 300 200 mine\nfillRect 1 2 30 40 red mine\ndrawRect 1 2 30 40 red\n"
			+ "fillRoundRect 5 6 70 80 blue green\ndrawRoundRect 5 6 70 80 blue\nfillOval 9 9 20 20 red blue\n"
			+ "drawOval 9 9 20 20 red\ndrawLine 0 0 10 10 black\n";
		// The Session, Error and Color lines precede the slide: the Color line must land in the
		// colour table, and none of the three may appear in makeString.
		for (String line : ("Session 7\nError none\nColor mine 1 2 3\n" + slide
			+ "setFont Serif plain italic 14\ndrawString 3 4 red Hello there\nEndOf S1\n").split("\n"))
		{
			c.addObject(line);
		}
		assertEquals(new Color(1, 2, 3), c.getHashedColor("mine"));
		assertEquals(1, c.slides.size());
		assertEquals(slide + "setFont Serif not-bold italic 14\ndrawString 3 4 red Hello there \nEndOf S1\n",
			c.currentSlide.makeString());
	}

	@Test
	public void noSlidesOrNoServerLeaveNothingToShow() throws Exception
	{
		TestHost host = new TestHost();
		DrawCanvas c = host.start(new Client()).c;
		// A first fetch loads a slide, so the later Error reply must clear it, not leave it
		// showing.
		host.reply = "Session 7\nNewSlide One 100 100 white\nEndOf One\n";
		c.getData();
		host.reply = "Session 7\nError no slides\n";
		c.getData();
		assertTrue(c.slides.isEmpty());
		assertNull(c.currentSlide);
		// Stepping with no slides must not throw.
		c.showNextSlide();
		c.showPrevSlide();
		// With the socket closed, getData must fail without throwing and leave no slides.
		host.server.close();
		c.getData();
		assertTrue(c.slides.isEmpty());
	}
}
