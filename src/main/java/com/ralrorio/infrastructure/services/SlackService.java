/*
 * Links a Slack workspace to an instance URL and relays Slack traffic to that instance. The OAuth
 * callback exchanges Slack's code for a token, hands the token to the instance, looks up the
 * workspace domain and stores a mapping of domain, URL and token through JPA. That mapping is the
 * shared state every later step reads. Slash commands and interactive payloads are resolved to a
 * domain, the mapping is looked up, and the request is POSTed to the instance with a timestamp and
 * a hash of it keyed by the stored token; the instance's JSON reply goes back to Slack. Two checks
 * are offered for incoming requests, one for Slack and one for instances, each pairing a
 * five-minute timestamp window with a SHA-256 hex hash.
 */
package com.ralrorio.infrastructure.services;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.slack.api.Slack;
import com.slack.api.methods.MethodsClient;
import com.slack.api.methods.SlackApiException;
import com.slack.api.methods.request.oauth.OAuthV2AccessRequest;
import com.slack.api.methods.request.team.TeamInfoRequest;
import com.slack.api.methods.response.oauth.OAuthV2AccessResponse;
import com.slack.api.methods.response.team.TeamInfoResponse;
import com.ralrorio.infrastructure.endpoints.util.AllegraEndpoint;
import com.ralrorio.infrastructure.endpoints.util.RequestHeader;
import com.ralrorio.infrastructure.repository.models.SlackAllegraMapping;
import com.ralrorio.infrastructure.services.util.SlackJson;
import com.ralrorio.infrastructure.util.Util;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.transaction.Transactional;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class SlackService {

	private static final Logger LOGGER = Logger.getLogger(SlackService.class);
	
	@Inject
	EntityManager entityManager;
	
	/**
	 * Sent with the OAuth code exchange; if this ID or the secret below is empty,
	 * executeSlackOAuth skips the exchange and returns null.
	 */
	@ConfigProperty(name = "integration.slack.allegraApp.clientID")
	String allegraSlackAppClientID;
	
	@ConfigProperty(name = "integration.slack.allegraApp.clientSecret")
	String allegraSlackAppClientSecret;
	
	/**
	 * Key for hashing Slack request signatures; when it is empty, authorizeSlackRequest refuses
	 * every request.
	 */
	@ConfigProperty(name = "integration.slack.allegraApp.signingSecret")
	String allegraSlackAppSigningSecret;
	
	/**
	 * Text hashed in both directions of instance authorization. The timestamp in epoch
	 * milliseconds is filled in, so 1234 gives allegra:1234, and the result is keyed by the
	 * workspace's stored Slack token.
	 */
	private static final String ALLEGRA_AUTH_TEMPLATE = "allegra:%s";
	
	// How far a signed request's timestamp may be from now before the request is refused as a replay
	private static final long MAX_REQUEST_AGE_SECONDS = 60 * 5;
	
	@ConfigProperty(name = "integration.slack.linkSlackAccountCallbackURL")
	String linkSlackAccountCallbackURL;
	
	@Inject
	Util util;
	
	/**
	 * Handles the Slack OAuth redirect, taking the code and the scope parameter (the instance URL)
	 * from the query string. It returns where to send the browser: the instance's link page with
	 * success=true when the exchange, forwarding and storing all worked; the bare instance URL
	 * with success=false when that URL already has a mapping; otherwise null.
	 */
	public URI linkSlackAccountCallback(String queryString, UriInfo requestUri) {
		
        // Parameters are URL-decoded as UTF-8; a name given twice keeps its last value, since each
        // pair is put in order.
        List<NameValuePair> paramList = URLEncodedUtils.parse(queryString, Charset.forName("UTF-8"));

        Map<String, String> getParams = new HashMap<String, String>();
        if (paramList != null && !paramList.isEmpty()) {
            getParams = paramList.stream().collect(HashMap::new, (m, v) -> m.put(v.getName(), v.getValue()), HashMap::putAll);
        }
        
        LOGGER.debugf("The query string is: %s", queryString);
        LOGGER.debugf("The get parameres are: %s", getParams);
        
        // The same trimmed value is stored in the mapping and later matched by loadByAllegraURL,
        // so both must be trimmed alike.
        String allegraInstanceUrl = util.removeLastSlash(getParams.get("scope"));
        
        LOGGER.debugf("The initiator Allegra instance URL is: %s", allegraInstanceUrl);
        
		OAuthV2AccessResponse slackOAuthResponse = null;
		
		// With no parameters or no scope, the exchange is skipped; the response stays null and
		// control takes the failure path below.
		if (!getParams.isEmpty() && !StringUtils.isEmpty(allegraInstanceUrl)) {
			slackOAuthResponse = executeSlackOAuth(getParams, allegraInstanceUrl, requestUri);
		} else {
			LOGGER.error("Missing parameters!");
		}

		boolean success = false;
		// Slack can answer with an error field instead of throwing, so a set error and an empty
		// token both count as failure.
		if (slackOAuthResponse != null && slackOAuthResponse.getError() == null && !StringUtils.isEmpty(slackOAuthResponse.getAccessToken())) {

			// The token goes to the instance first, and the mapping is stored only if the instance
			// answered 202, so a refused forward leaves no mapping behind.
			boolean isOkForwardToAllegra = forwardSlackOAuthResponseToAllegraInstance(slackOAuthResponse,
					allegraInstanceUrl);

			if (isOkForwardToAllegra) {
				LOGGER.debugf("Forwarding the Slack OAuth response to allegra %s instance succeeded!", allegraInstanceUrl);
				
				String slackToken = slackOAuthResponse.getAccessToken();
				// The domain is fetched with the new token because later commands and interactions
				// are routed by domain; a null domain makes storeSlackAllegraMapping return false.
				String slackDomain = getSlackDomain(slackToken);
				success = storeSlackAllegraMapping(slackDomain, allegraInstanceUrl, slackToken);
			} else {
				LOGGER.debugf("Forwarding the Slack OAuth response to allegra %s instance faield!", allegraInstanceUrl);
			}
			
		} else {
			LOGGER.error("The Slack OAuth failed, error: " + (slackOAuthResponse != null ? slackOAuthResponse.getError() : "null"));
		}
		
		String allegraLinkSlackAccountUrl = null;
		try {
			// Example: with instance URL X and a successful link, the result is X, then the link
			// endpoint path, then ?success=true.
			if (!StringUtils.isEmpty(allegraInstanceUrl) && success) {
				allegraLinkSlackAccountUrl = allegraInstanceUrl + AllegraEndpoint.ALLEGRA_LINK_ENDPOINT.getEndpoint() + "?success=" + success;
				return new URI(allegraLinkSlackAccountUrl);

			} else if (!StringUtils.isEmpty(allegraInstanceUrl) && loadByAllegraURL(allegraInstanceUrl) != null) {
				// Only an instance that is already linked is sent back; any other URL gets the fallback page
				return new URI(allegraInstanceUrl + "?success=false");
			}
		} catch (URISyntaxException e) {
			// In the failure branch the URL variable is still null, so this message shows null
			// there.
			LOGGER.errorf("Failed to %s convert to URI!", allegraLinkSlackAccountUrl);
			LOGGER.error(e.getMessage(), e);
		}

		// Reached when the scope is missing, or when linking failed for a URL that has no existing
		// mapping.
		return null;
	}

	/**
	 * Upserts the mapping keyed by Slack domain. A new row is created when none exists; otherwise
	 * the URL and token of the first match are overwritten, so relinking a workspace points it at
	 * the new instance. Returns false on any empty argument or on a PersistenceException raised
	 * inside the method.
	 */
	@Transactional
	public boolean storeSlackAllegraMapping(String slackDomain, String allegraURL, String slackToken) {
		
		boolean success = true;
		
		LOGGER.debugf("Storing Allegra Slack mapping, slackDomain: %s, allegraURL: %s", slackDomain, allegraURL);
		
		try {
			if(!StringUtils.isEmpty(slackDomain) && !StringUtils.isEmpty(allegraURL) && !StringUtils.isEmpty(slackToken)) {
				
				SlackAllegraMapping slackAllegraMapping = loadBySlackDomain(slackDomain);
				
				if(slackAllegraMapping == null) {
					slackAllegraMapping = new SlackAllegraMapping(allegraURL, slackDomain, slackToken);
					entityManager.persist(slackAllegraMapping);
				}else {
					slackAllegraMapping.setAllegraURL(allegraURL);
					slackAllegraMapping.setSlackToken(slackToken);
					entityManager.merge(slackAllegraMapping);
				}
			}else {
				success = false;
				LOGGER.error("Incorrect parameters!");	
			}
			
		} catch (PersistenceException ex) {
			success = false;
			LOGGER.error(ex.getMessage(), ex);
		}
		
		LOGGER.debugf("Saving Allegra Slack mapping, has been succeeded: %s", success);
		
		return success;
	}
	
	@Transactional
	public Map< String, Object> removeSlackAllegraMapping(SlackAllegraMapping slackAllegraMappingParam){
		
		String logInfoMsg = slackAllegraMappingParam == null ?"mapping is null" : slackAllegraMappingParam.getSlackDomain();
		LOGGER.info("Removing Slack Allegra mapping: " + logInfoMsg);
		
		final Map< String, Object> result = new HashMap< String, Object>();
		
		// Only a PersistenceException turns this false; empty parameters and a domain with no
		// mapping are logged but still reported as success.
		boolean success = true;
		
		try {
			if(slackAllegraMappingParam != null && !StringUtils.isEmpty(slackAllegraMappingParam.getSlackDomain())) {
				
				SlackAllegraMapping slackAllegraMapping = loadBySlackDomain(slackAllegraMappingParam.getSlackDomain());	
				if(slackAllegraMapping != null) {
					// remove needs a managed entity, so the row is loaded again by domain instead
					// of removing the object passed in.
					entityManager.remove(slackAllegraMapping);
				} else {
					LOGGER.info("Allegra instance by Slack domain not found");
				}
			}else {
				LOGGER.error("Incorrect parameters!");	
			}
		} catch (PersistenceException ex) {
			success = false;
			LOGGER.error(ex.getMessage(), ex);
		}
		
		LOGGER.debug("Removing Allegra Slack mapping, has been succeeded: " + success);
		
		// Returned as a one-entry map under the key success.
		result.put("success", success);
		return result;
	}

	/**
	 * POSTs the raw Slack body unchanged to the given full URL with the two instance authorization
	 * headers. It returns the reply body whatever the status code, and null only when sending
	 * fails with an I/O error or an interruption.
	 */
	public String forwardRequestToAllegra(String allegraInstanceURL, String reqBody, String slackToken) {

		LOGGER.debugf("Forwarding Slack cmd, or interactive element command to the following Allegra isntance: %s",
				allegraInstanceURL);

		HttpClient client = HttpClient.newHttpClient();
		HttpRequest.Builder requestBuilder = HttpRequest.newBuilder();
		requestBuilder.uri(URI.create(allegraInstanceURL))
				.POST(HttpRequest.BodyPublishers.ofString(reqBody));

		try {
			// The timestamp header is taken at this point, just before sending, so the receiver's
			// age check measures from here.
			appendAllegraAuthorizationHeaders(requestBuilder, slackToken);
			HttpResponse<String> response = client.send(requestBuilder.build(), HttpResponse.BodyHandlers.ofString());
			return response.body();
		} catch (IOException | InterruptedException e) {
			LOGGER.error(e.getMessage(), e);
		}
		
		return null;
	}
	
	/**
	 * Entry point for slash commands. The workspace comes from the form-encoded team_domain field,
	 * and endpoint is appended to the mapped instance URL.
	 */
	public Response slashCommandProcessor(String requestBody, String endpoint) {
		LOGGER.infof("Request payload is: %s", requestBody);
		
		String slackDomain = getSlackDomainFromReqBody(requestBody);

		return slashCmdAndInteractivityProcessor(slackDomain, requestBody, endpoint);
	}
	
	/**
	 * Sends the token, team name, team ID and authorizing user's ID as JSON to the instance's
	 * OAuth handler path. Only status 202 Accepted counts as success; any other code or a send
	 * failure gives false.
	 */
	private boolean forwardSlackOAuthResponseToAllegraInstance(OAuthV2AccessResponse slackOAuthResponse, String allegraInstanceBaseUrl) {
		LOGGER.debugf("Forwarding Slack OAuth response to Allegra: %s", allegraInstanceBaseUrl);
		
		Map<String, String> params = new HashMap<>();
		params.put("accessToken", slackOAuthResponse.getAccessToken());
		params.put("team", slackOAuthResponse.getTeam().getName());
		params.put("teamID", slackOAuthResponse.getTeam().getId());
		params.put("authUserID", slackOAuthResponse.getAuthedUser().getId());
		
		String allegraInstnaceUrl = allegraInstanceBaseUrl +AllegraEndpoint.ALLEGRA_SLACK_OAUTH_RESP_HANDLER.getEndpoint();
		
		HttpClient client = HttpClient.newHttpClient();
		HttpRequest request = HttpRequest.newBuilder()
					.uri(URI.create(allegraInstnaceUrl))
			 		.header("Content-Type", "application/json")
			 		.POST(HttpRequest.BodyPublishers.ofString(util.encodeBean(params)))
			 		.build();
        try {
			HttpResponse<String> res =  client.send(request, HttpResponse.BodyHandlers.ofString());
			return res.statusCode() == Response.Status.ACCEPTED.getStatusCode();
			
		} catch (IOException | InterruptedException e1) {
			LOGGER.debugf("Forwarding Slack OAuth response to Allegra failed!");
			LOGGER.error(e1.getMessage(), e1);
			return false;
		}
	}
	
	/**
	 * Returns the first mapping whose slackDomain is exactly equal, or null when there is none.
	 * storeSlackAllegraMapping keeps one row per domain, so for rows it wrote the first match is
	 * the only one.
	 */
	public SlackAllegraMapping loadBySlackDomain(String slackDomain) {

		LOGGER.debugf("Loading Slack Allegra mapping, by Slack domain name: %s", slackDomain);

		CriteriaQuery<SlackAllegraMapping> criteria = entityManager.getCriteriaBuilder()
				.createQuery(SlackAllegraMapping.class);
		Root<SlackAllegraMapping> from = criteria.from(SlackAllegraMapping.class);
		criteria.select(from).where(entityManager.getCriteriaBuilder().equal(from.get("slackDomain"), slackDomain));
		List<SlackAllegraMapping> result = entityManager.createQuery(criteria).getResultList();
		LOGGER.debugf("Slack Allegra mapping found %s", (result != null && !result.isEmpty() ? "true" : "false"));
		
		return result != null && !result.isEmpty() ? result.get(0) : null;
	}
	
	/**
	 * The same lookup by the stored instance URL; the caller's URL must match the trimmed stored
	 * form exactly.
	 */
	public SlackAllegraMapping loadByAllegraURL(String allegraURL) {

		LOGGER.debugf("Loading Slack Allegra mapping, by Allegra URL: %s", allegraURL);

		CriteriaQuery<SlackAllegraMapping> criteria = entityManager.getCriteriaBuilder()
				.createQuery(SlackAllegraMapping.class);
		Root<SlackAllegraMapping> from = criteria.from(SlackAllegraMapping.class);
		criteria.select(from).where(entityManager.getCriteriaBuilder().equal(from.get("allegraURL"), allegraURL));
		List<SlackAllegraMapping> result = entityManager.createQuery(criteria).getResultList();
		LOGGER.debugf("Slack Allegra mapping found %s", (result != null && !result.isEmpty() ? "true" : "false"));
		
		return result != null && !result.isEmpty() ? result.get(0) : null;
	}
	
	/**
	 * Takes the first &-separated pair whose text contains team_domain anywhere, in key or value,
	 * and returns everything after its first =, without URL decoding. Example:
	 * token=t&team_domain=acme&user_id=u gives acme. A match without =, or no match at all, gives
	 * null.
	 */
	private String getSlackDomainFromReqBody(String requestBody) {
		
		Optional<String> teamDomainParameterOpt = Arrays.stream(requestBody.split("&"))
			.filter(item -> item.indexOf("team_domain") > -1)
			.findFirst();

		if(teamDomainParameterOpt.isPresent()) {
			String teamDomainNameValue = teamDomainParameterOpt.get();
			
			if(teamDomainNameValue.indexOf("=") > -1) {
				return teamDomainNameValue.substring(teamDomainNameValue.indexOf("=") + 1, teamDomainNameValue.length());
			}
		}

		LOGGER.error("Slack domain is null!");
		return null;
	}
	
	/**
	 * Entry point for interactive components. The form body carries one payload field holding
	 * JSON, whose team.domain picks the mapping, while the whole original body is forwarded. A
	 * missing, invalid or unparsable payload ends in an empty 200 reply.
	 */
	public Response interactivityProcessor(String requestBody, String endpoint) {
		
		LOGGER.info("Slack interactivity processor.");
		LOGGER.infof("The rquest payload is: %s", requestBody);

		// Collectors.toMap throws IllegalStateException when two pairs share a key, so a repeated
		// parameter fails the request instead of being merged.
		Map<String, String> params = Arrays.stream(requestBody.split("&"))
            .map(util::splitQueryParameter)
            .filter(entry -> entry != null)
            .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));

		String payloadJonStr = params.get("payload");
		if (!StringUtils.isAllEmpty(payloadJonStr)) {
			
			if (util.isJSONValid(payloadJonStr)) {
				ObjectNode payloadObj = util.parseJsonObj(payloadJonStr);
				if (payloadObj != null) {
					ObjectNode team = (ObjectNode) payloadObj.get("team");
					String slackDomain = util.asText(team, "domain");
					LOGGER.debugf("Domain: %s", slackDomain);
					
					return slashCmdAndInteractivityProcessor(slackDomain, requestBody, endpoint);
				}
			}
		}
		
		LOGGER.debug("Failed to process!");
		return Response.ok().build();
	}
	
	/**
	 * Shared by both entry points. Slack needs a JSON body, so every outcome is a 200: the
	 * instance's reply when it is valid JSON, otherwise the fixed error message wrapped by
	 * encodeSlashResponse.
	 */
	private Response slashCmdAndInteractivityProcessor(String slackDomain, String requestBody, String endpoint) {
		
		LOGGER.debug("Slash cmd and interactivity processor has been started!");
		LOGGER.infof("Slack workspace (domain) is %s", slackDomain);
		
		if (!StringUtils.isEmpty(slackDomain)) {
			SlackAllegraMapping slackAllegraMapping = loadBySlackDomain(slackDomain);
			if (slackAllegraMapping != null && !StringUtils.isEmpty(slackAllegraMapping.getAllegraURL())) {
				// The stored URL has its trailing slash removed, so endpoint is joined on
				// directly.
				String allegraUrl = slackAllegraMapping.getAllegraURL() + endpoint;
				LOGGER.debugf("Allegra url to forward: %s", allegraUrl);
				String responseJson = forwardRequestToAllegra(allegraUrl, requestBody, slackAllegraMapping.getSlackToken());

				LOGGER.debugf("Allegra response JSON is: %s", responseJson);

				if (util.isJSONValid(responseJson)) {
					return Response.ok().entity(responseJson).build();
				}

				LOGGER.errorf("Allegra response is not a valid JSON: %s", responseJson);

			} else {
				LOGGER.error("Slack Allegra mapping not found!");
			}
		} else {
			LOGGER.error("Slack domain is null!");
		}

		// something went wrong but Slack app. need valid JSON response at least the
		// default one!
		String errorMessage = ":interrobang:Something went wrong, don't panic, just contact <https://vendor.example|us>:interrobang:";
		return Response.ok().entity(encodeSlashResponse(errorMessage)).build();
	}
	
	/**
	 * Builds a one-block Slack message: an ephemeral response type, so only the user who triggered
	 * it sees it, and a blocks array holding one section whose text object is mrkdwn. All keys and
	 * values come from SlackJson.
	 */
	private String encodeSlashResponse(String msg) {

		final ObjectNode json = JsonNodeFactory.instance.objectNode();
		final ArrayNode blocks = JsonNodeFactory.instance.arrayNode();
		final ObjectNode block = JsonNodeFactory.instance.objectNode();
		final ObjectNode text = JsonNodeFactory.instance.objectNode();

		text.put(SlackJson.KEY_TYPE.getName(), SlackJson.VAL_MRKDWN.getName());
		text.put(SlackJson.KEY_TEXT.getName(), msg);
		
		block.set(SlackJson.KEY_TEXT.getName(), text);
		block.put(SlackJson.KEY_TYPE.getName(), SlackJson.VAL_SECTION.getName());
		
		blocks.add(block);
		
		json.put(SlackJson.KEY_RESPONSE_TYPE.getName(), SlackJson.VAL_EPHEMERAL.getName());
		json.set(SlackJson.KEY_BLOCKS.getName(), blocks);

		return json.toString();
	}

	private OAuthV2AccessResponse executeSlackOAuth(Map<String, String> getParams, String allegraInstanceURL,
			UriInfo requestUri) {

		String reqAbsUrl = requestUri.getAbsolutePath().toString();
		String redirectUrl = null;
		
		if (reqAbsUrl.indexOf("localhost") > -1 || reqAbsUrl.indexOf("127.0.0.1") > -1) {
			redirectUrl = util.removeLastSlash(requestUri.getAbsolutePath().toString()) + "?scope=" + allegraInstanceURL;
		} else {
			redirectUrl = linkSlackAccountCallbackURL  + "?scope=" + allegraInstanceURL;
		}

		LOGGER.debug("The redirectURL for Slack OAuth is: "+ redirectUrl);

		if (getParams != null) {
			String code = getParams.get("code");

			String clientID = allegraSlackAppClientID;
			String clientSecret = allegraSlackAppClientSecret;

			if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(clientID) && !StringUtils.isEmpty(clientSecret)) {
				LOGGER.debug("Slack OAuth. params are OK");

				OAuthV2AccessRequest slackOAuthRequest = OAuthV2AccessRequest.builder().code(code).clientId(clientID)
						.redirectUri(redirectUrl).clientSecret(clientSecret).build();

				try {
					return Slack.getInstance().methods().oauthV2Access(slackOAuthRequest);
				} catch (IOException | SlackApiException e) {
					LOGGER.debug("Failed to obtain Slack private token!");
					LOGGER.error(e.getMessage(), e);
				}

			} else {
				LOGGER.debug("Failed to obtain the Slack OAuth parameters.");
				LOGGER.debug("Slack secret code (passed as query param for callback): "
						+ (code != null && !code.isEmpty() ? " is not null" : "is null"));
				LOGGER.debug("Slack client id: "
						+ (clientID != null && !clientID.isEmpty() ? " is not null" : "is null"));
				LOGGER.debug("Slack client secret: "
						+ (clientSecret != null && !clientSecret.isEmpty() ? " is not null" : "is null"));
			}
		}

		LOGGER.error("Slack OAuth. is null!");

		return null;
	}

	/**
	 * Calls team.info with the new token and returns the workspace domain; a Slack error field or
	 * an exception gives null.
	 */
	private String getSlackDomain(String accessToken) {
		LOGGER.debug("Getting Slack domain by Slack access token.");

		MethodsClient slackMethodClient = Slack.getInstance().methods(accessToken);
		TeamInfoRequest request = TeamInfoRequest.builder().build();

		String slackDomain = null;
		try {
			TeamInfoResponse response = slackMethodClient.teamInfo(request);
			String error = response.getError();
			if (error != null && !error.isEmpty()) {
				LOGGER.error("Failed to obtain the Slack team (workspace) info, error is: " + error);

			} else {
				slackDomain = response.getTeam().getDomain();
			}
		} catch (IOException | SlackApiException e) {
			LOGGER.error(e.getMessage(), e);
		}

		LOGGER.debug("Getting the Slack domain (workspace), value: " + slackDomain);

		return slackDomain;
	}
	
    /**
     * Checks a Slack request signature. The timestamp must lie within 300 seconds of now in either
     * direction: with now at 1000 s, 700 passes and 699 fails, and a non-numeric value parses to 0
     * and fails. Then v0:timestamp:body is hashed with the signing secret as key, and v0= plus the
     * hex result must equal the passed code exactly.
     */
    public boolean authorizeSlackRequest(String requestBody, String reqVerificationCode, String reqTimeStampStr) {
    	
    	// Version prefix used both at the start of the hashed text and before the hex in the
    	// expected code.
    	final String SLACK_REQ_SIGNING_VERSION = "v0";
    	
    	if (StringUtils.isEmpty(requestBody) || StringUtils.isEmpty(reqVerificationCode) || StringUtils.isEmpty(reqTimeStampStr)) {
			LOGGER.debug("Incomplete parameters.");
			LOGGER.debug("Slack request body: " + requestBody);
			LOGGER.debug("Slack request verification code: " + reqVerificationCode);
			LOGGER.debug("Slack request timestamp: " + reqTimeStampStr);
			return false;
		}
    	
    	
    	if (StringUtils.isEmpty(allegraSlackAppSigningSecret)) {
			LOGGER.debug("Allegra Slack app. signing secret key missing!");
			return false;
		}
    	
    	// getAllegraAuthTimestamp returns milliseconds while Slack sends seconds, hence the
    	// division by 1000.
    	if (Math.abs(getAllegraAuthTimestamp() / 1000 - NumberUtils.toLong(reqTimeStampStr)) > MAX_REQUEST_AGE_SECONDS) {
    		LOGGER.debug("The Slack request timestamp is too old: " + reqTimeStampStr);
    		return false;
    	}
    	
    	// The body has to be the exact text Slack signed; a reordered or re-encoded body gives a
    	// different hash.
    	String paramsToHash = String.join(":", SLACK_REQ_SIGNING_VERSION, reqTimeStampStr, requestBody);
    	LOGGER.debug("Slack parameters to hash: " + paramsToHash);
		
		String hashed = util.hashWithSha256ToHex(paramsToHash, allegraSlackAppSigningSecret);
		if(hashed == null) {
			LOGGER.debug("The hashed result is null!");
			return false;
		}
    	
    	String generatedVerificationCode = SLACK_REQ_SIGNING_VERSION + "=" + hashed;
    	
    	LOGGER.debug("Slack verification code: " + reqVerificationCode);
    	LOGGER.debug("Allegra generated verification code: " + generatedVerificationCode);
    	
    	boolean success = generatedVerificationCode.equals(reqVerificationCode);
    	LOGGER.debug("The Slack passed verification code and the Allegra generated verification code match: " + success);
    	
    	return success;
    	
    }
    
    /**
     * Checks a request from an instance for the given workspace. The timestamp, in milliseconds,
     * must lie within 300000 ms of now. Then allegra:timestamp is hashed with that workspace's
     * stored Slack token as key and must equal the authorization value. No mapping or no stored
     * token means refusal.
     */
    public boolean authorizeAllegraRequest(String reqAuthorization, String allegraTs, String slackDomain) {
    	
    	LOGGER.debugf("The authorization sent by client is: %s", reqAuthorization);
    	LOGGER.debugf("The Allegra time stamp sent by client is: %s", allegraTs);
    	
    	if(StringUtils.isEmpty(reqAuthorization) || StringUtils.isEmpty(allegraTs) || StringUtils.isEmpty(slackDomain)) {
    		LOGGER.debugf("Failed to authorize the rquest!");
        	
    		return false;
    	}
    	
    	// Example: with now at 1,000,000 ms, 700,000 is accepted and 699,999 refused; a
    	// non-numeric value parses to 0 and is refused.
    	if (Math.abs(getAllegraAuthTimestamp() - NumberUtils.toLong(allegraTs)) > MAX_REQUEST_AGE_SECONDS * 1000) {
    		LOGGER.debugf("The Allegra time stamp is too old: %s", allegraTs);
    		return false;
    	}
    	
    	SlackAllegraMapping mapping = loadBySlackDomain(slackDomain);
    	String slackToken = mapping != null ? mapping.getSlackToken() : null;
    	
    	if(slackToken != null) {
    		String hashedAuthKey = util.hashWithSha256ToHex(String.format(ALLEGRA_AUTH_TEMPLATE, allegraTs),  slackToken); 
     		
     		if(!StringUtils.isEmpty(reqAuthorization)) {
     			LOGGER.debugf("The request is authorized!");
     			return hashedAuthKey.equals(reqAuthorization);
     		}
    	}
    	
    	LOGGER.debugf("Failed to authorize the rquest!");
    	return false;
    }
    
    /**
     * Produces the same pair that authorizeAllegraRequest checks: the current epoch milliseconds
     * in the timestamp header and the hash of allegra:timestamp keyed by the token, so a receiver
     * holding that token can recompute it.
     */
    private void appendAllegraAuthorizationHeaders(HttpRequest.Builder requestBuilder, String slackToken) {
		Long timeStamp = getAllegraAuthTimestamp();
		String hashedAuthKey = util.hashWithSha256ToHex(String.format(ALLEGRA_AUTH_TEMPLATE, timeStamp),  slackToken);
		requestBuilder.header(RequestHeader.ALLEGRA_AUTHORIZATION_HEADER.getName(), hashedAuthKey);
		requestBuilder.header(RequestHeader.ALLEGRA_TIME_STAMP_HEADER.getName(), timeStamp.toString());
	}
    
    /**
     * Current time in epoch milliseconds, used for outgoing headers and for both age checks.
     */
    public static Long getAllegraAuthTimestamp(){
		return LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
