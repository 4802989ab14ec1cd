/*
 * Fills a module with three singleton registrations, each made through the same sequence of steps.
 * A definition pairs the shared qualifier, the Kotlin class and the object that builds the
 * instance. A key is derived from it, and the definition is wrapped in a SingleInstanceFactory
 * that is registered under that key. When module.a is true, the factory is also added to module.b.
 */
package com.obrovia.floatingclock;

import app.clock.ClockAppState;
import app.clock.TimeSyncClock;
import clock.VersionProvider;

import di.instance.SingleInstanceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares three singletons under the same qualifier: one VersionProvider, one ClockAppState and
 * the TimeSyncClock that ClockAppState looks up.
 */
public final class AppModule extends Lambda implements Function1 {
    /**
     * Shared instance; FloatingClockApplication invokes it on a fresh module from its constructor.
     */
    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        // Arity 1: the lambda takes the module as its only argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        e5.a_2 module = (e5.a_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        VersionProviderDefinition versionProviderDefinition = VersionProviderDefinition.INSTANCE;
        g5.b_2 qualifier = h5.a_2.c;
        a5.a_2 definition = new a5.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(VersionProvider.class),
                versionProviderDefinition);
        String key = a0.b_2.J(definition.b, null, qualifier);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(definition);
        // The false argument is passed unchanged for all three registrations.
        module.a(key, singleInstanceFactory, false);
        if (module.a) {
            module.b.add(singleInstanceFactory);
        }
        // This definition object supplies the ClockAppState instance.
        ThemeRepositoryDefinition defaultThemeDefinition = ThemeRepositoryDefinition.INSTANCE;
        a5.a_2 definition2 = new a5.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ClockAppState.class),
                defaultThemeDefinition);
        String key2 = a0.b_2.J(definition2.b, null, qualifier);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory<>(definition2);
        module.a(key2, singleInstanceFactory2, false);
        if (module.a) {
            module.b.add(singleInstanceFactory2);
        }
        // TimeSyncClock is registered last, after the ClockAppState that looks it up.
        a5.a_2 definition3 = new a5.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(TimeSyncClock.class),
                TimeSyncClockDefinition.INSTANCE);
        String key3 = a0.b_2.J(definition3.b, null, qualifier);
        SingleInstanceFactory singleInstanceFactory3 = new SingleInstanceFactory<>(definition3);
        module.a(key3, singleInstanceFactory3, false);
        if (module.a) {
            module.b.add(singleInstanceFactory3);
        }
        // Returns Unit to satisfy Function1.
        return Unit.INSTANCE;
    }
}
