/*
 * Maps four named endpoints to relative URL paths with no host part. The paths are fixed when the
 * class loads, and getEndpoint returns them unchanged.
 */
package com.ralrorio.infrastructure.endpoints.util;

public enum AllegraEndpoint {
    ALLEGRA_LINK_ENDPOINT("/slackIntegration!authorizationCallback.action"),
    ALLEGRA_SLACK_SLASH_COMMAND_PROCESSOR("/rest/v1/integrations/slack/processSlashCommand"),
    ALLEGRA_SLACK_INTERACTIVITY_PROCESSOR("/rest/v1/integrations/slack/interactivityProcessor"),
    ALLEGRA_SLACK_OAUTH_RESP_HANDLER("/rest/v1/integrations/slack/slackOAuthResponseHandler");

    private String endpoint;

    AllegraEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
