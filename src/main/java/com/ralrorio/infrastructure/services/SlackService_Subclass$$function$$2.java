/*
 * Serves as the final step of the interceptor chain for removeSlackAllegraMapping: apply() reads
 * the single parameter from the InvocationContext, casts it to SlackAllegraMapping and calls the
 * subclass's super accessor, returning its Map unchanged.
 */
package com.ralrorio.infrastructure.services;

import com.ralrorio.infrastructure.repository.models.SlackAllegraMapping;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class SlackService_Subclass$$function$$2 implements Function {

    private final SlackService_Subclass subclass;

    @Override
    public java.lang.Object apply(java.lang.Object arg0) {
        InvocationContext ctx0 = (InvocationContext)arg0;
        // Reading the parameter from the context picks up any value an interceptor set in place of
        // the caller's argument.
        java.lang.Object[] args1 = ctx0.getParameters();
        Object v0 = args1[0];
        return subclass.removeSlackAllegraMapping$$superaccessor2((SlackAllegraMapping)v0);
    }

    public SlackService_Subclass$$function$$2(SlackService_Subclass subclassArg) {
        subclass = subclassArg;
    }

}
