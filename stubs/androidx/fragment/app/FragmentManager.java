// Stand-in for androidx.fragment.app.FragmentManager: holds an activity's (or a fragment's child) fragments and drives them.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    private static final String CLASS = "class";
    private static final String CONTAINER = "container";
    private static final String TAG = "tag";
    private static final String CHILDREN = "children";
    /** Listener removals per owner, run when that owner (activity or fragment) is destroyed. */
    private static final Map<Object, List<Runnable>> OWNED = new HashMap<>();

    final FragmentActivity activity;
    /** The fragment whose child manager this is, or null for the activity's own. */
    final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();
    private final HashMap<String, FragmentResultListener> listeners = new HashMap<>();
    private final HashMap<String, Bundle> results = new HashMap<>();
    /** Fragments saved by the previous activity instance, not yet restored. */
    ArrayList<Bundle> saved;
    /** Restored fragments whose view waits for the host's. */
    private final Map<Fragment, Bundle> unshown = new LinkedHashMap<>();
    boolean created;
    boolean resumed;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public void setFragmentResultListener(String requestKey, Object lifecycleOwner, FragmentResultListener listener) {
        listeners.put(requestKey, listener);
        OWNED.computeIfAbsent(lifecycleOwner, o -> new ArrayList<>()).add(() -> listeners.remove(requestKey, listener));
        // A stored result is delivered at once, whatever the owner's state, unlike AndroidX, which
        // waits until the owner is at least started.
        Bundle result = results.remove(requestKey);
        if (result != null) {
            listener.onFragmentResult(requestKey, result);
        }
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        // A registered listener gets the result at once even if its owner is not started, unlike
        // AndroidX, which stores the result until then.
        FragmentResultListener listener = listeners.get(requestKey);
        if (listener != null) {
            listener.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    static void ownerDestroyed(Object owner) {
        List<Runnable> removals = OWNED.remove(owner);
        if (removals != null) {
            removals.forEach(Runnable::run);
        }
    }

    /** A child manager can take fragments once its parent has a view. */
    private boolean isCreated() {
        return parent == null ? created : parent.view != null;
    }

    private boolean isResumed() {
        return parent == null ? resumed : parent.resumed;
    }

    void commit(BackStackRecord record) {
        // The commit runs at once once the host is created, unlike AndroidX, which schedules it on
        // the main thread and throws if state was already saved.
        if (isCreated()) {
            record.run();
        } else {
            pending.add(record);
        }
    }

    /** Runs what waited for the host: restored fragments first, then queued commits. */
    void start() {
        if (!isCreated()) {
            return;
        }
        restore();
        for (Fragment f : new ArrayList<>(unshown.keySet())) {
            show(f, unshown.remove(f));
        }
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    private void restore() {
        if (saved != null) {
            ArrayList<Bundle> records = saved;
            saved = null;
            for (Bundle record : records) {
                add(instantiate(record.getString(CLASS)), record.getInt(CONTAINER), record.getString(TAG), record);
            }
        }
    }

    private Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className, true, activity.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    ArrayList<Bundle> save() {
        ArrayList<Bundle> records = new ArrayList<>();
        // Each record keeps only the class, container, tag and child records, so the fragment's
        // own saved state is lost, unlike AndroidX, which saves and restores it.
        for (Fragment f : fragments) {
            Bundle record = new Bundle();
            record.putString(CLASS, f.getClass().getName());
            record.putInt(CONTAINER, f.containerId);
            record.putString(TAG, f.tag);
            if (f.childManager != null) {
                record.putParcelableArrayList(CHILDREN, f.childManager.save());
            }
            records.add(record);
        }
        return records;
    }

    void replace(int containerId) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.containerId == containerId) {
                remove(f);
            }
        }
    }

    void add(Fragment f, int containerId, String tag, Bundle state) {
        f.manager = this;
        f.containerId = containerId;
        f.tag = tag;
        f.A = false;
        fragments.add(f);
        f.onCreate(state);
        // As in AndroidX, saved children are back in the child manager before this fragment's view is made.
        ArrayList<Bundle> children = state == null ? null : state.getParcelableArrayList(CHILDREN);
        if (children != null) {
            FragmentManager child = f.getChildFragmentManager();
            child.saved = children;
            child.restore();
        }
        if (isCreated()) {
            show(f, state);
        } else {
            unshown.put(f, state);
        }
    }

    /** Makes f's view, then its children's. */
    private void show(Fragment f, Bundle state) {
        f.createView(f.containerId == 0 ? null : container(f.containerId), state);
        if (f.view != null && f.childManager != null) {
            f.childManager.start();
        }
        if (isResumed()) {
            resume(f);
        }
    }

    private ViewGroup container(int id) {
        View v = parent == null ? activity.findViewById(id) : parent.view.findViewById(id);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) v;
    }

    private void resume(Fragment f) {
        if (!f.resumed) {
            f.resumed = true;
            f.onResume();
        }
        if (f.childManager != null) {
            f.childManager.dispatchResume();
        }
    }

    private void pause(Fragment f) {
        if (f.childManager != null) {
            f.childManager.dispatchPause();
        }
        if (f.resumed) {
            f.resumed = false;
            f.onPause();
        }
    }

    void remove(Fragment f) {
        if (!fragments.remove(f)) {
            return;
        }
        f.A = true;
        pause(f);
        if (f.childManager != null) {
            f.childManager.dispatchDestroy();
        }
        f.destroyView();
        f.onDestroy();
        ownerDestroyed(f);
        f.manager = null;
    }

    void dispatchResume() {
        new ArrayList<>(fragments).forEach(this::resume);
    }

    void dispatchPause() {
        new ArrayList<>(fragments).forEach(this::pause);
    }

    void dispatchDestroy() {
        new ArrayList<>(fragments).forEach(this::remove);
    }
}
