package app.mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The main-thread dispatcher type that MainThreadHandler.kt keeps.
 */
typealias MainDispatcher = HandlerDispatcher

/**
 * A coroutine dispatcher over [handler], as kotlinx-coroutines-android builds it.
 */
@Suppress("FunctionName")
fun HandlerContext(handler: Handler): MainDispatcher = handler.asCoroutineDispatcher()
