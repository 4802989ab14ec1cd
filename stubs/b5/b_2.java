// Stand-in for Koin's exceptions (already started, definition override, no definition, instance creation) merged into one.
package b5;

public final class b_2 extends RuntimeException {
    // The int told the merged exception classes apart; nothing reads it.
    public b_2(String message, int kind) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
