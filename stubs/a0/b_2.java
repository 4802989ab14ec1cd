// Stand-in for merged library helpers (kotlin, kotlinx.coroutines, core-ktx, fragment-ktx, Koin, Room, view binding).
package a0;

import android.content.ComponentCallbacks;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util.ViewLookup;

import java.io.Closeable;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 {
    private b_2() {
    }

    // kotlin.math.roundToInt
    public static int X(float value) {
        return MathKt.roundToInt(value);
    }

    // Koin's measureDuration: runs the block and gives the time it took in milliseconds.
    public static double O(Function0<?> block) {
        long start = System.nanoTime();
        block.invoke();
        return (System.nanoTime() - start) / 1_000_000.0;
    }

    // kotlin's synchronized(lock) { block() }
    public static <R> R g0(Object lock, Function0<? extends R> block) {
        synchronized (lock) {
            return block.invoke();
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // CoroutineScope.launch with the default start; the mask only marks defaulted arguments.
    public static Job M(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        CoroutineContext ctx = context != null ? context : EmptyCoroutineContext.INSTANCE;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    // core-ktx bundleOf for the value types the app puts in results.
    public static Bundle n(Pair[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else {
                throw new IllegalArgumentException(
                        "Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    // fragment-ktx Fragment.setFragmentResult
    public static void c0(Fragment fragment, String requestKey, Bundle result) {
        fragment.i().setFragmentResult(requestKey, result);
    }

    // Koin's ComponentCallbacks.getKoin().scopeRegistry.rootScope, from the started container.
    public static i5.h_2 F(ComponentCallbacks callbacks) {
        x4.b_2 koin = s4.b_2.r0;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.a.b;
    }

    // Koin's indexKey: "class:qualifier:scopeQualifier", with "" for no qualifier.
    public static String J(KClass<?> clazz, g5.b_2 qualifier, g5.b_2 scopeQualifier) {
        String qualifierValue = qualifier != null ? qualifier.value : "";
        return JvmClassMappingKt.getJavaClass(clazz).getName() + ':' + qualifierValue + ':' + scopeQualifier.value;
    }

    public static View D(View root, int id) {
        return findChildViewById(root, id);
    }

    // view binding's ViewBindings.findChildViewById
    public static View findChildViewById(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }

    public static <E> Set<E> l(SetBuilder<E> builder) {
        return builder.build();
    }

    // Room read: runs the callable off the transaction, cancellable through the signal.
    public static Object B(a1.q_2 db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    // Room write: runs the callable in a transaction.
    public static Object C(a1.q_2 db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static Cursor S(a1.q_2 db, a1.s_2 query) {
        return DBUtil.query(db, query, false, null);
    }

    public static int E(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
