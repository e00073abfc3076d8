/*
 * Turns each JAX-RS NotFoundException into a 404 response of type text/html whose body is the
 * 404.html page, read from the classpath as UTF-8 on every call.
 */
package com.ralrorio.infrastructure.exceptions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.apache.commons.io.IOUtils;
import org.jboss.logging.Logger;

/**
 * Answers every unknown path with the 404 page of the static resources.
 */
@Provider
public class NotFoundExeptionMapper implements ExceptionMapper<NotFoundException> {
    private static final Logger LOGGER = Logger.getLogger(NotFoundExeptionMapper.class);

    private static final String NOT_FOUND_PAGE = "META-INF/resources/404.html";

    @Override
    public Response toResponse(NotFoundException exception) {
        String page = null;
        // The page is loaded through the current thread's context class loader and is not cached,
        // so each unknown path reads the resource again.
        try (InputStream pageStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(NOT_FOUND_PAGE)) {
            page = IOUtils.toString(pageStream, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Failed to read the 404 page!");
            LOGGER.error(e.getMessage(), e);
        }
        return Response.status(Response.Status.NOT_FOUND)
                .type(MediaType.TEXT_HTML)
                .entity(page)
                .build();
    }
}
