/*
 * Builds a Handler on the main looper that posts asynchronously where the platform allows, and
 * uses it once, at file load, to create mainDispatcher.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any exception while building the handler or the context leaves mainDispatcher null instead of
 * failing class initialization.
 */
private val mainDispatcher: MainDispatcher? = runCatching {
    HandlerContext(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

/**
 * Creates an asynchronous handler for [looper] through reflection.
 */
fun createMainHandler(looper: Looper): Handler {
    // From API 28 the static createAsync factory is looked up by name and invoked with a null
    // receiver.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else {
        try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            // The third argument, true, is the async flag of the three-argument Handler
            // constructor.
            return ctor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Falls back to a plain handler when the constructor is missing
        }
        return Handler(looper)
    }
}
