/*
 * Sets up context propagation for static init. It builds one list of three context providers, in
 * the order RESTEasy, JTA, ArC, and a second list holding one MutinyContextManagerExtension. Both
 * lists go to SmallRyeContextPropagationRecorder.configureStaticInit. Nothing is read from or
 * stored in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // The provider list is created before its elements, and the adds below fix its order as
        // s[2], s[4], s[6].
        s[7] = new ArrayList();
        s[1] = new ResteasyContextProvider();

        s[2] = s[1];
        s[3] = new JtaContextProvider();

        s[4] = s[3];
        s[5] = new ArcContextProvider();

        s[6] = s[5];

        ((Collection) s[7]).add(s[2]);

        ((Collection) s[7]).add(s[4]);

        ((Collection) s[7]).add(s[6]);
        s[8] = s[7];
        // This separate list is for context manager extensions and holds only the Mutiny one.
        s[11] = new ArrayList();
        s[9] = new MutinyContextManagerExtension();

        s[10] = s[9];

        ((Collection) s[11]).add(s[10]);
        s[12] = s[11];
        s[0] = new SmallRyeContextPropagationRecorder();

        ((SmallRyeContextPropagationRecorder) s[0])
                .configureStaticInit(((List) s[8]), ((List) s[12]));
    }
}
