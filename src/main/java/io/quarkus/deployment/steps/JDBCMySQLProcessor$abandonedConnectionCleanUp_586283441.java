/*
 * Creates a MySQLRecorder and calls startAbandonedConnectionCleanup once. The task passes no
 * arguments, reads nothing from the StartupContext and stores nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jdbc.mysql.runtime.MySQLRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class JDBCMySQLProcessor$abandonedConnectionCleanUp_586283441 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new MySQLRecorder();

        ((MySQLRecorder)objects[0]).startAbandonedConnectionCleanup();
    }
}
