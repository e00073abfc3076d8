/*
 * Rejects a request with 401 unless three Allegra headers pass the check in SlackService. The
 * filter carries the SecuredAllegraReqTypeSlack annotation and authentication priority, so it runs
 * ahead of request filters with higher priority numbers. It reads only headers and leaves the body
 * untouched.
 */
package com.ralrorio.infrastructure.filters;

import com.ralrorio.infrastructure.endpoints.util.RequestHeader;
import com.ralrorio.infrastructure.filters.annotations.SecuredAllegraReqTypeSlack;
import com.ralrorio.infrastructure.services.SlackService;

import io.vertx.core.http.HttpServerRequest;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

@Provider
@SecuredAllegraReqTypeSlack
@Priority(Priorities.AUTHENTICATION)
public class AllegraAuthorizationFilterReqTypeSlack implements ContainerRequestFilter {
    private static final Logger LOGGER = Logger.getLogger(AllegraAuthorizationFilterReqTypeSlack.class);
    @Context
    UriInfo info;

    @Context
    HttpServerRequest request;

    @Inject
    SlackService slackService;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // A missing header comes back as null and is passed on as is; authorizeAllegraRequest
        // decides what null means.
        String reqAuthorization = request.getHeader(RequestHeader.ALLEGRA_AUTHORIZATION_HEADER.getName());
        String allegraTs = request.getHeader(RequestHeader.ALLEGRA_TIME_STAMP_HEADER.getName());
        String slackDomain = request.getHeader(RequestHeader.ALLEGRA_SLACK_DOMAIN.getName());

        boolean allegraReqIsValid = slackService.authorizeAllegraRequest(reqAuthorization, allegraTs, slackDomain);
        LOGGER.info("Slack specific request from Allegra is valid: " + allegraReqIsValid);
        // Throwing NotAuthorizedException with a 401 response aborts the request before the
        // resource method runs. On success the method simply returns and the filter chain
        // continues.
        if (!allegraReqIsValid) {
            throw new NotAuthorizedException(Response.status(Response.Status.UNAUTHORIZED).build());
        }
    }
}
