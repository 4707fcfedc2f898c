/*
 * Stands in for the applet host and the JAVAtransfer server in the tests. Its constructor opens a
 * loopback socket on a free port and serves it on a daemon thread. Each connection's headers are
 * read up to the blank line, the body of Content-length bytes is kept in bodies, and reply is
 * written back after a status line and a Content-type line. getDocumentBase points the applets at
 * that socket and getParameter gives them fixed values. The static helpers find, press and showing
 * locate and click AWT components, and waitFor polls a condition.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests use in place of the host and the JAVAtransfer server: an AppletStub that gives
 * the applets their parameters, and a socket on this machine that keeps each POST's body and
 * answers it with reply after a Content-type line.
 */
class TestHost implements AppletStub
{
	ServerSocket server;
	/**
	 * volatile so a reply set by a test is seen by the serving thread at its next connection.
	 */
	volatile String reply = "";
	String autoStart = "no";
	/**
	 * Synchronized because the serving thread adds while test threads read it.
	 */
	List<String> bodies = Collections.synchronizedList(new ArrayList<String>());

	TestHost() throws IOException
	{
		// Port 0 lets the system pick a free port, which getDocumentBase reads back.
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread serving = new Thread(this::serve);
		serving.setDaemon(true);
		serving.start();
	}

	@SuppressWarnings("deprecation")
	void serve()
	{
		// Closing server makes accept throw; the exception is dropped and the loop ends on
		// isClosed.
		while (!server.isClosed())
		{
			try (Socket s = server.accept())
			{
				DataInputStream in = new DataInputStream(s.getInputStream());
				int length = 0;
				for (String line = in.readLine(); !line.isEmpty(); line = in.readLine())
				{
					if (line.startsWith("Content-length: "))
					{
						// 16 is the length of "Content-length: ". Without that exact header, the
						// body is read as empty.
						length = Integer.parseInt(line.substring(16));
					}
				}
				byte[] body = new byte[length];
				in.readFully(body);
				// ISO-8859-1 maps each byte to one char, so the kept text matches the bytes sent.
				bodies.add(new String(body, "ISO-8859-1"));
				// The reply carries no length header, so closing the socket, done by the
				// try-with-resources, marks its end.
				s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-type: text/plain\r\n\r\n" + reply).getBytes("ISO-8859-1"));
			}
			catch (IOException e)
			{
			}
		}
	}

	<T extends Applet> T start(T applet)
	{
		// The stub is set before init so that parameters and the document base are available
		// during init; start is left to the tests.
		applet.setStub(this);
		applet.init();
		return applet;
	}

	public String getParameter(String name)
	{
		switch (name)
		{
			case "autoStart": return autoStart;
			case "javaTransferScript": return "/cgi-bin/JAVAtransfer";
			case "scriptSection": return "A";
			case "lectureCode": return "7";
			default: return null;
		}
	}

	public URL getDocumentBase()
	{
		try
		{
			return new URL("http", server.getInetAddress().getHostAddress(), server.getLocalPort(), "/");
		}
		catch (MalformedURLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public URL getCodeBase()
	{
		return getDocumentBase();
	}

	public boolean isActive()
	{
		return true;
	}

	public AppletContext getAppletContext()
	{
		return null;
	}

	public void appletResize(int width, int height)
	{
	}

	/** The button, box or text field inside in whose label or text is label. */
	static Component find(Container in, String label)
	{
		for (Component each : in.getComponents())
		{
			String text = each instanceof Button ? ((Button) each).getLabel()
				: each instanceof Checkbox ? ((Checkbox) each).getLabel()
				: each instanceof java.awt.TextField ? ((java.awt.TextField) each).getText() : null;
			// A component's own label is checked before any match inside it, and the first match
			// in component order is returned.
			Component inner = each instanceof Container ? find((Container) each, label) : null;
			if (label.equals(text))
			{
				return each;
			}
			if (inner != null)
			{
				return inner;
			}
		}
		return null;
	}

	/** Clicks the button labelled label inside in, through the listeners it has. */
	static void press(Container in, String label)
	{
		Component button = find(in, label);
		// dispatchEvent reaches the component's action listeners without a real click.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
	}

	static <T extends Frame> T showing(Class<T> type)
	{
		for (Frame frame : Frame.getFrames())
		{
			// Only a showing frame counts, so one hidden by Quit is not found again; null when
			// none shows.
			if (type.isInstance(frame) && frame.isShowing())
			{
				return type.cast(frame);
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Checks the condition every 50 ms and fails with an AssertionError once 12 seconds have
		// passed.
		for (long end = System.currentTimeMillis() + 12000; !condition.getAsBoolean(); Thread.sleep(50))
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
		}
	}
}
