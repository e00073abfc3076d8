/*
 * Stand-in for a tracker instance, for local runs and tests: answers the three endpoints that the
 * service calls on an instance (the Slack OAuth response handler and the two forward endpoints)
 * over HTTP on localhost. It is not the tracker.
 *
 * java stubs/InstanceStub.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class InstanceStub {
    // Slack workspace (team id) -> access token handed on by the service
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/rest/v1/integrations/slack/slackOAuthResponseHandler", exchange -> {
            String json = body(exchange);
            String team = jsonString(json, "teamID"), token = jsonString(json, "accessToken");
            if (team == null || token == null) {
                answer(exchange, 400, "");
                return;
            }
            tokens.put(team, token);
            answer(exchange, 202, "");
        });
        server.createContext("/rest/v1/integrations/slack/processSlashCommand", exchange -> {
            Map<String, String> form = form(body(exchange));
            if (authorized(exchange)) {
                answer(exchange, 200, String.format("{\"response_type\":\"ephemeral\",\"text\":\"%s %s\"}",
                        escape(form.get("command")), escape(form.get("text"))));
            }
        });
        server.createContext("/rest/v1/integrations/slack/interactivityProcessor", exchange -> {
            String type = jsonString(form(body(exchange)).getOrDefault("payload", ""), "type");
            if (authorized(exchange)) {
                answer(exchange, 200, String.format("{\"text\":\"Received %s\"}", escape(type)));
            }
        });
        server.start();
        System.out.println("Instance stand-in listening on http://localhost:" + args[0]);
    }

    /** Answers 401 unless Allegra-Authorization is the HMAC of "allegra:<Allegra-Time-Stamp>" under a kept token. */
    private static boolean authorized(HttpExchange exchange) throws IOException {
        String timeStamp = exchange.getRequestHeaders().getFirst("Allegra-Time-Stamp");
        String authorization = exchange.getRequestHeaders().getFirst("Allegra-Authorization");
        if (timeStamp != null && authorization != null) {
            for (String token : tokens.values()) {
                if (authorization.equals(hmacHex("allegra:" + timeStamp, token))) {
                    return true;
                }
            }
        }
        answer(exchange, 401, "");
        return false;
    }

    private static String hmacHex(String input, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(input.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first string value under the given key, anywhere in the JSON text. */
    private static String jsonString(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
