/*
 * Spreads the system bar insets over the main screen. The bottom inset becomes the spacing of the
 * menu's item decoration and the right inset the menu's right margin. The top and left insets
 * become margins of the view the listener is attached to.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies the system bar insets to the menu spacing and margins and consumes them.
 */
internal class InsetsPaddingListener(
    private val decoration: ConditionalSpacingDecoration,
    private val fragment: MainFragment
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val b = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        decoration.spacing = b.bottom
        val binding = fragment.binding!!
        // Decoration offsets are cached per item, so they must be invalidated for the new spacing
        // to show.
        val mainMenuRecyclerView = binding.mainMenuRecyclerView
        (mainMenuRecyclerView as RecyclerView).invalidateItemDecorations()
        (binding.mainMenuRecyclerView as RecyclerView).let {
            val rv = (it).layoutParams as ViewGroup.MarginLayoutParams
            rv.rightMargin = b.right
            (it).layoutParams = rv
        }
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = b.top
        mlp.leftMargin = b.left
        // Setting layoutParams again makes the view request a new layout, so the changed margins
        // take effect.
        view.layoutParams = mlp
        // Consuming the insets keeps child views from applying them a second time.
        return WindowInsetsCompat.CONSUMED
    }
}
