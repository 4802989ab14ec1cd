package app.clock

/**
 * Run by ViewportReadyListener once the screen bounds are known.
 */
fun interface ViewportReadyCallback {
    fun onViewportReady()
}
