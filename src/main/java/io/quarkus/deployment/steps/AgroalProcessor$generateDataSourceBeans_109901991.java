/*
 * Startup step that reads the run-time datasource config and stores the Agroal data source
 * supplier for the default datasource under context key proxykey45.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[2];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/ /** 1: runtimeConfig **/) {
        // Config.DataSourcesRuntimeConfig must already be set by the run-time config phase; this
        // step passes it on as it is.
        objects[1] = Config.DataSourcesRuntimeConfig;

        objects[0] = new AgroalRecorder();

        context.putValue("proxykey45", ((AgroalRecorder) objects[0]).agroalDataSourceSupplier(
                "<default>",
                (DataSourcesRuntimeConfig) objects[1]));
    }
}
