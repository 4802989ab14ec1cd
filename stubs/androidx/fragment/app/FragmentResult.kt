// Stand-in for fragment-ktx's Fragment.setFragmentResult.
@file:JvmName("FragmentKt")

package androidx.fragment.app

import android.os.Bundle

/**
 * Sends [result] under [requestKey] to the manager this fragment is in.
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}
