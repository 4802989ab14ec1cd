/*
 * Fits two activities' screens to the system-bar insets, or passes on a fragment result that can
 * start the clock service, depending on kind. The insets path pads the toolbar, then sets the
 * banner and container margins by orientation, and consumes the insets. The result path either
 * starts the service when the bundle holds 1, or makes the fragment send a result of 1 under its
 * own tag.
 */
package app.clock

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.ui.MainFragment
import com.obrovia.floatingclock.AboutActivity
import com.obrovia.floatingclock.MainActivity
import com.obrovia.floatingclock.SettingsActivity

/**
 * Which cast applies depends on kind. Insets: 0 means AboutActivity, anything else
 * SettingsActivity. Results: 1 means MainActivity, anything else MainFragment. A mismatched
 * target throws ClassCastException.
 */
class ActivityCallbacks(
    private val kind: Int,
    private val target: Any,
) : OnApplyWindowInsetsListener, FragmentResultListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> with(target as AboutActivity) {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding stays 0 because the bottom inset goes to the container's bottom
                // margin instead.
                binding.toolbar.updatePadding(
                        left = systemBars.left,
                        top = systemBars.top,
                        right = systemBars.right,
                        bottom = 0,
                    )
                val orientation = resources.configuration.orientation
                binding.bannerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // In landscape the banner keeps clear of the bottom bar, in portrait of the
                    // right edge; its left margin always follows the left inset.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) bottomMargin = systemBars.bottom else rightMargin = systemBars.right
                    leftMargin = systemBars.left
                }
                binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // In landscape the container takes the top inset in place of the left one.
                    // With portrait insets of left 0, top 63, right 0 and bottom 126, it ends with
                    // left 0, right 0 and bottom 126.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) topMargin = systemBars.top else leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    bottomMargin = systemBars.bottom
                }
            }
            else -> with(target as SettingsActivity) {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.toolbar.updatePadding(
                        left = systemBars.left,
                        top = systemBars.top,
                        right = systemBars.right,
                        bottom = 0,
                    )
                val orientation = resources.configuration.orientation
                // The safe call skips the banner margins when this layout has no banner view.
                binding.bannerLayout?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) bottomMargin = systemBars.bottom else rightMargin = systemBars.right
                    leftMargin = systemBars.left
                }
                binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) topMargin = systemBars.top else leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    bottomMargin = systemBars.bottom
                }
            }
        }
        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            1 -> {
                val self = target as MainActivity
                // The -1 default means a bundle without the key never starts the service.
                if (bundle.getInt("FRAGMENT_RESULT", -1) == 1) {
                    // Posting waits until the current main-thread message, this callback included,
                    // has finished before starting the service.
                    Handler(Looper.getMainLooper()).post { self.startClockService() }
                }
            }
            else -> {
                val key = MainFragment.TAG
                (target as MainFragment).setFragmentResult(key, Bundle().apply { putInt("FRAGMENT_RESULT", 1) })
            }
        }
    }
}
