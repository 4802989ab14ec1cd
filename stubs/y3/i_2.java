// Stand-in for kotlin.collections.EmptyMap: the shared empty map.
package y3;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class i_2 {
    public static final Map b = MapsKt.emptyMap();

    private i_2() {
    }
}
