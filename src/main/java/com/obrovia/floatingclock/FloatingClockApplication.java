/*
 * Starts the dependency container once per process. The constructor builds the app module ahead of
 * time. onCreate applies the theme and night mode, then, under a lock, starts Koin with KoinSetup,
 * which installs an Android logger, registers the application Context and loads the app module. A
 * second start in the same process throws. Throwables from onCreate pass through rethrow
 * unchanged.
 */
package com.obrovia.floatingclock;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.time.MeasureKt;

import x4.d_2;

public final class FloatingClockApplication extends Application {
    /**
     * Built in the constructor, before onCreate, so KoinSetup can load it without rebuilding it.
     */
    public final e5.a_2 modules;

    public FloatingClockApplication() {
        AppModule appModule = AppModule.INSTANCE;
        e5.a_2 module = new e5.a_2(false);
        appModule.invoke(module);
        this.modules = module;
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            Context context = getApplicationContext();
            context.setTheme(R.style.Theme_FloatingClock);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Night mode comes from the "theme" preference; when it is unset the default -1 is
            // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
            AppCompatDelegate.setDefaultNightMode(preferences.getInt("theme", -1));
            Function1<d_2, Unit> appDeclaration = new KoinSetup();
            // The lock plus the null check allow only one start. r0 is set before the declaration
            // runs, and Java locks are reentrant, so a nested start from inside the declaration
            // also reaches the throw.
            synchronized (s4.b_2.q0) {
                d_2 koinApplication = new d_2();
                if (s4.b_2.r0 == null) {
                    s4.b_2.r0 = koinApplication.a;
                    appDeclaration.invoke(koinApplication);
                    koinApplication.a();
                } else {
                    throw new b5.b_2("A Koin Application has already been started", 1);
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave onCreate without being wrapped.
            throw rethrow(undeclared);
        }
    }

    final class KoinSetup extends Lambda implements Function1 {
        KoinSetup() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            d_2 koinApplication = (d_2) obj;
            Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
            x4.b_2 koin = koinApplication.a;
            v4.a_2 androidLogger = new v4.a_2();
            Objects.requireNonNull(koin);
            // The logger is installed before anything logs, so the logger read just below and
            // every isAt check afterwards use it.
            koin.c = androidLogger;
            Context androidContext = FloatingClockApplication.this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(androidContext, "applicationContext");
            Logger logger = koinApplication.a.c;
            Level level = Level.INFO;
            if (logger.isAt(level)) {
                koinApplication.a.c.info("[init] declare Android Context");
            }
            x4.b_2 contextKoin;
            Function1<e5.a_2, Unit> androidContextModule;
            // An Application context and any other context get different context modules; both
            // branches load into the same container.
            if (androidContext instanceof Application) {
                contextKoin = koinApplication.a;
                androidContextModule = new u4.b_2(androidContext);
            } else {
                contextKoin = koinApplication.a;
                androidContextModule = new u4.d_2(androidContext);
            }
            e5.a_2 module = new e5.a_2(false);
            androidContextModule.invoke(module);
            // The context module is loaded first, ahead of the app module.
            contextKoin.a(CollectionsKt.listOf(module), true);
            e5.a_2 appModule = FloatingClockApplication.this.modules;
            Intrinsics.checkNotNullParameter(appModule, "modules");
            List moduleList = CollectionsKt.listOf(appModule);
            // At INFO level, loading is wrapped in x4.c and timed by measureDuration so the
            // duration and definition count can be logged; otherwise the module list is loaded
            // directly.
            if (koinApplication.a.c.isAt(level)) {
                double duration = MeasureKt.measureDuration(new x4.c(koinApplication, moduleList));
                // The logged count is the size of the map at a.b.b after loading.
                int size = ((Map) koinApplication.a.b.b).size();
                koinApplication.a.c.info("loaded " + size + " definitions - " + duration + " ms");
            } else {
                koinApplication.a.a(moduleList, koinApplication.b);
            }
            return Unit.INSTANCE;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
