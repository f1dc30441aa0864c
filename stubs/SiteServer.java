// Stand-in for the site, not the real site. From the project's root: java stubs/SiteServer.java PORT
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class SiteServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/index.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
					String[] kv = pair.split("=", 2);
					form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				Properties users = new Properties();
				try (Reader reader = Files.newBufferedReader(Paths.get("stubs/users.properties"))) {
					users.load(reader);
				}
				String user = String.valueOf(form.get("username")), password = users.getProperty(user);
				String json = password == null ? "{\"msg\":\"empty_userid\"}"
						: !password.equals(form.get("password")) ? "{\"msg\":\"password_error\"}"
						: "{\"msg\":\"logined\",\"user\":" + quote(user) + ",\"password\":" + quote(password) + "}";
				send(exchange, json.getBytes("UTF-8"));
			}
		});
		server.createContext("/m/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] picture = Files.readAllBytes(Paths.get("stubs/welcome.png"));
				String path = exchange.getRequestURI().getPath();
				if (path.equals("/m/welcome.png")) {
					send(exchange, picture);
				} else if (path.equals("/m/version.php")) {
					send(exchange, ("{\"version\":" + Arrays.hashCode(picture) + "}").getBytes("UTF-8"));
				} else {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
				}
			}
		});
		server.start();
	}

	static String quote(String text) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			sb.append(c < ' ' || c == '"' || c == '\\' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return sb.append('"').toString();
	}

	static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
