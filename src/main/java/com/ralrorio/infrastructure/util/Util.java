/*
 * Groups small JSON, URL-decoding and HMAC helpers behind one application-scoped instance. The
 * mapper and writer fields are created once per instance and shared by parseJsonObj and
 * encodeBean. Checked exceptions from decoding, parsing, serializing and hashing are logged, not
 * thrown. Callers get null, false or "{}" instead, so they must test for those results.
 */
package com.ralrorio.infrastructure.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.enterprise.context.ApplicationScoped;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.jboss.logging.Logger;

@ApplicationScoped
public class Util {

    private static final Logger LOGGER = Logger.getLogger(Util.class);

    private ObjectMapper mapper = new ObjectMapper();

    private ObjectWriter writer = mapper.writer();

    /**
     * Splits at the first '=' and URL-decodes both halves as UTF-8, so "a%20b=c+d" yields ("a b",
     * "c d"). Returns null when the key is empty, e.g. for "".
     */
    public AbstractMap.SimpleImmutableEntry<String, String> splitQueryParameter(String queryParam) {
        LOGGER.debug("Converting the following query parameter to name value pair: " + queryParam);
        AbstractMap.SimpleImmutableEntry<String, String> ret = null;

        //when "=" is last character
        final int idx = queryParam.indexOf("=");
        // An '=' at index 0 does not count as a separator: "=x" becomes key "=x" with a null
        // value.
        final String key = idx > 0 ? queryParam.substring(0, idx) : queryParam;
        // Value stays null when nothing follows the '=': for "k=", idx is 1 and the length is 2,
        // giving ("k", null).
        final String value = idx > 0 && queryParam.length() > idx + 1 ? queryParam.substring(idx + 1) : null;

        try {
            if (!StringUtils.isEmpty(key)) {
                final String keyDecoded = URLDecoder.decode(key, "UTF-8");
                final String valueDecoded = value != null ? URLDecoder.decode(value, "UTF-8") : null;
                ret = new AbstractMap.SimpleImmutableEntry<>(keyDecoded, valueDecoded);
            }
        } catch (UnsupportedEncodingException ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
        if (ret == null) {
            LOGGER.debug("Failed to convert the query parameters!");
        }
        return ret;
    }

    /**
     * Uses JsonNode.asText, so numbers and booleans come back as strings and an explicit JSON null
     * gives "null". defaultValue applies only when the object is null or lacks the key.
     */
    public String asText(ObjectNode object, String fieldName, String defaultValue) {
        if (object != null && object.has(fieldName)) {
            final JsonNode node = object.get(fieldName);
            if (node != null) {
                return node.asText();
            }
        }
        return defaultValue;
    }

    public String asText(ObjectNode object, String fieldName) {
        return asText(object, fieldName, null);
    }

    /**
     * Only reports whether the text parses as some JSON value, so a scalar such as 42 counts as
     * valid even though parseJsonObj would reject it.
     */
    public boolean isJSONValid(String input) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            mapper.readTree(input);
            return true;
        } catch (IOException ex) {
            LOGGER.error(ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Returns null for a null or empty string, for text that fails to parse, and for JSON that is
     * not an object.
     */
    public ObjectNode parseJsonObj(String jsonObject) {
        ObjectNode obj = null;
        try {
            if (!StringUtils.isEmpty(jsonObject)) {
                obj = mapper.readValue(jsonObject, ObjectNode.class);
            } else {
                LOGGER.debug("The passed JSON string is null!");
            }
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return obj;
    }

    /**
     * A null bean and a serialization failure both yield the empty object "{}".
     */
    public String encodeBean(Object bean) {
        try {
            if (bean == null) {
                return "{}";
            }
            return this.writer.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
            LOGGER.error(e);
            return "{}";
        }
    }

    /**
     * Drops only one trailing slash: "a/b//" becomes "a/b/". Null and empty input are returned
     * unchanged.
     */
    public String removeLastSlash(String url) {
        if (!StringUtils.isEmpty(url) && url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Computes HMAC-SHA256 of the input keyed by signingSecretKey and returns the 32-byte digest
     * as 64 lowercase hex characters. Returns null if either argument is null or empty, or if the
     * algorithm lookup or key init fails.
     */
    public String hashWithSha256ToHex(String inputToHash, String signingSecretKey) {
        // Logs only whether each argument is present, never its content.
        LOGGER.debugf("Hashing input: %s sign key: %s", !StringUtils.isEmpty(inputToHash) ? "is ok" : "null",
                !StringUtils.isEmpty(signingSecretKey) ? "is ok" : "null");
        if (!StringUtils.isEmpty(inputToHash) && !StringUtils.isEmpty(signingSecretKey)) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(signingSecretKey.getBytes(), "HmacSHA256");
                final Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
                sha256_HMAC.init(secretKeySpec);
                return Hex.encodeHexString(sha256_HMAC.doFinal(inputToHash.getBytes()));
            } catch (NoSuchAlgorithmException | InvalidKeyException ex) {
                LOGGER.error(ex.getMessage(), ex);
                LOGGER.debug("Hashing failed!");
                return null;
            }
        }
        LOGGER.debug("Hashing failed, incomplete parameters.");
        return null;
    }

}
