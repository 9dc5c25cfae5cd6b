/*
 * Dagger qualifier that tells this Context binding apart from other Context bindings.
 */
package com.bralezo.nihongo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
