// Stand-in for core-ktx's bundleOf, for the value types the app puts in results.
package androidx.core.os

import android.os.Bundle
import android.os.Parcelable

/**
 * Only null, Long, Int, String, Boolean, Bundle and Parcelable values are put here; any other
 * type, such as Double, throws, unlike core-ktx, which accepts it.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> bundle.putString(key, null)
            is Long -> bundle.putLong(key, value)
            is Int -> bundle.putInt(key, value)
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            else -> throw IllegalArgumentException(
                "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
            )
        }
    }
    return bundle
}
