/*
 * Drives the Client applet against a TestHost that answers every POST with a fixed script, and
 * checks which slide is shown and how many requests reached the host. Each test begins in fetch,
 * which waits until both slides of TWO are loaded and the client's thread is in a timed wait. Each
 * test ends in stop, which stops the client and closes the socket. The tests count host.bodies to
 * tell whether browsing, Auto Show, Update or a restart led to another fetch.
 */
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClientTest
{
	/**
	 * A session line, then two slide blocks, so a client that has read it holds exactly the slides
	 * One and Two.
	 */
	static final String TWO = "Session 7\nNewSlide One 100 100 white\ndrawLine 1 2 3 4 red\nEndOf One\n"
		+ "NewSlide Two 100 100 blue\nEndOf Two\n";
	/**
	 * Adds a third slide, so a later fetch shows up as slides.size() reaching 3 and Three being
	 * shown.
	 */
	static final String THREE = TWO + "NewSlide Three 100 100 gray\nEndOf Three\n";
	TestHost host;
	Client client;

	@Before
	public void fetch() throws Exception
	{
		host = new TestHost();
		host.reply = TWO;
		client = host.start(new Client());
		client.start();
		// Waiting for TIMED_WAITING as well as two slides starts each test after loading has
		// finished, not while the first fetch is still running.
		TestHost.waitFor(() -> client.c.slides.size() == 2 && client.thread.getState() == Thread.State.TIMED_WAITING);
	}

	@After
	public void stop() throws Exception
	{
		client.stop();
		host.server.close();
	}

	String shown()
	{
		return client.c.currentSlide.slideName;
	}

	@Test
	public void startFetchesEverySlideAndShowsTheLast()
	{
		assertEquals("section=A&code=7", host.bodies.get(0));
		assertEquals("Two", shown());
	}

	@Test
	public void previousAndNextWrapAndHoldTheRefresh() throws Exception
	{
		// From the last slide Next wraps to the first, and from the first Previous wraps to the
		// last.
		TestHost.press(client, "Next");
		assertEquals("One", shown());
		TestHost.press(client, "Next");
		assertEquals("Two", shown());
		TestHost.press(client, "Previous");
		TestHost.press(client, "Previous");
		assertEquals("Two", shown());
		host.reply = THREE;
		// Six seconds after browsing, the host is expected to hold only the first body although it
		// now offers a third slide, so browsing must hold off any refetch.
		Thread.sleep(6000);
		assertEquals(1, host.bodies.size());
		assertEquals("Two", shown());
	}

	@Test
	public void autoShowStepsWithoutFetching() throws Exception
	{
		TestHost.press(client, "Auto Show");
		TestHost.waitFor(() -> shown().equals("One"));
		assertEquals(1, host.bodies.size());
	}

	@Test
	public void updateResumesTheRefresh() throws Exception
	{
		TestHost.press(client, "Next");
		host.reply = THREE;
		TestHost.press(client, "Update");
		TestHost.waitFor(() -> client.c.slides.size() == 3);
		assertEquals("Three", shown());
	}

	@Test
	public void startAgainAfterStopRefreshesAndBrowsingHoldsIt() throws Exception
	{
		TestHost.press(client, "Next");
		client.stop();
		client.start();
		// After the restart a second body must arrive, so stop and start undo the hold that Next
		// set; the Next after that must hold again.
		TestHost.waitFor(() -> host.bodies.size() == 2 && client.thread.getState() == Thread.State.TIMED_WAITING);
		TestHost.press(client, "Next");
		Thread.sleep(6000);
		assertEquals(2, host.bodies.size());
	}

	@Test
	public void autoStartFetchesBeforeSteppingAndMayBeLeftOut() throws Exception
	{
		client.stop();
		host.autoStart = "yes";
		client = host.start(new Client());
		client.start();
		// With autoStart "yes" two posts are expected before the show steps to One.
		TestHost.waitFor(() -> host.bodies.size() == 2 && client.c.currentSlide != null);
		TestHost.waitFor(() -> shown().equals("One"));
		assertEquals(2, host.bodies.size());
		// With the parameter absent, init must still complete.
		host.autoStart = null;
		host.start(new Client());
	}
}
