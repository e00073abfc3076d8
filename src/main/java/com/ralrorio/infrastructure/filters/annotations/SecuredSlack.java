/*
 * JAX-RS name-binding marker kept at runtime. Providers annotated @SecuredSlack apply only to
 * resource classes or methods that also carry it.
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
public @interface SecuredSlack {
}
