package io.quarkus.datasource.runtime;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;

import java.util.Optional;

/**
 * Every item here is empty unless configured. A credentials provider bean name and a provider name
 * can be given alongside, or instead of, a username and password.
 */
@ConfigGroup
public class DataSourceRuntimeConfig {

    /**
     * The datasource username property
     */
    @ConfigItem
    public Optional<String> username = Optional.empty();

    /**
     * The datasource password property
     */
    @ConfigItem
    public Optional<String> password = Optional.empty();

    /**
     * The credentials provider bean name
     *
     * This is a bean name (as in {@code @Named}) of a bean that implements CredentialsProvider
     */
    @ConfigItem
    public Optional<String> credentialsProvider = Optional.empty();

    /**
     * The credentials provider name
     */
    @ConfigItem
    public Optional<String> credentialsProviderName = Optional.empty();
}
