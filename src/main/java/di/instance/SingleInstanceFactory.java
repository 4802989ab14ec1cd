/*
 * Creates one instance per factory and keeps it. create locks the factory and runs
 * CreateInstanceBlock, which calls createInstance only while instance is null, then returns the
 * stored value. createInstance invokes the definition's function with the context's scope and
 * parameters, supplying an empty parameter object when none are given. On failure it logs the
 * exception with a trimmed stack trace at ERROR and throws a wrapping exception, leaving instance
 * null so a later create tries again.
 */
package di.instance;

import binding.ClockBinding;

import i5.h_2;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import util.Strings;

public final class SingleInstanceFactory<T> extends InstanceFactory<T> {
    /**
     * Null until the first successful creation; it is written only inside the synchronized block
     * in create.
     */
    public T instance;

    public SingleInstanceFactory(a5.a_2<T> definition) {
        super(definition);
    }

    public final T createInstance(ClockBinding context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            T t = this.instance;
            if (t == null) {
                x4.b_2 koin = (x4.b_2) context.koin;
                if (koin.c.isAt(Level.DEBUG)) {
                    koin.c.debug(Intrinsics.stringPlus("| create instance for ", this.definition));
                }
                try {
                    f5.a_2 parameters = (f5.a_2) context.parameters;
                    // Definitions always receive a parameter object, never null.
                    if (parameters == null) {
                        parameters = new f5.a_2(null);
                    }
                    // The new value is returned without being stored here; CreateInstanceBlock
                    // assigns it to instance.
                    return (T) this.definition.d.invoke((h_2) context.scope, parameters);
                } catch (Exception e) {
                    String str = e + "\n\t";
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    Intrinsics.checkNotNullExpressionValue(stackTrace, "e.stackTrace");
                    // Keep the stack frames up to the first reflection frame.
                    ArrayList arrayList = new ArrayList();
                    // For example, frames A, B, sun.reflect.X and C keep only A and B; with no
                    // reflection frame, every frame is kept.
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        String className = stackTraceElement.getClassName();
                        Intrinsics.checkNotNullExpressionValue(className, "it.className");
                        if (StringsKt.startsWith(className, "sun.reflect", false)) {
                            break;
                        }
                        arrayList.add(stackTraceElement);
                    }
                    // A limit of -1 means no limit in joinToString, so the "..." marker is never
                    // appended.
                    String stackText = str + CollectionsKt.joinToString(arrayList, "\n\t", "", "", -1, "...", null);
                    Logger logger = koin.c;
                    StringBuilder builder = Strings.builder("Instance creation error : could not create instance for ");
                    builder.append(this.definition);
                    builder.append(": ");
                    builder.append(stackText);
                    String message = builder.toString();
                    Objects.requireNonNull(logger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    logger.log(Level.ERROR, message);
                    // The original exception becomes the cause, so the caller sees both the
                    // definition and the root failure.
                    throw new b5.b_2(Intrinsics.stringPlus("Could not create instance for ", this.definition), e);
                }
            }
            if (t != null) {
                return t;
            }
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final T create(ClockBinding context) {
        // Locking on the factory lets concurrent callers create at most one instance: the second
        // caller finds instance set and skips creation.
        synchronized (this) {
            new CreateInstanceBlock(context).invoke();
        }
        // If the definition returned null, instance stays null and this path throws.
        T t = this.instance;
        if (t != null) {
            return t;
        }
        throw new IllegalStateException("Single instance created couldn't return value".toString());
    }

    final class CreateInstanceBlock extends Lambda implements Function0 {
        private final ClockBinding context;

        CreateInstanceBlock(ClockBinding context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            SingleInstanceFactory<T> singleInstanceFactory = SingleInstanceFactory.this;
            if (singleInstanceFactory.instance == null) {
                singleInstanceFactory.instance = singleInstanceFactory.createInstance(context);
            }
            return Unit.INSTANCE;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same erased-cast rethrow as in the application class, used by createInstance to pass its
        // throwables through.
        throw (T) thrown;
    }
}
