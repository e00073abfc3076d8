/*
 * Builds a map from four configuration property names to a set holding the type name
 * java.lang.String, then passes that map to ConfigRecorder.validateConfigProperties. deploy
 * allocates an eleven-slot array, and deploy_0 fills it in a fixed order: slots 1 to 9 hold the
 * sets and the map, slot 10 the finished map, and slot 0 the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[11]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[9] = new HashMap();
        objects[1] = new HashSet();
        ((Collection)objects[1]).add("java.lang.String");
        // Each set is written to an odd slot and then referenced again from the next even slot.
        // Both slots point to the same set object, so the map entries below read the same contents
        // through either slot.
        objects[2] = objects[1];
        objects[3] = new HashSet();
        ((Collection)objects[3]).add("java.lang.String");
        objects[4] = objects[3];
        objects[5] = new HashSet();
        ((Collection)objects[5]).add("java.lang.String");
        objects[6] = objects[5];
        objects[7] = new HashSet();
        ((Collection)objects[7]).add("java.lang.String");
        objects[8] = objects[7];
        ((Map)objects[9]).put("integration.slack.allegraApp.clientSecret", objects[2]);
        ((Map)objects[9]).put("integration.slack.linkSlackAccountCallbackURL", objects[4]);
        ((Map)objects[9]).put("integration.slack.allegraApp.signingSecret", objects[6]);
        ((Map)objects[9]).put("integration.slack.allegraApp.clientID", objects[8]);
        objects[10] = objects[9];

        // The recorder is created only after the map is complete. The call reads slot 10, which
        // points to the same map as slot 9.
        objects[0] = new ConfigRecorder();

        ((ConfigRecorder)objects[0]).validateConfigProperties((Map)objects[10]);
    }
}
