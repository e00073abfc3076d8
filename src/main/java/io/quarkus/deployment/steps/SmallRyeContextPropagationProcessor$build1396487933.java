/*
 * Sets up context propagation at runtime by passing the BeanContainer under proxykey59 and the
 * ExecutorService under proxykey21 to SmallRyeContextPropagationRecorder.configureRuntime.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1396487933 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new SmallRyeContextPropagationRecorder();

        // The RESTEasy boot task also reads both keys, so the tasks that store them must run
        // first; a value of the wrong type fails at the casts below.
        Object value = context.getValue("proxykey59");
        Object value1 = context.getValue("proxykey21");

        ((SmallRyeContextPropagationRecorder) s[0])
                .configureRuntime(((BeanContainer) value), ((ExecutorService) value1));
    }
}
