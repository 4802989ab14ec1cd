// Stand-in for androidx.core.app.RemoteInput: the type of an action's inputs (none are built here).
package androidx.core.app;

public final class RemoteInput {
}
