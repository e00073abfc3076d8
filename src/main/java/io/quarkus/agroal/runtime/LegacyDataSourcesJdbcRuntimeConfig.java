package io.quarkus.agroal.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

import java.util.Map;

/**
 * The default datasource can be configured through the {@code quarkus.datasource} prefix.
 *
 * Named datasources can be configured through the {@code quarkus.datasource.<name>} prefix.
 */
@Deprecated
@ConfigRoot(name = "datasource", phase = ConfigPhase.RUN_TIME)
public class LegacyDataSourcesJdbcRuntimeConfig {
    /**
     * Default datasource.
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public LegacyDataSourceJdbcRuntimeConfig defaultDataSource;

    /**
     * Additional named datasources.
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public Map<String, LegacyDataSourceJdbcRuntimeConfig> namedDataSources;
}
