/*
 * Configures the transaction manager recorder in a fixed order. It first sets default properties
 * from a new empty Properties object, then disables the transaction status manager, then sets the
 * node name and the default timeout. Both of the last two come from one
 * TransactionManagerConfiguration taken from Config. It uses nothing from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Properties;

public class NarayanaJtaProcessor$build_1459807804 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // This Properties object is new and empty, and s[2] refers to it, so setDefaultProperties
        // receives this exact instance.
        s[1] = new Properties();

        s[2] = s[1];

        s[0] = new NarayanaJtaRecorder();

        ((NarayanaJtaRecorder) s[0]).setDefaultProperties(((Properties) s[2]));

        ((NarayanaJtaRecorder) s[0]).disableTransactionStatusManager();
        // The configuration is read once, and both setters below receive the same object.
        s[3] = Config.TransactionManagerConfiguration;

        ((NarayanaJtaRecorder) s[0]).setNodeName(((TransactionManagerConfiguration) s[3]));

        ((NarayanaJtaRecorder) s[0]).setDefaultTimeout(((TransactionManagerConfiguration) s[3]));
    }
}
