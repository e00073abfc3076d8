package com.ralrorio.infrastructure.endpoints;

import com.ralrorio.infrastructure.endpoints.util.AllegraEndpoint;
import com.ralrorio.infrastructure.endpoints.util.RequestBody;
import com.ralrorio.infrastructure.filters.annotations.SecuredAllegraReqTypeSlack;
import com.ralrorio.infrastructure.filters.annotations.SecuredSlack;
import com.ralrorio.infrastructure.repository.models.SlackAllegraMapping;
import com.ralrorio.infrastructure.services.SlackService;

import io.vertx.core.http.HttpServerRequest;

import java.net.URI;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.jboss.logging.Logger;

@Path("/slack")
public class Slack {
    private static final Logger LOGGER = Logger.getLogger(Slack.class);

    @Context
    UriInfo requestUri;

    @Context
    HttpServerRequest request;

    @Inject
    SlackService slackService;

    /**
     * Handles the callback from the Slack app when a Slack account is linked.
     * The query string of the request is handed to the Slack service.
     *
     * @return Response redirecting the user to the resulting URI.
     */
    @GET
    @Consumes(MediaType.WILDCARD)
    @Path("/linkSlackAccountCallback")
    public Response linkSlackAccountCallback() {
        LOGGER.debug("Link Slack account callback handler!");

        // Both the raw query string and the request URI information are passed on; the service
        // decides where the redirect goes.
        URI redirectURI = slackService.linkSlackAccountCallback(request.query(), requestUri);

        // Both branches answer with a 301 redirect; when the service yields no URI, the user is
        // sent to a fixed fallback page instead.
        if (redirectURI != null) {
            LOGGER.debug("The request is redirected to: " + redirectURI.toString());
            return Response.status(Response.Status.MOVED_PERMANENTLY)
                    .location(redirectURI)
                    .build();
        } else {
            LOGGER.debug("The redirect URI is null!");
            return Response.status(Response.Status.MOVED_PERMANENTLY)
                    .location(URI.create("https://www.company.example/en/contact.html"))
                    .build();
        }
    }

    /**
     * Remove the Slack to Allegra account mapping
     * 
     * @param slackAllegraMapping The mapping between the already linked Slack account and Allegra account
     * @return Response containing the result of the removal
     */
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/removeSlackAllegraMapping")
    @SecuredAllegraReqTypeSlack
    public Response removeSlackAllegraMapping(SlackAllegraMapping slackAllegraMapping) {
        LOGGER.debug("Removing Slack Allegra mapping!");

        return Response.ok()
                .entity(slackService.removeSlackAllegraMapping(slackAllegraMapping))
                .build();
    }

    /**
     * Forward the Slack command which infrastructure service received to Allegra instance
     *
     * @param requestBody Payload from Slack
     * @return Response containing the Allegra instance response
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/slashCommandProcessor")
    @SecuredSlack
    public Response slashCommandProcessor(@RequestBody String requestBody) {
        LOGGER.debug("Forwarding Slack command to Allegra instance.");

        // The target endpoint comes from the AllegraEndpoint enum; the service builds the whole
        // response.
        String allegraEndpoint = AllegraEndpoint.ALLEGRA_SLACK_SLASH_COMMAND_PROCESSOR.getEndpoint();
        return slackService.slashCommandProcessor(requestBody, allegraEndpoint);
    }

    /**
     * Forward all Slack interactivity requests which infrastructure service received to Allegra instance
     *
     * @param requestBody Payload from Slack describing the action on the Slack side
     * @return Response containing the Allegra instance response
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/interactivityProcessor")
    @SecuredSlack
    public Response interactivityProcessor(@RequestBody String requestBody) {
        LOGGER.debug("Forwarding Slack interactivity requests to Allegra instance.");

        // Same forwarding as slashCommandProcessor, but sent to the interactivity endpoint.
        String allegraEndpoint = AllegraEndpoint.ALLEGRA_SLACK_INTERACTIVITY_PROCESSOR.getEndpoint();
        return slackService.interactivityProcessor(requestBody, allegraEndpoint);
    }
}
