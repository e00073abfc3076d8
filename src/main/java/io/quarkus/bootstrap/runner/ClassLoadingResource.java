/*
 * Contract for a source of resources that returns bytes and URLs by resource name, manifest info
 * and a per-loader protection domain, and can be closed.
 */
package io.quarkus.bootstrap.runner;

import java.net.URL;
import java.security.ProtectionDomain;

public interface ClassLoadingResource {
    byte[] getResourceData(String resource);

    URL getResourceURL(String resource);

    ManifestInfo getManifestInfo();

    ProtectionDomain getProtectionDomain(ClassLoader classLoader);

    void close();
}
