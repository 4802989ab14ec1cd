// Stand-in for io.reactivex.rxjava3.internal.util.NotificationLite: the markers a subject stores instead of a value.
package q3;

public enum c {
    COMPLETE;

    /** Stored when the source ended with an error. */
    public static final class b_2 {
        public final Throwable error;

        public b_2(Throwable error) {
            this.error = error;
        }
    }
}
