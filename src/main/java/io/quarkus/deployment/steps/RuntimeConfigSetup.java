/*
 * Calls readConfig on the shared Config.INSTANCE with an empty, immutable list; it reads nothing
 * from the startup context and stores nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;

/**
 * Startup task that reads the runtime configuration.
 */
public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Config.INSTANCE.readConfig(Collections.emptyList());
    }
}
