/*
 * Factory whose shared INSTANCE ignores its scope and parameters arguments and builds a new
 * VersionProvider on each invoke.
 */
package com.obrovia.floatingclock;

import clock.VersionProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Koin single definition that creates the provider.
public final class VersionProviderDefinition extends Lambda implements Function2 {
    public static final VersionProviderDefinition INSTANCE = new VersionProviderDefinition();

    public VersionProviderDefinition() {
        // Arity 2, matching the two arguments invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        return new VersionProvider();
    }
}
