/*
 * Turns on native SSL by calling setSslNativeEnabled with the constant true on a new
 * SslContextConfigurationRecorder; it reads nothing from the context or the configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build_282698227 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // One slot holds the recorder, the only object this task creates.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new SslContextConfigurationRecorder();

        ((SslContextConfigurationRecorder) s[0])
                .setSslNativeEnabled(true);
    }
}
