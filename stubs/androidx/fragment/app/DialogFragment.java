// Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view is shown in an android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).add(0, this, tag).g();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    /** Removing the fragment dismisses the dialog (see destroyView). */
    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) {
            manager.remove(this);
        }
    }

    public final Dialog getDialog() {
        return dialog;
    }

    @Override
    void createView(ViewGroup container, Bundle state) {
        dialog = onCreateDialog(state);
        View v = onCreateView(getLayoutInflater(), null, state);
        if (v != null) {
            view = v;
            dialog.setContentView(v);
            onViewCreated(v, state);
        }
        // Back or cancel closes the dialog on its own; the fragment goes with it.
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
        dialog.show();
    }

    @Override
    void destroyView() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.destroyView();
        dialog = null;
    }
}
