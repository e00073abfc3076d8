/*
 * Creates a HibernateOrmRecorder and calls three of its methods in a fixed order, storing each
 * return value in the StartupContext. initializeJpa goes under proxykey51, registerPersistenceUnit
 * for the unit named default under proxykey52, and initDefaultPersistenceUnit under proxykey53.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.hibernate.MultiTenancyStrategy;

public class HibernateOrmProcessor$build_744158669 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new HibernateOrmRecorder();

        // initializeJpa receives null as its third argument, and its result is stored before the
        // unit is registered.
        startupContext.putValue("proxykey51", ((HibernateOrmRecorder)objects[0]).initializeJpa(true, MultiTenancyStrategy.valueOf("NONE"), null));
        startupContext.putValue("proxykey52", ((HibernateOrmRecorder)objects[0]).registerPersistenceUnit("default"));
        startupContext.putValue("proxykey53", ((HibernateOrmRecorder)objects[0]).initDefaultPersistenceUnit());
    }
}
