/*
 * Stub server: stands in for the app's servers (the news and picture feeds, the magazine list and
 * feeds, the version check, article pages and images) and for the Weibo API, its token for a web
 * login's code among them, on a free loopback port. A file named routes in the data folder maps a
 * request's path and query (the host is ignored) to a file in that folder. Requests the app makes
 * over https reach it as plain http, and it notes their paths.
 */
package com.bratevel.ichami;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

public final class StubServer {
	private final File dataDir;
	private final HttpServer server;
	/** the last status posted to the Weibo API */
	public volatile String lastStatus;
	/** the last token the Weibo API issued for a web login's code */
	public volatile String lastToken;
	/** the paths the app asked for over https */
	public final Set<String> httpsPaths = ConcurrentHashMap.newKeySet();

	/** Serves dataDir and points the app's requests at it. */
	public static StubServer start(File dataDir) throws IOException {
		StubServer stub = new StubServer(dataDir);
		pointAppAt(stub.port());
		return stub;
	}

	/** Sends the app's requests to the port: HttpURLConnection's and commons-httpclient's (http and https) and the Weibo API's. */
	public static void pointAppAt(final int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		System.setProperty("weibo.api", "http://127.0.0.1:" + port);
		ProtocolSocketFactory toStub = new ProtocolSocketFactory() {
			public Socket createSocket(String host, int p, InetAddress local, int localPort) throws IOException {
				return new Socket("127.0.0.1", port);
			}

			public Socket createSocket(String host, int p, InetAddress local, int localPort,
					HttpConnectionParams params) throws IOException {
				return new Socket("127.0.0.1", port);
			}

			public Socket createSocket(String host, int p) throws IOException {
				return new Socket("127.0.0.1", port);
			}
		};
		Protocol.registerProtocol("http", new Protocol("http", toStub, 80));
		Protocol.registerProtocol("https", new Protocol("https", toStub, 443));
		// once for the JVM: an https URL opens as http, which the proxy above sends here, marked
		if (System.getProperty("stub.https") == null) {
			System.setProperty("stub.https", "marked");
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				protected URLConnection openConnection(URL url) throws IOException {
					URLConnection connection = new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
					connection.setRequestProperty("X-Stub-Https", "1");
					return connection;
				}
			});
		}
	}

	private StubServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private Map<String, String> routes() throws IOException {
		Map<String, String> routes = new HashMap<>();
		for (String line : Files.readAllLines(new File(dataDir, "routes").toPath())) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length == 2 && !line.startsWith("#")) {
				routes.put(parts[0], parts[1]);
			}
		}
		return routes;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (exchange.getRequestHeaders().containsKey("X-Stub-Https")) {
			httpsPaths.add(path);
		}
		String file = routes().get(query == null ? path : path + "?" + query);
		if (file != null) {
			String type = file.endsWith(".json") ? "application/json; charset=utf-8"
					: file.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
			send(exchange, 200, type, Files.readAllBytes(new File(dataDir, file).toPath()));
		} else if (path.equals("/oauth2/access_token")) {
			accessToken(exchange, new String(body, StandardCharsets.UTF_8));
		} else if (path.startsWith("/2/")) {
			weibo(exchange, path, query, body);
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The Weibo API: statuses update and upload, and the end of a session. */
	private void weibo(HttpExchange exchange, String path, String query, byte[] body) throws IOException {
		if (query == null || !query.contains("access_token=")) {
			sendJson(exchange, 401, "{\"error\":\"auth failed\",\"error_code\":21301}");
			return;
		}
		String text = new String(body, StandardCharsets.ISO_8859_1);
		switch (path) {
		case "/2/statuses/update.json":
			lastStatus = URLDecoder.decode(text.replaceFirst("^status=", ""), "UTF-8");
			sendJson(exchange, 200, "{\"text\":" + quote(lastStatus) + "}");
			break;
		case "/2/statuses/upload.json":
			// multipart: the status part, then the picture part
			String[] parts = text.split("\r\n\r\n", 3);
			lastStatus = new String(parts[1].substring(0, parts[1].indexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1),
					StandardCharsets.UTF_8);
			String picture = parts[2].substring(0, parts[2].lastIndexOf("\r\n--"));
			sendJson(exchange, 200, "{\"text\":" + quote(lastStatus) + ",\"pic_size\":" + picture.length() + "}");
			break;
		case "/2/account/end_session.json":
			sendJson(exchange, 200, "{\"result\":\"true\"}");
			break;
		default:
			sendJson(exchange, 404, "{\"error\":\"not found\"}");
		}
	}

	/** The Weibo API's answer to a web login's code: a new token for each request, or 400 without a code. */
	private void accessToken(HttpExchange exchange, String form) throws IOException {
		Map<String, String> fields = new HashMap<>();
		for (String pair : form.split("&")) {
			String[] field = pair.split("=", 2);
			fields.put(field[0], URLDecoder.decode(field.length > 1 ? field[1] : "", "UTF-8"));
		}
		if (fields.getOrDefault("code", "").isEmpty() || fields.getOrDefault("client_id", "").isEmpty()) {
			sendJson(exchange, 400, "{\"error\":\"invalid_request\",\"error_code\":21323}");
			return;
		}
		lastToken = UUID.randomUUID().toString();
		sendJson(exchange, 200, "{\"access_token\":" + quote(lastToken) + ",\"expires_in\":157679999,\"uid\":\"1404376560\"}");
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
		send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
