/*
 * Startup step that builds the startup banner supplier from a fixed text and the run-time banner
 * config, and stores it under proxykey35.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[2];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/ /** 1: runtimeConfig **/) {
        // The banner config comes from the Config holder, so the run-time config phase must have
        // filled it first.
        objects[1] = Config.BannerRuntimeConfig;

        objects[0] = new BannerRecorder();

        // The multi-line literal is the banner text itself; escaped backslashes and newlines keep
        // its layout.
        context.putValue(
                "proxykey35",
                ((BannerRecorder) objects[0]).provideBannerSupplier(
                        "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n",
                        (BannerRuntimeConfig) objects[1]));
    }
}
