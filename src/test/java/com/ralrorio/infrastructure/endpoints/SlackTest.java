/*
 * Tests the Slack endpoints end to end with REST Assured against a running Quarkus app. They cover
 * signature checks from both callers, linking a workspace through the OAuth callback, and
 * forwarding slash commands and interactivity payloads to the linked instance. Requests are signed
 * here the way each caller signs them: Slack's v0 HMAC under the signing secret, and the
 * instance's HMAC of a prefixed timestamp under its token. Mappings persist through SlackService
 * between calls, so the tests set up or check that state directly as well as over HTTP.
 */
package com.ralrorio.infrastructure.endpoints;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralrorio.infrastructure.services.SlackService;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.Response;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.codec.binary.Hex;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.junit.jupiter.api.Test;

/**
 * Runs against the MariaDB database and the stand-ins for Slack's Web API and for a tracker
 * instance that services.sh starts.
 */
@QuarkusTest
public class SlackTest {
    /**
     * Base instance URL that mappings point at; tests append a slash or a random path to vary it.
     */
    private static final String INSTANCE_URL = "http://localhost:8090";
    // The workspace that the Slack Web API stand-in is started with
    private static final String STAND_IN_DOMAIN = "local-workspace";
    /**
     * The response_type the service uses when it answers a slash command itself with an error
     * block instead of forwarding it.
     */
    private static final String ERROR_BLOCK_TYPE = "ephemeral";
    /**
     * Where the link callback redirects when it has no mapped instance to send the user back to.
     */
    private static final String FALLBACK_PAGE = "https://www.company.example/en/contact.html";
    /**
     * Ten minutes in milliseconds, used to build timestamps old enough to be refused as stale.
     */
    private static final long TEN_MINUTES_MILLIS = 10 * 60 * 1000;

    @Inject
    SlackService slackService;

    /**
     * Must be the secret the service verifies Slack signatures with, or every slackRequest would
     * get 401.
     */
    @ConfigProperty(name = "integration.slack.allegraApp.signingSecret")
    String signingSecret;

    @Test
    public void removeMappingWithInstanceSignature() {
        // Stores the mapping directly, so remove-token is the key the removal signature has to be
        // made with.
        slackService.storeSlackAllegraMapping("remove-workspace", INSTANCE_URL, "remove-token");

        // A wrong signature gets 401 and the mapping is still there afterwards.
        removeMapping("remove-workspace", "not-the-signature").then().statusCode(401);
        assertNotNull(slackService.loadBySlackDomain("remove-workspace"));

        // Instance timestamps are in milliseconds; a correctly signed request ten minutes old is
        // still refused, so the service also checks the age.
        String oldTimeStamp = String.valueOf(System.currentTimeMillis() - TEN_MINUTES_MILLIS);
        removeMapping("remove-workspace", oldTimeStamp, hmacHex("allegra:" + oldTimeStamp, "remove-token"))
                .then().statusCode(401);
        assertNotNull(slackService.loadBySlackDomain("remove-workspace"));

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // A current timestamp signed under the stored token is accepted, and the mapping is gone
        // afterwards.
        removeMapping("remove-workspace", timeStamp, hmacHex("allegra:" + timeStamp, "remove-token"))
                .then().statusCode(200).body("success", equalTo(true));
        assertNull(slackService.loadBySlackDomain("remove-workspace"));
    }

    @Test
    public void slashCommandChecksSlackSignature() {
        String body = "team_domain=unmapped-workspace&command=%2Ftracker&text=help";
        // With no Slack signature headers at all the request is refused.
        given().contentType("application/x-www-form-urlencoded").body(body)
                .post("/slack/slashCommandProcessor").then().statusCode(401);

        // Correctly signed but for a workspace with no mapping: the service answers 200 itself
        // with an ephemeral markdown section instead of forwarding.
        slackRequest("/slack/slashCommandProcessor", body).then().statusCode(200)
                .body("response_type", equalTo(ERROR_BLOCK_TYPE))
                .body("blocks[0].type", equalTo("section"))
                .body("blocks[0].text.type", equalTo("mrkdwn"));

        // Slack timestamps are in seconds, so the offset is applied in milliseconds and then
        // divided by 1000; for example, 700000 ms minus 600000 gives 100 s.
        long oldTimeStamp = (System.currentTimeMillis() - TEN_MINUTES_MILLIS) / 1000;
        slackRequest("/slack/slashCommandProcessor", body, String.valueOf(oldTimeStamp)).then().statusCode(401);
    }

    @Test
    public void linkingStoresTheMappingAndRedirectsToTheInstance() {
        link(UUID.randomUUID().toString(), INSTANCE_URL + "/").then().statusCode(301)
                .header("Location", INSTANCE_URL + "/slackIntegration!authorizationCallback.action?success=true");
        assertEquals(INSTANCE_URL, slackService.loadBySlackDomain(STAND_IN_DOMAIN).getAllegraURL());
    }

    @Test
    public void linkingWithoutCodeFails() {
        // A random path gives an instance URL that has no mapping yet.
        String instanceUrl = INSTANCE_URL + "/" + UUID.randomUUID();
        // Without a code and with no mapping for the scope, the user goes to the fallback page and
        // nothing is stored.
        link(null, instanceUrl).then().statusCode(301).header("Location", FALLBACK_PAGE);
        assertNull(slackService.loadByAllegraURL(instanceUrl));

        slackService.storeSlackAllegraMapping("no-code-workspace", instanceUrl, "no-code-token");
        // Once the URL is mapped, the same failed link redirects back to that URL with
        // success=false.
        link(null, instanceUrl).then().statusCode(301).header("Location", instanceUrl + "?success=false");

        // Without a scope the redirect is the fallback page, even when a code is given.
        given().redirects().follow(false).get("/slack/linkSlackAccountCallback?code=any-code")
                .then().statusCode(301).header("Location", FALLBACK_PAGE);
    }

    @Test
    public void slashCommandIsForwardedToTheLinkedInstance() {
        link(UUID.randomUUID().toString(), INSTANCE_URL).then().statusCode(301);

        slackRequest("/slack/slashCommandProcessor", "team_domain=" + STAND_IN_DOMAIN + "&command=%2Ftracker&text=list+items")
                .then().statusCode(200).body("text", equalTo("/tracker list items"));
    }

    @Test
    public void interactivityIsForwardedToTheLinkedInstance() {
        link(UUID.randomUUID().toString(), INSTANCE_URL).then().statusCode(301);

        String payload = "{\"type\":\"block_actions\",\"team\":{\"id\":\"T0LOCAL\",\"domain\":\"" + STAND_IN_DOMAIN + "\"}}";
        slackRequest("/slack/interactivityProcessor", "payload=" + URLEncoder.encode(payload, StandardCharsets.UTF_8))
                .then().statusCode(200).body("text", equalTo("Received block_actions"));
    }

    /**
     * Builds the OAuth callback query, in which scope carries the instance URL and code is left
     * out when null. Redirects are not followed, so the 301 and its Location header can be
     * checked.
     */
    private Response link(String code, String instanceUrl) {
        String query = (code != null ? "code=" + code + "&" : "") + "scope=" + instanceUrl;
        return given().redirects().follow(false).get("/slack/linkSlackAccountCallback?" + query);
    }

    /**
     * Uses a current millisecond timestamp but takes the signature from the caller, for the
     * bad-signature case.
     */
    private Response removeMapping(String slackDomain, String signature) {
        return removeMapping(slackDomain, String.valueOf(System.currentTimeMillis()), signature);
    }

    /**
     * Sends the timestamp, signature and domain in the instance headers, and the domain again in
     * the JSON body.
     */
    private Response removeMapping(String slackDomain, String timeStamp, String signature) {
        return given().contentType("application/json")
                .header("Allegra-Time-Stamp", timeStamp)
                .header("Allegra-Authorization", signature)
                .header("Allegra-Slack-Domain", slackDomain)
                .body("{\"slackDomain\":\"" + slackDomain + "\"}")
                .delete("/slack/removeSlackAllegraMapping");
    }

    /**
     * Uses the current time in seconds, as Slack does.
     */
    private Response slackRequest(String path, String body) {
        return slackRequest(path, body, String.valueOf(System.currentTimeMillis() / 1000));
    }

    /**
     * Signs as Slack does: "v0=" plus the hex HMAC-SHA256 of "v0:", the timestamp, a colon and the
     * body, under the signing secret. The signed body must be exactly the body that is sent.
     */
    private Response slackRequest(String path, String body, String timeStamp) {
        return given().contentType("application/x-www-form-urlencoded")
                .header("X-Slack-Request-Timestamp", timeStamp)
                .header("X-Slack-Signature", "v0=" + hmacHex("v0:" + timeStamp + ":" + body, signingSecret))
                .body(body)
                .post(path);
    }

    /**
     * Returns the HMAC-SHA256 of input under key as lower-case hex from commons-codec. Any crypto
     * failure is rethrown unchecked, so the calling test fails at once.
     */
    private static String hmacHex(String input, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Hex.encodeHexString(mac.doFinal(input.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
