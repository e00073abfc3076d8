/*
 * Sets up RESTEasy injection. A list holding one ClientProxyUnwrapper, together with the
 * BeanContainer stored under proxykey59, goes to ResteasyInjectorFactoryRecorder.setup. The result
 * is stored under proxykey64 so that later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.ClientProxyUnwrapper;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection_1799175235 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // The list is created before the unwrapper so that it exists to receive it; s[4] later
        // refers to this same list.
        s[3] = new ArrayList();

        s[1] = new ClientProxyUnwrapper();

        s[2] = s[1];
        ((Collection) s[3]).add(s[2]);

        s[4] = s[3];
        s[0] = new ResteasyInjectorFactoryRecorder();

        Object value = context.getValue("proxykey59");

        // Later tasks can reach the object returned by setup only through this context key.
        context.putValue("proxykey64", (((ResteasyInjectorFactoryRecorder) s[0])
                .setup(((BeanContainer) value), ((List) s[4]))));
    }
}
