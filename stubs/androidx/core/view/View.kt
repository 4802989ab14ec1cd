// Stand-in for core-ktx's View extensions (updatePadding, updateLayoutParams).
package androidx.core.view

import android.view.View
import android.view.ViewGroup

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    setPadding(left, top, right, bottom)
}

/**
 * Changes the view's layout params in place and sets them back, so a new layout is requested.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}
