// Stand-in for vivo's order server: HTTP on loopback, answering from what is posted.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderServer {
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vcoin/trade";
    }

    private static String answer(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Only checks that these fields are non-empty and never checks the signature, unlike
        // vivo's server, which does.
        for (String field : new String[]{"cpId", "appId", "cpOrderNumber", "orderAmount", "signature"}) {
            if (params.getOrDefault(field, "").isEmpty()) {
                return "{\"respCode\":\"400\",\"respMsg\":\"missing " + field + "\"}";
            }
        }
        return "{\"respCode\":\"200\",\"orderNumber\":\"" + params.get("cpOrderNumber")
                + "\",\"orderAmount\":" + JSONObject.quote(params.get("orderAmount")) + "}";
    }
}
