@file:JvmName("WindowBoundsHelper")

package app.clock

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.getSystemService
import kotlin.math.roundToInt
import kotlin.system.exitProcess
import util.Units

/**
 * Density-independent pixels to whole pixels of the device's display.
 */
fun dpToPx(dp: Int): Int = Units.toFloatValue(dp).roundToInt()

/**
 * Whether the app may draw over other apps; below API 23 the permission is granted at install.
 */
fun isEnabled(context: Context): Boolean =
    Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)

/**
 * Bounds of the window that [context] belongs to, or of the whole display before API 30.
 */
fun getWindowBounds(context: Context): Rect {
    val windowManager = context.getSystemService<WindowManager>()!!
    if (Build.VERSION.SDK_INT >= 30) {
        return windowManager.currentWindowMetrics.bounds
    }
    val size = Point()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealSize(size)
    return Rect(0, 0, size.x, size.y)
}

/**
 * Starts the launcher activity in a fresh task and ends this process, so the new one starts with
 * the saved theme.
 */
fun restartApp(context: Context): Nothing {
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    context.startActivity(Intent.makeRestartActivityTask(launch.component))
    exitProcess(0)
}
