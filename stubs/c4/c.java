// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl; subclasses resume in l(result).
package c4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    public abstract Object l(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }
}
