/*
 * Collects the build-time value of each tracked configuration property into one map and passes
 * that snapshot to ConfigChangeRecorder.handleConfigChange during startup. deploy allocates a
 * three-slot array. deploy_0 fills slot 1 with a HashMap from property name to value, points slot
 * 2 at the same map, creates the recorder in slot 0 and calls it once. Every value is either a
 * String or null, so booleans, numbers, durations and enum names are all held in text form.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ConfigChangeRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields. All working state lives in the array that deploy passes to deploy_0, so
 * each call to deploy starts with a new map.
 */
public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange_1100481704 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // Three slots are enough. Slot 0 holds the recorder, slot 1 the map under construction,
        // and slot 2 the reference that the recorder call reads. Adding more properties needs no
        // new slot, but adding another intermediate object would mean enlarging this array.
        deploy_0(startupContext, new Object[3]);
    }

    /**
     * Fills the map with one put per property, then hands it over. HashMap accepts null values, so
     * a property with no value stays in the map as a key mapped to null. get returns null both for
     * such a key and for a name that is not in the map; only containsKey tells the two apart.
     * Values such as ${user.language:en}-${user.country:} or ${GRAALVM_HOME:} are stored as
     * literal text, and nothing in this method expands them. Duration values use ISO-8601 form:
     * PT5M is five minutes, PT30M thirty minutes and PT1M one minute. The order of the puts does
     * not matter to the map's contents. If a key were put twice, only the last value would remain,
     * and HashMap iteration order does not follow insertion order.
     */
    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // Build-time configuration values, compared against the runtime configuration
        objects[1] = new HashMap();
        ((Map)objects[1]).put("quarkus.package.manifest.add-implementation-entries", "true");
        ((Map)objects[1]).put("quarkus.package.output-directory", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.dialect.storage-engine", null);
        ((Map)objects[1]).put("quarkus.datasource.jdbc.driver", "com.mysql.cj.jdbc.Driver");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.charset", "UTF-8");
        ((Map)objects[1]).put("quarkus.native.container-runtime-options", null);
        ((Map)objects[1]).put("quarkus.http.ssl.client-auth", "NONE");
        ((Map)objects[1]).put("quarkus.datasource.defaultDataSource.transactions", "enabled");
        ((Map)objects[1]).put("quarkus.native.enable-vm-inspection", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.second-level-caching-enabled", "true");
        ((Map)objects[1]).put("quarkus.arc.auto-inject-fields", "true");
        ((Map)objects[1]).put("quarkus.hibernate-orm.sql-load-script", null);
        ((Map)objects[1]).put("quarkus.arc.auto-producer-methods", "true");
        ((Map)objects[1]).put("quarkus.datasource.health.enabled", "true");
        ((Map)objects[1]).put("quarkus.http.auth.realm", "Quarkus");
        ((Map)objects[1]).put("quarkus.banner.path", "default_banner.txt");
        ((Map)objects[1]).put("quarkus.package.create-appcds", "false");
        ((Map)objects[1]).put("quarkus.http.auth.form.landing-page", "/index.html");
        ((Map)objects[1]).put("quarkus.http.auth.proactive", "true");
        ((Map)objects[1]).put("quarkus.package.runner-suffix", "-infrastructure");
        ((Map)objects[1]).put("quarkus.test.native-image-profile", "prod");
        ((Map)objects[1]).put("quarkus.native.report-exception-stack-traces", "true");
        ((Map)objects[1]).put("quarkus.hibernate-orm.jdbc.statement-fetch-size", null);
        ((Map)objects[1]).put("quarkus.test.profile", "test");
        ((Map)objects[1]).put("quarkus.ssl.native", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.dialect", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.log.jdbc-warnings", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.jdbc.timezone", null);
        ((Map)objects[1]).put("quarkus.resteasy.gzip.enabled", "false");
        ((Map)objects[1]).put("quarkus.native.resources.includes", null);
        ((Map)objects[1]).put("quarkus.native.add-all-charsets", "false");
        ((Map)objects[1]).put("quarkus.live-reload.url", null);
        ((Map)objects[1]).put("quarkus.native.enable-isolates", "true");
        ((Map)objects[1]).put("quarkus.application.name", "Allegra");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.default-schema", null);
        ((Map)objects[1]).put("quarkus.native.enable-http-url-handler", "true");
        ((Map)objects[1]).put("quarkus.jni.library-paths", null);
        ((Map)objects[1]).put("quarkus.package.output-name", "allegra");
        ((Map)objects[1]).put("quarkus.http.auth.form.cookie-name", "quarkus-credential");
        ((Map)objects[1]).put("quarkus.hibernate-orm.multitenant", null);
        ((Map)objects[1]).put("quarkus.native.enable-fallback-images", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.implicit-naming-strategy", null);
        ((Map)objects[1]).put("quarkus.native.java-home", "/opt/java/openjdk");
        ((Map)objects[1]).put("quarkus.hibernate-orm.statistics", null);
        ((Map)objects[1]).put("quarkus.native.publish-debug-build-process-port", "true");
        ((Map)objects[1]).put("quarkus.http.auth.form.login-page", "/login.html");
        ((Map)objects[1]).put("quarkus.debug.generated-classes-dir", null);
        ((Map)objects[1]).put("quarkus.test.native-image-wait-time", "PT5M");
        ((Map)objects[1]).put("quarkus.arc.exclude-types", null);
        ((Map)objects[1]).put("quarkus.native.container-runtime", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.multitenant-schema-datasource", null);
        ((Map)objects[1]).put("quarkus.application.version", "1.0");
        ((Map)objects[1]).put("quarkus.arc.selected-alternatives", null);
        ((Map)objects[1]).put("quarkus.native.builder-image", "quay.io/quarkus/ubi-quarkus-native-image:20.1.0-java11");
        ((Map)objects[1]).put("quarkus.native.include-all-time-zones", "false");
        ((Map)objects[1]).put("quarkus.native.native-image-xmx", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.physical-naming-strategy", null);
        ((Map)objects[1]).put("quarkus.http.auth.form.timeout", "PT30M");
        ((Map)objects[1]).put("quarkus.native.full-stack-traces", "true");
        ((Map)objects[1]).put("quarkus.platform.version", "1.6.0.Final");
        ((Map)objects[1]).put("quarkus.hibernate-orm.log.bind-param", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.default-catalog", null);
        ((Map)objects[1]).put("quarkus.live-reload.password", null);
        ((Map)objects[1]).put("quarkus.resteasy.metrics.enabled", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.globally-quoted-identifiers", "false");
        ((Map)objects[1]).put("quarkus.http.auth.basic", "false");
        ((Map)objects[1]).put("quarkus.platform.artifact-id", "quarkus-universe-bom");
        ((Map)objects[1]).put("quarkus.native.debug-build-process", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.generation", "none");
        ((Map)objects[1]).put("quarkus.datasource.defaultDataSource.enable-metrics", null);
        ((Map)objects[1]).put("quarkus.native.dump-proxies", "false");
        ((Map)objects[1]).put("quarkus.package.main-class", null);
        ((Map)objects[1]).put("quarkus.http.virtual", "false");
        ((Map)objects[1]).put("quarkus.datasource.jdbc.transactions", "enabled");
        ((Map)objects[1]).put("quarkus.hibernate-orm.jdbc.statement-batch-size", null);
        ((Map)objects[1]).put("quarkus.native.enable-server", "false");
        ((Map)objects[1]).put("quarkus.http.auth.form.redirect-after-login", "true");
        ((Map)objects[1]).put("quarkus.native.auto-service-loader-registration", "false");
        ((Map)objects[1]).put("quarkus.datasource.defaultDataSource.db-kind", null);
        ((Map)objects[1]).put("quarkus.arc.remove-unused-beans", "all");
        ((Map)objects[1]).put("quarkus.datasource.defaultDataSource.driver", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.query.default-null-ordering", null);
        ((Map)objects[1]).put("quarkus.debug.reflection", "false");
        ((Map)objects[1]).put("quarkus.native.enable-https-url-handler", "false");
        ((Map)objects[1]).put("quarkus.package.type", "jar");
        ((Map)objects[1]).put("quarkus.arc.unremovable-types", null);
        ((Map)objects[1]).put("quarkus.hibernate-orm.query.query-plan-cache-max-size", null);
        ((Map)objects[1]).put("quarkus.datasource.jdbc.enable-metrics", null);
        ((Map)objects[1]).put("quarkus.resteasy.gzip.max-input", "10M");
        ((Map)objects[1]).put("quarkus.native.enable-all-security-services", "false");
        ((Map)objects[1]).put("quarkus.http.auth.form.enabled", "false");
        ((Map)objects[1]).put("quarkus.native.report-errors-at-runtime", "false");
        ((Map)objects[1]).put("quarkus.package.uber-jar", "true");
        ((Map)objects[1]).put("quarkus.security.jaxrs.deny-unannotated-endpoints", "false");
        ((Map)objects[1]).put("quarkus.native.enable-reports", "false");
        ((Map)objects[1]).put("quarkus.package.user-configured-ignored-entries", null);
        ((Map)objects[1]).put("quarkus.native.container-build", "false");
        ((Map)objects[1]).put("quarkus.native.cleanup-server", "false");
        ((Map)objects[1]).put("quarkus..default-locale", "${user.language:en}-${user.country:}");
        ((Map)objects[1]).put("quarkus.jni.enable", "true");
        ((Map)objects[1]).put("quarkus.resteasy.path", "/");
        ((Map)objects[1]).put("quarkus.http.root-path", "/");
        ((Map)objects[1]).put("quarkus.resteasy.singleton-resources", "true");
        ((Map)objects[1]).put("quarkus.hibernate-orm.metrics.enabled", "false");
        ((Map)objects[1]).put("quarkus.datasource.metrics.enabled", "false");
        ((Map)objects[1]).put("quarkus.datasource.jdbc.", "true");
        ((Map)objects[1]).put("quarkus.native.graalvm-home", "${GRAALVM_HOME:}");
        ((Map)objects[1]).put("quarkus.http.auth.form.error-page", "/error.html");
        ((Map)objects[1]).put("quarkus.native.debug.enabled", "false");
        ((Map)objects[1]).put("quarkus.hibernate-orm.database.generation.halt-on-error", "false");
        ((Map)objects[1]).put("quarkus.native.additional-build-args", null);
        ((Map)objects[1]).put("quarkus.http.auth.form.new-cookie-interval", "PT1M");
        ((Map)objects[1]).put("quarkus.http.console-path", "/quarkus");
        ((Map)objects[1]).put("quarkus.hibernate-orm.log.sql", "true");
        ((Map)objects[1]).put("quarkus..locales", "${user.language:en}-${user.country:}");
        ((Map)objects[1]).put("quarkus.hibernate-orm.batch-fetch-size", "-1");
        ((Map)objects[1]).put("quarkus.arc.transform-unproxyable-classes", "true");
        ((Map)objects[1]).put("quarkus.arc.config-properties-default-naming-strategy", "kebab-case");
        ((Map)objects[1]).put("quarkus.native.enable-jni", "true");
        ((Map)objects[1]).put("quarkus.platform.group-id", "io.quarkus");
        // Slot 2 refers to the same map as slot 1, not to a copy. Any change made to the map
        // through slot 1 before the call below would still be seen by the recorder.
        objects[2] = objects[1];

        // The recorder is created only once the snapshot is complete and is used for this single
        // call. Nothing from the call is stored in the StartupContext, so later tasks get nothing
        // from this one through getValue.
        objects[0] = new ConfigChangeRecorder();

        ((ConfigChangeRecorder)objects[0]).handleConfigChange((Map)objects[2]);
    }
}
