/*
 * Prepares logging for the image build by creating a LoggingSetupRecorder and calling
 * initializeLoggingForImageBuild on it; it reads no configuration and no context values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit_1235809433 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // One slot is enough, because only the recorder is stored.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new LoggingSetupRecorder();

        ((LoggingSetupRecorder) s[0]).initializeLoggingForImageBuild();
    }
}
