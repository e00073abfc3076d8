package io.quarkus.arc;

/**
 * A marker interface for client proxies that can be mocked.
 */
public interface MockableProxy {

    /**
     * Sets the {@code mock} object.
     */
    void quarkus$$setMock(Object mock);

    /**
     * Removes the mock object.
     */
    void quarkus$$clearMock();

}
