/*
 * Tests three Util helpers directly, without starting Quarkus: splitting and URL-decoding one
 * query parameter, stripping one trailing slash, and hex HMAC-SHA256.
 */
package com.ralrorio.infrastructure.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.AbstractMap;

import org.junit.jupiter.api.Test;

public class UtilTest {
    private final Util util = new Util();

    @Test
    public void splitQueryParameterDecodesNameAndValue() {
        // Both percent escapes and '+' are decoded, and '+' becomes the space inside the JSON
        // value.
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("payload", "{\"a\": 1}"),
                util.splitQueryParameter("payload=%7B%22a%22%3A+1%7D"));
        // Only the first '=' splits, so later ones stay in the value. An empty or missing value
        // gives a null value, and an empty parameter gives no entry at all.
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("a", "b=c"), util.splitQueryParameter("a=b=c"));
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("a", null), util.splitQueryParameter("a="));
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("flag", null), util.splitQueryParameter("flag"));
        assertNull(util.splitQueryParameter(""));
    }

    @Test
    public void removeLastSlashStripsOneTrailingSlash() {
        assertEquals("http://localhost:8090", util.removeLastSlash("http://localhost:8090/"));
        // Only one slash is removed, so two trailing slashes leave one.
        assertEquals("http://localhost:8090/", util.removeLastSlash("http://localhost:8090//"));
        assertEquals("http://localhost:8090", util.removeLastSlash("http://localhost:8090"));
        assertNull(util.removeLastSlash(null));
    }

    @Test
    public void hashWithSha256ToHexIsTheHmacInHex() {
        // RFC 4231, test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                util.hashWithSha256ToHex("what do ya want for nothing?", "Jefe"));
        // An empty key or a null input gives null rather than a hash.
        assertNull(util.hashWithSha256ToHex("allegra:1", ""));
        assertNull(util.hashWithSha256ToHex(null, "key"));
    }
}
