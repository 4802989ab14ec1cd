// Stand-in for io.reactivex.rxjava3.plugins.RxJavaPlugins: the undeliverable-error hook.
package t3;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
