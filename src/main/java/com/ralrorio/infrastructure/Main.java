/*
 * Logs one info line when the Quarkus application starts and one when it stops, by observing the
 * CDI startup and shutdown events; it keeps no other state.
 */
package com.ralrorio.infrastructure;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;

import org.jboss.logging.Logger;

@ApplicationScoped
public class Main {
    private static final Logger LOGGER = Logger.getLogger(Main.class);

    void onStart(@Observes StartupEvent event) {
        LOGGER.info("The infrastructure service is starting...");
    }

    void onStop(@Observes ShutdownEvent event) {
        LOGGER.info("The infrastructure service is stopping...");
    }
}
