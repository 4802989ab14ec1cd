// Stand-in for kotlin.text.StringsKt: startsWith.
package n4;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean C(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
