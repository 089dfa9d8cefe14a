/*
 * STAND-IN, not the real service: a plain replacement for the ad server www.ad-server.example
 * and its file host zz.ad-files.example, so that the app's code runs on this machine alone.
 * The app keeps its URLs; http.proxyHost=127.0.0.1 and http.proxyPort=PORT send them here, and
 * each request arrives with its full URL. A path ending in ".do" is a report: 200, empty body.
 * Any other path is a file served from FOLDER/<host>/<path>, 404 when there is none.
 * Every request is printed and kept in the list "requests".
 *
 * Run: java stubs/AdServer.java PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServer {
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;
	private final File folder;

	public AdServer(int port, File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on a free port and points the JVM's HTTP proxy at it. */
	public static AdServer startAsProxy(File folder) throws IOException {
		AdServer adServer = new AdServer(0, folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(adServer.server.getAddress().getPort()));
		return adServer;
	}

	/** The first request whose URL contains part, waiting up to timeoutMillis; null if none came. */
	public String await(String part, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		do {
			synchronized (requests) {
				for (String request : requests) {
					if (request.contains(part)) {
						return request;
					}
				}
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		System.out.println("AdServer: " + exchange.getRequestMethod() + " " + uri);
		requests.add(uri.toString());
		byte[] body = new byte[0];
		int status = 200;
		if (!uri.getPath().endsWith(".do")) {
			File file = new File(new File(folder, String.valueOf(uri.getHost())), uri.getPath());
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			} else {
				status = 404;
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		new AdServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("AdServer: listening on 127.0.0.1:" + args[0]);
	}
}
