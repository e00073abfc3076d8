/*
 * Declares a JAX-RS name-binding marker. Filters or interceptors carrying
 * @SecuredAllegraReqTypeSlack run only for resource classes or methods that also carry it, which
 * RUNTIME retention makes readable.
 */
package com.ralrorio.infrastructure.filters.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

@NameBinding
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE, ElementType.METHOD})
public @interface SecuredAllegraReqTypeSlack {
}
