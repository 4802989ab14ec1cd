package app.eventloop

import app.queue.ArrayQueue

/**
 * Dispatcher that also runs unconfined tasks queued in the current thread.
 */
abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Two use counts share this Long: delta_SHARED steps the upper 32 bits, delta_UNSHARED the
     * lower bits. For example, two shared and one unshared use give (2 shl 32) + 1.
     */
    private var useCount = 0L
    private var shared = false
    private var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    /**
     * Processes next event in this event loop.
     */
    fun processUnconfinedEvent(): Boolean {
        // Returns false when no task was ever dispatched or the queue is empty. Each call runs at
        // most one task.
        val queue = unconfinedQueue ?: return false
        val task: DispatchedTask<*> = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Dispatch task that is already unconfined in the current thread.
     */
    fun dispatchUnconfined(task: DispatchedTask<*>) {
        // The queue is created on the first dispatch. Tasks run first-in, first-out.
        val queue = unconfinedQueue
        val newQueue = if (queue == null) {
            val newQueue = ArrayQueue<DispatchedTask<*>>()
            unconfinedQueue = newQueue
            newQueue
        } else queue
        newQueue.addLast(task)
    }

    open fun shutdown() {}

    /**
     * Increments [useCount][incrementUseCount] of this event loop.
     * **Must** be decremented by [decrementUseCount] when this event loop is not used anymore.
     */
    fun incrementUseCount(shared: Boolean) {
        useCount += if (shared) delta_SHARED else delta_UNSHARED
        if (!shared) this.shared = true
    }

    /**
     * Decrements [useCount][incrementUseCount] of this event loop.
     * @see incrementUseCount
     */
    fun decrementUseCount(shared: Boolean) {
        // Each call subtracts what the matching increment added. Shutdown happens only once the
        // total is zero or below and an unshared increment has set the flag.
        useCount -= if (shared) delta_SHARED else delta_UNSHARED
        when {
            useCount > 0L -> return
            this.shared -> shutdown()
        }
    }

    public companion object {
        private const val delta_SHARED: Long = 1L shl 32
        private const val delta_UNSHARED: Long = 1L
    }
}
