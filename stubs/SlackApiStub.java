/*
 * Stand-in for Slack's Web API, for local runs and tests: answers the three methods that the
 * service's Slack SDK calls (oauth.v2.access, auth.test, team.info) for one workspace, over HTTPS
 * on 127.0.0.1:443 with a self-signed certificate for slack.com. It is not Slack.
 *
 * java stubs/SlackApiStub.java KEYSTORE PASSWORD CLIENT_ID CLIENT_SECRET TEAM_ID TEAM_NAME TEAM_DOMAIN
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SlackApiStub {
    private static final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    // token -> id of the user who authorized the app
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final AtomicInteger users = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        String clientAuth = "Basic " + Base64.getEncoder()
                .encodeToString((args[2] + ":" + args[3]).getBytes(StandardCharsets.UTF_8));
        String teamId = args[4], teamName = args[5], teamDomain = args[6];

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, args[1].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));

        server.createContext("/api/oauth.v2.access", exchange -> {
            String code = formValue(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "code");
            // Only HTTP Basic client credentials are accepted here; Slack also accepts client_id
            // and client_secret as form fields, which this stub answers with invalid_client_id.
            if (!clientAuth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                answer(exchange, "{\"ok\":false,\"error\":\"invalid_client_id\"}");
            } else if (code == null || code.isEmpty() || !usedCodes.add(code)) {
                answer(exchange, "{\"ok\":false,\"error\":\"invalid_code\"}");
            } else {
                String token = "xoxb-" + UUID.randomUUID();
                String userId = "U" + users.incrementAndGet();
                tokens.put(token, userId);
                // The reply holds only these fields; Slack's own reply also carries others, such
                // as scope, app_id and bot_user_id.
                answer(exchange, String.format("{\"ok\":true,\"access_token\":\"%s\",\"token_type\":\"bot\","
                        + "\"team\":{\"id\":\"%s\",\"name\":\"%s\"},\"authed_user\":{\"id\":\"%s\"}}",
                        token, teamId, teamName, userId));
            }
        });
        server.createContext("/api/auth.test", exchange -> {
            String userId = tokens.get(bearer(exchange));
            answer(exchange, userId == null ? "{\"ok\":false,\"error\":\"invalid_auth\"}"
                    : String.format("{\"ok\":true,\"url\":\"https://%s.slack.com/\",\"team\":\"%s\",\"team_id\":\"%s\",\"user_id\":\"%s\"}",
                            teamDomain, teamName, teamId, userId));
        });
        server.createContext("/api/team.info", exchange -> {
            answer(exchange, !tokens.containsKey(bearer(exchange)) ? "{\"ok\":false,\"error\":\"invalid_auth\"}"
                    : String.format("{\"ok\":true,\"team\":{\"id\":\"%s\",\"name\":\"%s\",\"domain\":\"%s\"}}",
                            teamId, teamName, teamDomain));
        });
        server.start();
        System.out.println("Slack Web API stand-in listening on https://127.0.0.1:443/api/");
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
