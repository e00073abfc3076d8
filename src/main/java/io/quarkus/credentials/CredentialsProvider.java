package io.quarkus.credentials;

import java.util.Map;

/**
 * Quarkus can obtain credentials from CredentialsProvider
 */
public interface CredentialsProvider {

    /**
     * Keys under which the returned map is expected to hold the user name and password.
     */
    String USER_PROPERTY_NAME = "user";

    String PASSWORD_PROPERTY_NAME = "password";

    /**
     * Return credentials data
     *
     * @param credentialsProviderName credentials provider name
     * @return credentials properties
     */
    Map<String, String> getCredentials(String credentialsProviderName);
}
