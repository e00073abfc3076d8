package io.quarkus.datasource.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

import java.util.Map;

/**
 * Fixed at build time but also readable at run time. Both the default and the named datasources
 * use ConfigItem.PARENT, so their keys sit directly under the datasource prefix. metricsEnabled
 * has no defaultValue, unlike healthEnabled.
 */
@ConfigRoot(name = "datasource", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class DataSourcesBuildTimeConfig {

    /**
     * JDBC configuration (build time).
     *
     * This configuration is used only for default datasource
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public DataSourceBuildTimeConfig defaultDataSource;

    /**
     * Additional named datasources.
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public Map<String, DataSourceBuildTimeConfig> namedDataSources;

    /**
     * Whether a health check is published in case an exception occurs during initialization.
     */
    @ConfigItem(name = "health.enabled", defaultValue = "true")
    public boolean healthEnabled;

    /**
     * Whether datasource metrics are enabled.
     */
    @ConfigItem(name = "metrics.enabled")
    public boolean metricsEnabled;
}
