/*
 * Serves as the final step of the interceptor chain for storeSlackAllegraMapping: apply() takes
 * three parameters from the InvocationContext, casts them to String and calls the subclass's super
 * accessor. It boxes the boolean so the chain can return it as Object.
 */
package com.ralrorio.infrastructure.services;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class SlackService_Subclass$$function$$1 implements Function {

    private final SlackService_Subclass subclass;

    @Override
    public java.lang.Object apply(java.lang.Object arg0) {
        InvocationContext ctx0 = (InvocationContext)arg0;
        java.lang.Object[] args1 = ctx0.getParameters();
        // Arguments come from the context, not the original call, so values an interceptor
        // replaced are the ones used.
        Object v0 = args1[0];
        Object v1 = args1[1];
        Object v2 = args1[2];
        return Boolean.valueOf(subclass.storeSlackAllegraMapping$$superaccessor1((String)v0, (String)v1, (String)v2));
    }

    public SlackService_Subclass$$function$$1(SlackService_Subclass subclassArg) {
        subclass = subclassArg;
    }

}
