/*
 * Sets up basic authentication through HttpSecurityRecorder, using the HTTP build-time
 * configuration, and stores the result in the StartupContext under proxykey43.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // Slot 1 holds the value of the static HttpBuildTimeConfig field of Config, read before
        // the recorder exists. The cast below expects that value to be an HttpBuildTimeConfig.
        objects[1] = Config.HttpBuildTimeConfig;

        objects[0] = new HttpSecurityRecorder();

        startupContext.putValue("proxykey43", ((HttpSecurityRecorder)objects[0]).setupBasicAuth((HttpBuildTimeConfig)objects[1]));
    }
}
