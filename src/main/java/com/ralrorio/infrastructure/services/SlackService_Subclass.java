/*
 * Wraps SlackService so that storeSlackAllegraMapping and removeSlackAllegraMapping run through
 * one around-invoke interceptor bound by Transactional with REQUIRED. The constructor obtains the
 * interceptor instance and builds a one-element chain. It records, under keys m1 and m2, each
 * method's reflected Method together with that chain and the binding set. Each override packs its
 * arguments and hands them, with its metadata and a function object, to
 * InvocationContexts.performAroundInvoke. The function ends the chain by calling a $$superaccessor
 * method, which runs the inherited body.
 */
package com.ralrorio.infrastructure.services;

import com.ralrorio.infrastructure.repository.models.SlackAllegraMapping;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;
import javax.transaction.Transactional;
import javax.transaction.Transactional_Shared_AnnotationLiteral;

public class SlackService_Subclass extends SlackService implements Subclass {

    private final Map metadata;

    public SlackService_Subclass(CreationalContext creationalContext, InjectableInterceptor interceptor0) {
        // A child context ties the interceptor instance obtained below to this object's creational
        // context.
        CreationalContextImpl ctx0 = CreationalContextImpl.child(creationalContext);
        java.lang.Object interceptorInstance0 = interceptor0.get((CreationalContext)ctx0);
        java.util.HashMap map0 = new HashMap(3);
        this.metadata = map0;
        // This single-element chain is shared by both intercepted methods.
        java.util.List list0 = java.util.Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptor0, interceptorInstance0));
        java.lang.Class cls0 = String.class;
        java.lang.Class cls1 = String.class;
        java.lang.Class cls2 = String.class;
        java.lang.reflect.Method method0 = Reflections.findMethod(SlackService.class, "storeSlackAllegraMapping", cls0, cls1, cls2);
        java.lang.Class[] cls3 = AnnotationLiterals.EMPTY_CLASS_ARRAY;
        java.lang.Class[] cls4 = AnnotationLiterals.EMPTY_CLASS_ARRAY;
        Transactional.TxType txtype0 = Transactional.TxType.REQUIRED;
        // The two empty class arrays and REQUIRED rebuild the binding annotation as a literal; the
        // one set holding it is reused for both map entries.
        Transactional_Shared_AnnotationLiteral ann1 = new Transactional_Shared_AnnotationLiteral(cls3, cls4, txtype0);
        java.util.Set set0 = java.util.Collections.singleton(ann1);
        InterceptedMethodMetadata interceptedMethodMetadata0 = new InterceptedMethodMetadata(list0, method0, set0);
        map0.put("m1", interceptedMethodMetadata0);
        java.lang.Class cls5 = SlackAllegraMapping.class;
        method0 = Reflections.findMethod(SlackService.class, "removeSlackAllegraMapping", cls5);
        interceptedMethodMetadata0 = new InterceptedMethodMetadata(list0, method0, set0);
        map0.put("m2", interceptedMethodMetadata0);
    }

    @Override
    public boolean storeSlackAllegraMapping(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) {
        Object[] args0 = new Object[]{arg0, arg1, arg2};
        // metadata is final and set in this class's constructor, so it is null only if the method
        // is called from SlackService's constructor before that; the plain super call then skips
        // interception.
        if (metadata != null) {
            Function fun0 = new SlackService_Subclass$$function$$1(this);
            java.lang.reflect.Method method0;
            java.util.List list0;
            java.util.Set set0;
            try {
                Object v0 = metadata.get("m1");
                method0 = ((InterceptedMethodMetadata)v0).method;
                list0 = ((InterceptedMethodMetadata)v0).chain;
                set0 = ((InterceptedMethodMetadata)v0).bindings;
                java.lang.Object result = InvocationContexts.performAroundInvoke(this, method0, fun0, args0, list0, set0);
                // The chain returns Object, and the Boolean from the function is unboxed here; a
                // null or non-Boolean result would throw.
                return ((Boolean)result).booleanValue();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        }
        return super.storeSlackAllegraMapping(arg0, arg1, arg2);
    }

    /**
     * Gives the separate function class a way to reach the inherited body; calling the override
     * instead would re-enter interception.
     */
    public boolean storeSlackAllegraMapping$$superaccessor1(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) {
        return super.storeSlackAllegraMapping(arg0, arg1, arg2);
    }

    @Override
    public Map removeSlackAllegraMapping(SlackAllegraMapping arg0) {
        Object[] args0 = new Object[]{arg0};
        if (metadata != null) {
            Function fun0 = new SlackService_Subclass$$function$$2(this);
            java.lang.reflect.Method method0;
            java.util.List list0;
            java.util.Set set0;
            try {
                // This lookup depends on the key m2 that the constructor stored for this method.
                Object v0 = metadata.get("m2");
                method0 = ((InterceptedMethodMetadata)v0).method;
                list0 = ((InterceptedMethodMetadata)v0).chain;
                set0 = ((InterceptedMethodMetadata)v0).bindings;
                java.lang.Object result = InvocationContexts.performAroundInvoke(this, method0, fun0, args0, list0, set0);
                return ((Map)result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
            }
        }
        return super.removeSlackAllegraMapping(arg0);
    }

    /**
     * Reached only from the function object at the end of the chain, this runs the inherited
     * removal body without interception.
     */
    public Map removeSlackAllegraMapping$$superaccessor2(SlackAllegraMapping arg0) {
        return super.removeSlackAllegraMapping(arg0);
    }

}
