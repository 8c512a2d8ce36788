/*
 * Stand-in for the policy server behind PrivacyActivity: POST /m/api/getPolicyInfo answers
 * {"code":200,"obj":{"pageUrl":NAME}} for a umengid it holds a page for, else {"code":404};
 * GET /m/NAME serves that page. Start: java stubs/server/PolicyServer.java 8089
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PolicyServer {

    static final Map<String, String> PAGES = Map.of(
            "com.ncujuahn.huihaeos.zswnhu", "privacy.html",
            "com.ncujuahn.huihaeos.zswnhu.UserRule", "agreement.html");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/", PolicyServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(3);
        String body = PAGES.containsValue(name) ? "<h3>" + name + "</h3>" : null;
        if (name.equals("api/getPolicyInfo")) {
            String page = null;
            for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                if (pair.startsWith("umengid=")) {
                    page = PAGES.get(URLDecoder.decode(pair.substring(8), UTF_8));
                }
            }
            body = page == null ? "{\"code\":404}" : "{\"code\":200,\"obj\":{\"pageUrl\":\"" + page + "\"}}";
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("policy server on http://127.0.0.1:" + args[0] + "/m/");
    }
}
