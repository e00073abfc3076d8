/*
 * Names the HTTP headers that the authorization filters read. Three carry Allegra credentials and
 * the Slack domain, and two carry the Slack signature and request timestamp.
 */
package com.ralrorio.infrastructure.endpoints.util;

public enum RequestHeader {
    ALLEGRA_AUTHORIZATION_HEADER("Allegra-Authorization"),
    ALLEGRA_TIME_STAMP_HEADER("Allegra-Time-Stamp"),
    ALLEGRA_SLACK_DOMAIN("Allegra-Slack-Domain"),
    SLACK_REQ_SIGNATURE("X-Slack-Signature"),
    SLACK_REQ_TS("X-Slack-Request-Timestamp");

    private String name;

    RequestHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
