/*
 * Dagger qualifier that separates one Context binding from others of the same type.
 */
package com.bralezo.nihongo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
