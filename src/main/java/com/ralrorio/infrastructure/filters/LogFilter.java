/*
 * Logs the HTTP method, resource path and client address of each request it sees, at info level.
 * It never blocks or changes the request.
 */
package com.ralrorio.infrastructure.filters;

import io.vertx.core.http.HttpServerRequest;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

@Provider
public class LogFilter implements ContainerRequestFilter
{
   private static final Logger LOGGER = Logger.getLogger(LogFilter.class);

   @Context
   HttpServerRequest request;

   @Context
   UriInfo info;

   @Override
   public void filter(ContainerRequestContext requestContext)
   {
      String method = requestContext.getMethod();
      String path = info.getPath();
      // Stays empty when no Vert.x request or remote address is available, so the log line then
      // ends with a blank IP.
      String from = "";
      if (request != null && request.remoteAddress() != null) {
         from = request.remoteAddress().toString();
      }
      LOGGER.infof("Request %s %s from IP %s", method, path, from);
   }
}
