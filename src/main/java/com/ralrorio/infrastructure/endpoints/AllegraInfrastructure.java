/*
 * Root-path resource class that declares no request handlers.
 */
package com.ralrorio.infrastructure.endpoints;

import javax.ws.rs.Path;

@Path("/")
public class AllegraInfrastructure {



}
