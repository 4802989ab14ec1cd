// Stand-in for the lambda of KoinApplication.modules that loads the modules (timed by the caller).
package x4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0<Unit> {
    private final d_2 app;
    private final List<e5.a_2> modules;

    public c(d_2 app, List<e5.a_2> modules) {
        this.app = app;
        this.modules = modules;
    }

    @Override
    public Unit invoke() {
        app.a.a(modules, app.b);
        return Unit.INSTANCE;
    }
}
