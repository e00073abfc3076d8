/*
 * Stands in for a SlackAllegraMapping row without using its own inherited state. Each overridden
 * getter, setter and Object method packs its arguments and its Method handle, which the static
 * block resolves once. It hands them, with the stored interceptor, to Hibernate's
 * InterceptorDispatcher and returns the result cast to the declared type. The interceptor field is
 * filled by $$_hibernate_set_interceptor and read on every call. Any throwable from dispatch goes
 * through rethrow unchanged, so checked exceptions can leave methods that don't declare them.
 */
package com.ralrorio.infrastructure.repository.models;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Lazy-loading proxy for SlackAllegraMapping; every call is routed through the Hibernate interceptor.
 */
public class SlackAllegraMapping$HibernateProxy$RO9DC3Fw
extends SlackAllegraMapping
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor runs; it is read on every call and handed to the
     * dispatcher, which decides what the call does for this instance.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Static Method handles are shared by all proxy instances; each tells the interceptor which
     * member was called, and the static block below fills them once at class load.
     */
    private static final Method getIdMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setSlackDomainMethod;
    private static final Method equalsMethod;
    private static final Method setIdMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method setSlackTokenMethod;
    private static final Method toStringMethod;
    private static final Method getAllegraURLMethod;
    private static final Method getSlackTokenMethod;
    private static final Method setAllegraURLMethod;
    private static final Method writeReplaceMethod;
    private static final Method getSlackDomainMethod;

    /**
     * equals is not answered locally, so even comparing the proxy with itself goes to the
     * interceptor. The false fallback, like 0 in hashCode, gives the dispatcher a default that
     * fits a primitive return, while object-returning methods pass null.
     */
    public boolean equals(Object other) {
        try {
            return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public String toString() {
        try {
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public int hashCode() {
        try {
            return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Declared to throw CloneNotSupportedException, and rethrow lets that or any other throwable
     * from the interceptor escape unchanged.
     */
    protected Object clone() throws CloneNotSupportedException {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Getters return the interceptor's answer cast to the declared type instead of reading the
     * field this proxy inherits.
     */
    public String getAllegraURL() {
        try {
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getAllegraURLMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Setters wrap their single argument in an array and discard the dispatcher's return value;
     * the inherited field on the proxy is not written here.
     */
    public void setAllegraURL(String allegraURL) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setAllegraURLMethod, new Object[]{allegraURL}, null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public String getSlackDomain() {
        try {
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getSlackDomainMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public void setSlackDomain(String slackDomain) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setSlackDomainMethod, new Object[]{slackDomain}, null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public String getSlackToken() {
        try {
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getSlackTokenMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public void setSlackToken(String slackToken) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setSlackTokenMethod, new Object[]{slackToken}, null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Even the identifier goes through the interceptor; no cached id is returned from this object.
     */
    public Long getId() {
        try {
            return (Long)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    public void setId(Long id) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * The Method passed here was resolved against HibernateProxy rather than the entity class, so
     * the interceptor sees the proxy interface's method.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        try {
            return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Java serialization calls a writeReplace method when one exists, so serializing this object
     * writes whatever the interceptor returns instead of the proxy itself.
     */
    public Object writeReplace() {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    static {
        // getMethod finds only public members, so clone, which is protected on Object, needs
        // getDeclaredMethod. A missing method such as a NoSuchMethodException is wrapped by the
        // JVM in ExceptionInInitializerError, and the class cannot be initialized.
        try {
            getIdMethod = SlackAllegraMapping.class.getMethod("getId", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            setSlackDomainMethod = SlackAllegraMapping.class.getMethod("setSlackDomain", String.class);
            equalsMethod = Object.class.getMethod("equals", Object.class);
            setIdMethod = SlackAllegraMapping.class.getMethod("setId", Long.class);
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            setSlackTokenMethod = SlackAllegraMapping.class.getMethod("setSlackToken", String.class);
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getAllegraURLMethod = SlackAllegraMapping.class.getMethod("getAllegraURL", new Class[0]);
            getSlackTokenMethod = SlackAllegraMapping.class.getMethod("getSlackToken", new Class[0]);
            setAllegraURLMethod = SlackAllegraMapping.class.getMethod("setAllegraURL", String.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getSlackDomainMethod = SlackAllegraMapping.class.getMethod("getSlackDomain", new Class[0]);
        }
        catch (Throwable throwable) {
            throw SlackAllegraMapping$HibernateProxy$RO9DC3Fw.rethrow(throwable);
        }
    }

    /**
     * Stores the interceptor that every overridden method passes to the dispatcher; replacing it
     * redirects all later calls on this instance.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Leaves the interceptor null and the inherited fields unset.
     */
    public SlackAllegraMapping$HibernateProxy$RO9DC3Fw() {
    }

    /**
     * The entity constructor writes the inherited fields of this proxy through its own write
     * methods, which are not overridden here, and so marks all three as changed.
     */
    public SlackAllegraMapping$HibernateProxy$RO9DC3Fw(String allegraURL, String slackDomain, String slackToken) {
        super(allegraURL, slackDomain, slackToken);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is erased, so nothing is checked at runtime. Because T is inferred as
        // RuntimeException at each call site, callers can write throw rethrow(t), and the compiler
        // treats that path as ended without a throws clause.
        throw (T) throwable;
    }
}
