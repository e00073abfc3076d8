/*
 * Starts the MySQL abandoned-connection cleanup through its substitution class, but only while
 * running inside a native image; on the JVM the call does nothing.
 */
package io.quarkus.jdbc.mysql.runtime;

import io.quarkus.jdbc.mysql.runtime.graal.AbandonedConnectionCleanupThreadSubstitutions;
import io.quarkus.runtime.annotations.Recorder;

import org.graalvm.nativeimage.ImageInfo;

@Recorder
public class MySQLRecorder {

    public void startAbandonedConnectionCleanup() {
        if (ImageInfo.inImageRuntimeCode()) {
            AbandonedConnectionCleanupThreadSubstitutions.startCleanUp();
        }
    }
}
