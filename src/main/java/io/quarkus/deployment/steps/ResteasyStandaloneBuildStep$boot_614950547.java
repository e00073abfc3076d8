/*
 * Starts the standalone RESTEasy deployment by calling ResteasyStandaloneRecorder.start. The call
 * gets four values from the startup context, two fixed booleans and the HTTP configuration from
 * Config. The result is stored under proxykey67. The entries proxykey23, proxykey59 and proxykey21
 * and the ShutdownContext entry must already be in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot_614950547 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[1] = Config.HttpConfiguration_2;

        s[0] = new ResteasyStandaloneRecorder();

        // The casts in the start call check the types of the four lookups; a value of another type
        // fails there with a ClassCastException.
        Object value = context.getValue("proxykey23");
        Object value1 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object value2 = context.getValue("proxykey59");
        // These fixed flags are the fourth and fifth arguments of start: false, then true.
        Boolean b = false;
        Boolean b1 = true;
        Object value3 = context.getValue("proxykey21");

        context.putValue("proxykey67",
                ((ResteasyStandaloneRecorder) s[0])
                        .start(((Supplier) value), ((ShutdownContext) value1), ((BeanContainer) value2), b,
                                b1, ((Executor) value3), ((HttpConfiguration) s[1])));
    }
}
