/*
 * Wraps a starting string in a new StringBuilder for further appending.
 */
package util;

public final class Strings {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
