package io.quarkus.mutiny.runtime;

import io.quarkus.runtime.annotations.Recorder;
import io.smallrye.mutiny.infrastructure.Infrastructure;

import java.util.concurrent.ExecutorService;

@Recorder
public class MutinyInfrastructure {

    /**
     * Configure the default executor used to handle Mutiny callbacks.
     */
    public void configureMutinyInfrastructure(ExecutorService exec) {
        // Mutiny uses this executor for callbacks from here on, so this must run before any
        // pipeline depends on it.
        Infrastructure.setDefaultExecutor(exec);
    }
}
