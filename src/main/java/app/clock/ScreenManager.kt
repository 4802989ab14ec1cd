/*
 * Keeps a set of floating clock overlays on screen in step with a repository, under a three-state
 * lifecycle. Repository events are observed on the main thread and create, show or hide overlays,
 * but only while the state is RUNNING. attachClocks, suspendUpdates, resumeClocks and detachClocks
 * move the state between INITIALIZED, RUNNING and STOPPED, and they pause or resume the shared
 * clock data held by appState. A listener handed to each overlay fades a shared overlay in and
 * out, saves positions, and deletes clocks dropped in a bottom-center zone. A daemon Timer calls
 * notifyTick to push the current time into every overlay, so each access to the clocks list
 * synchronizes on the list itself.
 */
package app.clock

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.getSystemService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.clock.data.ClockData
import app.animation.AnalogClockOverlay
import app.animation.ClockOverlay
import app.animation.CountdownOverlay
import app.animation.SimpleClockView
import app.animation.StopwatchView
import app.ui.ClockFadeTarget
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask

class ScreenManager(
    private val context: Context,
    private val appState: ClockAppState,
) {
    /**
     * With a SupervisorJob, a failing repository call launched here does not cancel the other
     * launched calls. Work runs on the main dispatcher, so each public method returns before the
     * repository call finishes.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val repository = ClockRepository(context)
    /**
     * The non-null assertion throws at construction if the context supplies no WindowManager.
     */
    private val windowManager = context.getSystemService<WindowManager>()!!
    private val overlayController = ClockFadeTarget(context, appState)
    /**
     * Holds every overlay created from repository data. It is read from the timer thread in
     * notifyTick, so all access locks on this list.
     */
    private val clocks = ArrayList<ClockOverlay>()
    /**
     * Holds the clocks being dragged right now. As a set, a clock counts once even if onDragStart
     * fires twice for it.
     */
    private val visibleClocks = LinkedHashSet<ClockOverlay>()
    /**
     * This field is null exactly when the update loop is stopped.
     */
    private var updateTimer: Timer? = null
    /**
     * Stores the period of the running loop in seconds, so a restart with the same period can be
     * skipped.
     */
    private var updateInterval: Float = 1F
    @JvmField val subscriptions = CompositeDisposable()

    /**
     * Takes the values INITIALIZED (1), RUNNING (2) or STOPPED (3) from the companion. It is
     * public and writable, so outside code can bypass the transition checks.
     */
    @JvmField var state: Int = INITIALIZED

    init {
        subscriptions.add(
            repository.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (state == RUNNING) {
                        when (event) {
                            is ClockListEvent -> {
                                // Adds clocks without clearing the list first. removeAllClocks
                                // clears the list before it calls reloadClocks. A clock added while
                                // the reload ran is shown already and is skipped.
                                for (it in event.clocks) {
                                    if (synchronized(clocks) { clocks.any { c -> c.clockName == it.clockId } }) continue
                                    val clock = createClock(it)
                                    synchronized(clocks) {
                                        clocks.add(clock)
                                    }
                                    clock.show(windowManager, listener)
                                }
                            }

                            // Skipped when the reload above showed it first.
                            is ClockDataEvent -> if (synchronized(clocks) { clocks.none { it.clockName == event.clockData.clockId } }) {
                                val clock = createClock(event.clockData)
                                synchronized(clocks) {
                                    clocks.add(clock)
                                }
                                clock.show(windowManager, listener)
                            }

                            is ClockAddedEvent -> {}

                            is ClockIdEvent -> {
                                synchronized(clocks) {
                                    val clock = clocks.find { it.clockName == event.clockId }
                                    // The clock is only hidden here. It leaves the list later,
                                    // through the listener's onRemoved.
                                    clock?.hide()
                                }
                            }
                        }
                    }
                }
        )
        // Opacity changes reach only views that are attached to a window. A clock attached later
        // keeps whatever alpha it sets itself.
        subscriptions.add(appState.opacityValue
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                synchronized(clocks) {
                    clocks.forEach { clock ->
                        if (clock.view.isAttachedToWindow) {
                            clock.view.alpha = value
                        }
                    }
                }
            })
    }

    /**
     * Maps clockType to an overlay class: 0 simple, 1 stopwatch, 2 analog, 3 countdown. Any other
     * value falls back to the simple view.
     */
    fun createClock(clockData: ClockData): ClockOverlay =
        when (clockData.clockType) {
            0 -> SimpleClockView(appState.themedContext, appState, clockData)
            3 -> CountdownOverlay(appState.themedContext, appState, clockData)
            1 -> StopwatchView(appState.themedContext, appState, clockData)
            2 -> AnalogClockOverlay(appState.themedContext, appState, clockData)
            else -> SimpleClockView(appState.themedContext, appState, clockData)
        }

    private val listener = object : ClockOverlay.ClockOverlayListener {
        override fun onDragStart(clock: ClockOverlay) {
            val size = visibleClocks.size
            visibleClocks.add(clock)
            // Fades in only when the first clock starts a drag. For example, with two clocks
            // dragged at once, the second drag sees size 1 and skips the fade.
            if (size == 0) {
                overlayController.fadeIn()
            }
        }

        override fun onDragEnd(clock: ClockOverlay) {
            visibleClocks.remove(clock)
            // Fades out only when the last dragged clock is dropped.
            if (visibleClocks.isEmpty()) {
                overlayController.fadeOut()
            }
            // The new position is saved before the delete check, so a deleted clock is still
            // updated first.
            val clockData = clock.saveState()
            updateClock(clockData)
            val screenWidth = appState.width
            val screenHeight = appState.height
            val centerPadding = dpToPx(84)
            val centerLeft = screenWidth / 2 - centerPadding
            val centerRight = screenWidth / 2 + centerPadding
            // Measures the clock's center from its window position plus half its view size.
            val x = clock.layoutParams.x + clock.view.width / 2
            val y = clock.layoutParams.y + clock.view.height / 2
            val bottomPadding = dpToPx(112)
            // A clock dropped over the bottom-center area gets deleted
            if (x in (centerLeft + 1)..<centerRight && y > screenHeight - bottomPadding) {
                val clockId = clock.clockName
                // Only the repository entry is removed here. Hiding and removing the view follow
                // from the repository's events.
                scope.launch {
                    repository.remove(clockId)
                }
            }
        }

        override fun onHidden(clock: ClockOverlay) {
            restartUpdateLoop()
            updateClock(clock.saveState())
        }

        override fun onAttached(clock: ClockOverlay) {
            restartUpdateLoop()
            updateClock(clock.saveState())
        }

        override fun onRemoved(clock: ClockOverlay) {
            // The view leaves the window before the clock leaves the list.
            clock.remove(windowManager)
            synchronized(clocks) {
                clocks.remove(clock)
            }
            synchronized(clocks) {
                // Once the last clock is gone, a broadcast asks the service to stop.
                if (clocks.isEmpty()) {
                    context.sendBroadcast(
                        Intent(
                            "ACTION_STOP_CLOCK_SERVICE"
                        )
                    )
                }
            }
        }
    }

    fun hideClocks() {
        // Pauses updates before hiding the views, so the GONE views get no further ticks.
        suspendUpdates()
        synchronized(clocks) {
            clocks.forEach { clock ->
                clock.view.visibility = View.GONE
            }
        }
    }

    fun showClocks() {
        // From INITIALIZED this attaches and reloads the clocks. From STOPPED it restarts updates.
        // In RUNNING it does nothing.
        resumeClocks()
        synchronized(clocks) {
            clocks.forEach { clock ->
                clock.view.visibility = View.VISIBLE
            }
        }
    }

    fun suspendUpdates() {
        if (state != RUNNING) {
            return
        }
        state = STOPPED
        // The shared clock data is paused and its timer is cancelled, but only while it is
        // enabled.
        val clockData = appState.clockDataLazy.value
        clockData.paused = true
        if (clockData.enabled) {
            clockData.timer?.cancel()
            clockData.timer = null
        }
        stopUpdateLoop()
    }

    fun reloadClocks() {
        if (appState.width > 0 && appState.height > 0) {
            scope.launch { repository.reload() }
        } else {
            // Screen size is not known yet; reload once it becomes available
            val done = Ref.BooleanRef()
            val subscription = Ref.ObjectRef<Disposable>()
            subscription.element = appState.screenBounds
                .subscribe(
                    ViewportReadyListener(done, appState, subscription) {
                        scope.launch {
                            repository.reload()
                        }
                    }
                )
        }
    }

    fun resumeClocks() {
        // Only STOPPED passes this check. INITIALIZED is sent to attachClocks, and RUNNING returns
        // unchanged.
        if (state != STOPPED) {
            if (state == INITIALIZED) {
                attachClocks()
            }
            return
        }
        state = RUNNING
        val clockData = appState.clockDataLazy.value
        clockData.paused = false
        if (clockData.enabled) {
            // Replays the last value, so the shared clock data picks up where it paused.
            clockData.update(clockData.lastValue)
        }
        synchronized(clocks) {
            clocks.filter { it.isRunning() }.forEach { clock ->
                clock.onStarted()
            }
        }
        restartUpdateLoop()
    }

    fun attachClocks() {
        if (state != INITIALIZED) {
            return
        }
        state = RUNNING
        val clockData = appState.clockDataLazy.value
        clockData.paused = false
        if (clockData.enabled) {
            clockData.update(clockData.lastValue)
        }
        // Any failure while attaching the shared overlay is ignored, so the clocks still reload.
        try {
            overlayController.attach(windowManager)
        } catch (_: Exception) {
        }
        reloadClocks()
    }

    fun detachClocks() {
        // A running manager is first moved to STOPPED, so detach works from RUNNING or STOPPED.
        // From INITIALIZED it returns at the next check.
        if (state == RUNNING) {
            suspendUpdates()
        }
        if (state != STOPPED) {
            return
        }
        state = INITIALIZED
        try {
            overlayController.detach(windowManager)
        } catch (_: Exception) {}
        synchronized(clocks) {
            clocks.forEach { clock ->
                clock.remove(windowManager)
            }
            // Clearing the list lets the next attachClocks rebuild every clock from the
            // repository.
            clocks.clear()
        }
    }

    fun restartUpdateLoop() {
        synchronized(clocks) {
            val running = clocks.filter { it.isRunning() }
            if (running.isEmpty()) {
                stopUpdateLoop()
            } else {
                // The smallest targetAlpha among the running clocks becomes the tick period in
                // seconds. For example, values of 1 and 0.5 give a 500 ms period.
                startUpdateLoop(running.minOf { it.targetAlpha })
            }
        }
    }

    fun updateClock(clockData: ClockData) {
        // Runs as a coroutine, so the write finishes after this method returns.
        scope.launch {
            repository.update(clockData)
        }
    }

    fun addClock(clockData: ClockData) {
        scope.launch {
            repository.add(clockData)
        }
    }

    fun removeAllClocks() {
        synchronized(clocks) {
            clocks.forEach { clock ->
                clock.remove(windowManager)
            }
            // The list is emptied before the reload, so the ClockListEvent handler adds every
            // clock back.
            clocks.clear()
        }
        reloadClocks()
    }

    fun removeAll() {
        scope.launch { repository.removeAll() }
    }

    fun startUpdateLoop(interval: Float) {
        // A running loop with the same interval is left alone, so repeated restarts keep its tick
        // alignment.
        if (updateTimer != null) {
            if (updateInterval == interval) {
                return
            }
            stopUpdateLoop()
        }
        this.updateInterval = interval
        Log.d("FloatingClockService", "startUpdateLoop")
        val currentTime = appState.currentTime.time
        val period = (interval * 1000).toLong()
        // Align ticks to whole multiples of the period
        val delay = period - currentTime % period
        // The timer thread is a daemon, so it does not keep the JVM alive.
        val timer = Timer("update_timer", true)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                notifyTick()
            }
        }, delay, period)
        updateTimer = timer
        // Ticks once right away, so the clocks do not wait up to one period for their first
        // update.
        notifyTick()
    }

    fun stopUpdateLoop() {
        if (updateTimer == null) {
            return
        }
        Log.d("FloatingClockService", "stopUpdateLoop")
        updateTimer?.cancel()
        updateTimer = null
    }

    fun resumeOrAttach() {
        // Cycles through STOPPED to restart the shared timer and the update loop; running clocks
        // keep their start time.
        if (state == RUNNING) {
            suspendUpdates()
            resumeClocks()
        } else if (state == INITIALIZED) {
            attachClocks()
        }
    }

    fun notifyTick() {
        // The time is read once, so every clock in a tick gets the same date. This method runs on
        // the timer thread for scheduled ticks.
        val date = appState.currentTime
        synchronized(clocks) {
            clocks.forEach { clock ->
                clock.updateTime(date)
            }
        }
    }

    companion object {
        private const val STOPPED = 3
        private const val RUNNING = 2
        private const val INITIALIZED = 1
    }
}
