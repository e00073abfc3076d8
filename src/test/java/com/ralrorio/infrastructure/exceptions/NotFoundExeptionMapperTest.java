/*
 * Checks over HTTP that an unknown path gets status 404 and the HTML not-found page from the
 * exception mapper, while the root path serves the index page with 200.
 */
package com.ralrorio.infrastructure.exceptions;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;

import io.quarkus.test.junit.QuarkusTest;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class NotFoundExeptionMapperTest {

    @Test
    public void unknownPathGetsTheNotFoundPageAndRootTheIndexPage() {
        given().get("/no/such/page").then().statusCode(404).contentType("text/html")
                .body(containsString("404 - The page you are looking for does not exist."));
        given().get("/").then().statusCode(200).contentType("text/html")
                .body(containsString("Links Slack workspaces to tracker instances"));
    }
}
