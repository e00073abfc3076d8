/*
 * Stands in for Util wherever it is injected. It extends Util and overrides each public method to
 * forward the call to the current contextual instance, so callers hold this proxy while the real
 * object lives in the context. arc$delegate fetches that instance from the context captured at
 * construction and has it created when none exists yet. When the bean field is null, each override
 * runs the inherited Util code on the proxy itself instead.
 */
package com.ralrorio.infrastructure.util;

public class Util_ClientProxy extends com.ralrorio.infrastructure.util.Util implements io.quarkus.arc.ClientProxy {

    private final com.ralrorio.infrastructure.util.Util_Bean bean;

    private final io.quarkus.arc.InjectableContext context;

    public Util_ClientProxy(Util_Bean bean) {
        this.bean = bean;
        // The context is looked up once, for the scope Util_Bean reports, and every later
        // delegation reuses it.
        this.context = io.quarkus.arc.Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * First asks the context for an existing instance. On a miss it passes a fresh
     * CreationalContext so the context can have the bean create one and keep it for later calls.
     */
    private com.ralrorio.infrastructure.util.Util arc$delegate() {
        com.ralrorio.infrastructure.util.Util_Bean bean = this.bean;
        javax.enterprise.context.spi.Context context = this.context;
        com.ralrorio.infrastructure.util.Util result = (com.ralrorio.infrastructure.util.Util)context.get(bean);
        if (result == null) {
            javax.enterprise.context.spi.CreationalContext<com.ralrorio.infrastructure.util.Util> creationalContext = new io.quarkus.arc.impl.CreationalContextImpl<>(bean);
            result = (com.ralrorio.infrastructure.util.Util)context.get(bean, creationalContext);
        }
        return result;
    }

    /**
     * Exposes the underlying instance, resolved or created the same way a forwarded call resolves
     * it.
     */
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Same pattern as the other overrides: delegate when a bean is set, otherwise fall back to
     * Util's own logic on this object. A null bean can be seen, for example, before the
     * constructor assigns the field.
     */
    public java.lang.String removeLastSlash(java.lang.String url) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().removeLastSlash(url);
        } else {
            return super.removeLastSlash(url);
        }
    }

    public boolean isJSONValid(java.lang.String input) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().isJSONValid(input);
        } else {
            return super.isJSONValid(input);
        }
    }

    public java.lang.String asText(com.fasterxml.jackson.databind.node.ObjectNode object, java.lang.String fieldName) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().asText(object, fieldName);
        } else {
            return super.asText(object, fieldName);
        }
    }

    /**
     * toString is forwarded too, so it describes the real instance rather than the proxy.
     */
    public java.lang.String toString() {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * The parameter named bean shadows the field, so the field is read through this.bean. The
     * argument itself is passed on unchanged.
     */
    public java.lang.String encodeBean(java.lang.Object bean) {
        io.quarkus.arc.InjectableBean b = this.bean;
        if (b != null) {
            return arc$delegate().encodeBean(bean);
        } else {
            return super.encodeBean(bean);
        }
    }

    public java.lang.String hashWithSha256ToHex(java.lang.String inputToHash, java.lang.String signingSecretKey) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().hashWithSha256ToHex(inputToHash, signingSecretKey);
        } else {
            return super.hashWithSha256ToHex(inputToHash, signingSecretKey);
        }
    }

    public java.lang.String asText(com.fasterxml.jackson.databind.node.ObjectNode object, java.lang.String fieldName, java.lang.String defaultValue) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().asText(object, fieldName, defaultValue);
        } else {
            return super.asText(object, fieldName, defaultValue);
        }
    }

    public java.util.AbstractMap.SimpleImmutableEntry splitQueryParameter(java.lang.String queryParam) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().splitQueryParameter(queryParam);
        } else {
            return super.splitQueryParameter(queryParam);
        }
    }

    public com.fasterxml.jackson.databind.node.ObjectNode parseJsonObj(java.lang.String jsonObject) {
        io.quarkus.arc.InjectableBean b = bean;
        if (b != null) {
            return arc$delegate().parseJsonObj(jsonObject);
        } else {
            return super.parseJsonObj(jsonObject);
        }
    }

}
