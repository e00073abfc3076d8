/*
 * Checks the Slack signature of requests to resources carrying SecuredSlack and answers 401 when
 * SlackService rejects them. Because the check needs the body text, the filter buffers the whole
 * entity stream in memory and reads it as UTF-8. Once the check passes, it rewinds the buffer and
 * installs it as the new entity stream.
 */
package com.ralrorio.infrastructure.filters;

import com.ralrorio.infrastructure.endpoints.util.RequestHeader;
import com.ralrorio.infrastructure.filters.annotations.SecuredSlack;
import com.ralrorio.infrastructure.services.SlackService;

import io.vertx.core.http.HttpServerRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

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

import org.apache.commons.io.IOUtils;
import org.jboss.logging.Logger;

@Provider
@SecuredSlack
@Priority(Priorities.AUTHENTICATION)
public class SlackAuthorizationFilter implements ContainerRequestFilter {
    private static final Logger LOGGER = Logger.getLogger(SlackAuthorizationFilter.class);
    @Context
    UriInfo info;

    @Context
    HttpServerRequest request;

    @Inject
    SlackService slackService;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        try {
            // The original entity stream can be read only once, so it is copied into a byte-array
            // stream that can rewind to position zero.
            ByteArrayInputStream resettableIS = toResettableStream(requestContext.getEntityStream());
            String requestBody = IOUtils.toString(resettableIS, StandardCharsets.UTF_8);
            String reqVerificationCode = request.getHeader(RequestHeader.SLACK_REQ_SIGNATURE.getName());
            String reqTimeStamp = request.getHeader(RequestHeader.SLACK_REQ_TS.getName());

            // Missing headers arrive as null and are handed on unchanged.
            boolean slackReqIsValid = slackService.authorizeSlackRequest(requestBody, reqVerificationCode, reqTimeStamp);
            LOGGER.info("Slack request is authorized: " + slackReqIsValid);

            // This exception is not an IOException, so it leaves the method directly instead of
            // going through the catch below.
            if (!slackReqIsValid) {
                throw new NotAuthorizedException(Response.status(Response.Status.UNAUTHORIZED).build());
            }

            // Hand the body back so the resource can read it again
            resettableIS.reset();
            requestContext.setEntityStream(resettableIS);
        } catch (IOException e) {
            LOGGER.error("Error in Slack authorization filer!");
            LOGGER.error(e.getMessage(), e);
            throw new NotAuthorizedException(Response.status(Response.Status.UNAUTHORIZED).build());
        }
    }

    private ByteArrayInputStream toResettableStream(InputStream entityStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read returns -1. A 2500-byte body might arrive as 1024,
        // 1024 and 452 bytes. An empty body gives an empty array and an empty string.
        while ((len = entityStream.read(buffer)) > -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
