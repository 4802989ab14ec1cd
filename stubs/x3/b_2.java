// Stand-in for kotlin.Lazy under its shrunk name; it is a kotlin.Lazy so both kinds of caller take it.
package x3;

import kotlin.Lazy;

public interface b_2<T> extends Lazy<T> {
}
