/*
 * After making sure the clock service is running and its state is initialized, broadcasts an
 * add-clock request carrying the clock type, the window bounds and any caller extras. It then
 * plays two particle bursts from the fragment's particle anchor.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import app.clock.ClockAppState
import app.clock.getWindowBounds
import app.particles.ParticleSpawner
import app.particles.interpolation.InterpolatorModifier
import app.particles.scale.ScaleModifier
import com.obrovia.floatingclock.R
import kotlinx.coroutines.delay
import type.ClockType

internal suspend fun MainFragment.addClockContinuation(clockType: Int, extras: Bundle?) {
    // After starting the clock service, wait until its state reports it is initialized
    if (startClockService()) {
        // Checks again after each short delay. The broadcast below waits until the state is
        // initialized.
        while (!(clockState.value as ClockAppState).initialized) {
            delay(10)
        }
    }
    val intent = Intent("ACTION_ADD_CLOCK").apply {
        this.putExtra("EXTRA_CLOCK_TYPE", ClockType.value(clockType))
        // With no attached activity the bounds extra is stored as null.
        this.putExtra("EXTRA_APP_BOUNDS", (activity?.let { getWindowBounds(it) }))
        extras?.let {
            // These extras are added last, so any caller key equal to one of the two keys above
            // replaces that value.
            this.putExtras(it)
        }
    }

    context?.sendBroadcast(intent)

    ParticleSpawner(
        activity,
        80,
        R.drawable.particle_add_clock_2,
        600L,
    ).apply {
        // The interpolator's range runs from 600 ms before the spawner's duration up to the
        // duration itself.
        interpolatorModifiers.add(
            InterpolatorModifier(
                duration.minus(600L),
                duration,
                LinearInterpolator(),
            )
        )

        scaleModifiers.add(ScaleModifier(size * 0.1f, size * 0.25f))
        // binding!! throws if the fragment's binding is null by the time the wait above ends.
        emit(binding!!.particleAnchor, 80)
    }
    // The second burst repeats the pattern with 100 particles, 800 ms and another drawable.
    ParticleSpawner(
        activity,
        100,
        R.drawable.particle_add_clock,
        800L,
    ).apply {
        interpolatorModifiers.add(
            InterpolatorModifier(
                duration.minus(800L),
                duration,
                LinearInterpolator(),
            )
        )
        scaleModifiers.add(ScaleModifier(size * 0.1f, size * 0.25f))
        emit(binding!!.particleAnchor, 100)
    }
}
