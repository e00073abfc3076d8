/*
 * Starts all persistence units through HibernateOrmRecorder, passing the BeanContainer stored in
 * the StartupContext under proxykey59. That value is read and cast here, so the task that stores
 * it under proxykey59 has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$startPersistenceUnits_1681903524 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new HibernateOrmRecorder();

        ((HibernateOrmRecorder)objects[0]).startAllPersistenceUnits((BeanContainer)startupContext.getValue("proxykey59"));
    }
}
