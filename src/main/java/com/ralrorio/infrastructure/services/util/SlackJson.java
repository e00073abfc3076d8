/*
 * Holds the JSON key strings (KEY_*) and fixed value strings (VAL_*) for a typed text-and-blocks
 * message payload; getName returns each literal.
 */
package com.ralrorio.infrastructure.services.util;

public enum SlackJson {
    KEY_RESPONSE_TYPE("response_type"),
    KEY_TEXT("text"),
    KEY_TYPE("type"),
    KEY_BLOCKS("blocks"),
    VAL_EPHEMERAL("ephemeral"),
    VAL_MRKDWN("mrkdwn"),
    VAL_SECTION("section");

    private String name;

    SlackJson(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
