package app.clock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Block launched for ACTION_REMOVE_ALL_CLOCKS: deletes every stored clock, whose windows then fade
 * out through ScreenManager's listener.
 */
public final class RemoveAllCoroutine extends Lambda implements Function2 {
    public final ScreenManager screenManager;

    public RemoveAllCoroutine(ScreenManager screenManager, Continuation<?> continuation) {
        super(2);
        this.screenManager = screenManager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.screenManager.removeAll();
        return Unit.INSTANCE;
    }
}
