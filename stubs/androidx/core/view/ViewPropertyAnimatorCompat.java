// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat: only the value type of ViewCompat's map.
package androidx.core.view;

public final class ViewPropertyAnimatorCompat {
}
