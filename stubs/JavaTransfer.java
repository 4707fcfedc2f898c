/*
 * Stand-in for the JAVAtransfer server script, which can't be had here. It keeps the slides in
 * memory and serves the two JNLP files and the built jar, so that javaws can start the applets.
 *
 * Run from the project's root, after mvn package:  java stubs/JavaTransfer.java [port]   (8080)
 *
 * A POST to /cgi-bin/JAVAtransfer whose body is only "section=S&code=C" is answered with
 * "Session C", the Color lines and the slides stored for S and C in the order they came, or one
 * Error line when none are stored. The lines after that first one (what Paint's Send posts) are
 * stored first: Color lines by name, and each NewSlide ... EndOf block by slide name, a slide
 * sent again replacing its earlier copy in place.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class JavaTransfer
{
	// per "section&code": the Color lines by colour name, and the slide blocks by slide name
	static Map<String, Map<String, String>> colors = new HashMap<>();
	static Map<String, Map<String, String>> slides = new HashMap<>();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/cgi-bin/JAVAtransfer", JavaTransfer::transfer);
		server.createContext("/", JavaTransfer::file);
		server.start();
		System.out.println("JAVAtransfer stand-in on http://localhost:" + port + "/");
	}

	static synchronized void transfer(HttpExchange ex) throws IOException
	{
		String[] lines = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split("\r?\n");
		Map<String, String> params = new HashMap<>();
		for (String pair : lines[0].trim().split("&"))
		{
			int eq = pair.indexOf('=');
			params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
		}
		String key = params.get("section") + "&" + params.get("code");
		Map<String, String> keptColors = colors.computeIfAbsent(key, k -> new LinkedHashMap<>());
		Map<String, String> keptSlides = slides.computeIfAbsent(key, k -> new LinkedHashMap<>());
		String slideName = null;
		StringBuilder block = new StringBuilder();
		for (int i = 1; i < lines.length; i++)
		{
			String[] words = lines[i].trim().split("\\s+");
			if (slideName == null && words[0].equals("Color") && words.length > 1)
			{
				keptColors.put(words[1], lines[i] + "\n");
			}
			else if (slideName == null && words[0].equals("NewSlide") && words.length > 1)
			{
				slideName = words[1];
				block.setLength(0);
				block.append(lines[i]).append("\n");
			}
			else if (slideName != null)
			{
				block.append(lines[i]).append("\n");
				if (words[0].equals("EndOf"))
				{
					keptSlides.put(slideName, block.toString());
					slideName = null;
				}
			}
		}
		StringBuilder reply = new StringBuilder("Session " + params.get("code") + "\n");
		if (keptSlides.isEmpty())
		{
			reply.append("Error no slides for section " + params.get("section") + " code " + params.get("code") + "\n");
		}
		else
		{
			keptColors.values().forEach(reply::append);
			keptSlides.values().forEach(reply::append);
		}
		send(ex, "text/plain", reply.toString().getBytes(StandardCharsets.ISO_8859_1), 0);
	}

	static void file(HttpExchange ex) throws IOException
	{
		String name = new File(ex.getRequestURI().getPath()).getName();
		File file = new File(name.endsWith(".jar") ? "target" : ".", name);
		if (!(name.endsWith(".jar") || name.endsWith(".jnlp")) || !file.isFile())
		{
			send(ex, "text/plain", ("No " + name + "\n").getBytes(StandardCharsets.ISO_8859_1), -1);
			return;
		}
		send(ex, name.endsWith(".jar") ? "application/java-archive" : "application/x-java-jnlp-file",
			Files.readAllBytes(file.toPath()), file.lastModified());
	}

	// modified: the file's date for Last-Modified, 0 for none, or < 0 when it is missing (404)
	static void send(HttpExchange ex, String type, byte[] body, long modified) throws IOException
	{
		ex.getResponseHeaders().set("Content-type", type);
		ex.getResponseHeaders().set("Connection", "close");
		if (modified > 0)
		{
			SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			http.setTimeZone(TimeZone.getTimeZone("GMT"));
			ex.getResponseHeaders().set("Last-Modified", http.format(new Date(modified)));
		}
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.sendResponseHeaders(modified < 0 ? 404 : 200, head ? -1 : body.length);
		if (!head)
		{
			try (OutputStream out = ex.getResponseBody())
			{
				out.write(body);
			}
		}
		ex.close();
	}
}
