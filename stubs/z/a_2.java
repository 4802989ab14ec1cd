// Stand-in for a shrunk ContextCompat (z.a_2): system services by class.
package z;

import android.content.Context;

public class a_2 {
    /** getSystemService */
    public static <T> T c(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
