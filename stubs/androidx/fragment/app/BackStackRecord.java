// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction (replace/add), run by commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    private record Op(int containerId, Fragment fragment, String tag, boolean replace) {}

    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace: the fragments already in the container go, then this one is added. */
    public BackStackRecord d(int containerViewId, Fragment fragment) {
        ops.add(new Op(containerViewId, fragment, null, true));
        return this;
    }

    BackStackRecord add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(containerViewId, fragment, tag, false));
        return this;
    }

    /** commit: runs at once while the host is created, else when it is. */
    public void g() {
        manager.commit(this);
    }

    void run() {
        for (Op op : ops) {
            if (op.replace) {
                manager.replace(op.containerId);
            }
            manager.add(op.fragment, op.containerId, op.tag, null);
        }
    }
}
