/*
 * Startup step whose only action is to create the bootstrap configuration through the Config
 * holder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BootstrapConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Config.createBootstrapConfig();
    }
}
