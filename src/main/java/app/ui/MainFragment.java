/*
 * Inflates the menu layout, fills a RecyclerView with six cards whose actions hold this fragment,
 * and adds spacing plus a bottom-inset decoration that InsetsPaddingListener adjusts. Work runs in
 * scope through LaunchBlock. On each view creation, kind 0 counts the stored clocks and asks for
 * the service when any exist. dispatchResult launches kind 1 to add a clock. startClockService
 * reads ClockAppState from clockState and skips the request when the service is already
 * initialized. The scope is cancelled in onDestroy.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ActivityCallbacks;
import app.clock.ClockAppState;
import app.clock.WindowBoundsHelper;
import app.clock.data.ClockDao;
import app.util.ViewLookup;

import callbacks.ResultCallbacks;

import com.obrovia.floatingclock.R;
import com.obrovia.floatingclock.persistence.ClockDatabase;

import databinding.MainFragmentBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The main menu: one card per action. Adding a clock asks MainActivity to start the service, waits
 * until it runs, then broadcasts ACTION_ADD_CLOCK (see AddClockContinuation).
 */
public final class MainFragment extends Fragment {
    public static final String TAG = MainFragment.class.getSimpleName();
    public MainFragmentBinding binding;
    /**
     * Resolved on the first getValue through ClockStateProvider; callers cast the result to
     * ClockAppState.
     */
    public final Lazy clockState = LazyKt.lazy(new ClockStateProvider(this));
    /**
     * Lives as long as the fragment; onDestroy cancels what is still running.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        View root = getLayoutInflater().inflate(R.layout.fragment_main, (ViewGroup) null, false);
        // Holds the ID being looked up, so the exception names whichever required view was missing
        // first.
        int missingId = R.id.mainMenuRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.mainMenuRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.particleAnchor;
            View particleAnchor = ViewLookup.findChildViewById(root, R.id.particleAnchor);
            if (particleAnchor != null) {
                this.binding = new MainFragmentBinding(root, recyclerView, particleAnchor);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Cards appear in the order they are added. last below is derived from this size, so
        // appending a card moves the bottom inset to the new last card.
        ArrayList<MainMenuItem> items = new ArrayList<>();
        items.add(new MainMenuItem(R.drawable.ic_menu_simple_clock, getString(R.string.menu_simple_clock_title),
                getString(R.string.menu_simple_clock_caption), new ModeOneAction(this)));
        items.add(new MainMenuItem(R.drawable.ic_menu_stopwatch, getString(R.string.menu_stopwatch_title),
                getString(R.string.menu_stopwatch_caption), new ModeThreeAction(this)));
        items.add(new MainMenuItem(R.drawable.ic_menu_analog_clock, getString(R.string.menu_analog_clock_title),
                getString(R.string.menu_analog_clock_caption), new ModeFourAction(this)));
        items.add(new MainMenuItem(R.drawable.ic_menu_countdown, getString(R.string.menu_countdown_title),
                getString(R.string.menu_countdown_caption), new ShowCountdownDialogAction(this)));
        items.add(new MainMenuItem(R.drawable.ic_menu_settings, getString(R.string.menu_settings_title),
                getString(R.string.menu_settings_caption), new OpenSettingsAction(this)));
        items.add(new MainMenuItem(R.drawable.ic_menu_about, getString(R.string.menu_about_title),
                getString(R.string.menu_about_caption), new OpenAboutAction(this)));
        RecyclerView recyclerView = (RecyclerView) this.binding.mainMenuRecyclerView;
        recyclerView.setAdapter(new MainMenuAdapter(items));
        // 8 dp in whole pixels, passed to the spacing decoration together with twice its value.
        int spacing = WindowBoundsHelper.dpToPx(8);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, spacing * 2));
        // The last card also clears the bottom system bar; InsetsPaddingListener sets the spacing.
        int last = items.size() - 1;
        // Starts with 0 extra space. The predicate matches only position last, which is 5 for six
        // cards, and the lambda adds the current space to that card's bottom offset.
        ConditionalSpacingDecoration bottomInset = new ConditionalSpacingDecoration(0, position -> position == last,
                (rect, space) -> {
                    rect.bottom += space;
                    return Unit.INSTANCE;
                });
        recyclerView.addItemDecoration(bottomInset);
        // Insets are taken from the fragment's root view. onDestroyView clears this listener
        // before binding is dropped.
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(bottomInset, this));
        // The countdown dialog is shown in the same manager as this fragment; its duration comes back
        // here.
        getParentFragmentManager().setFragmentResultListener(CountdownTimerDialog.TAG, this, new ResultCallbacks(2, this));
        // Kind 0 runs checkExistingClock on the main scope after each view creation.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(0, this, 0, null));
    }

    @Override
    public final void onDestroyView() {
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(this.binding.root, null);
        // binding is null from here until the next onCreateView, so the view tree is not kept
        // after it is destroyed.
        this.binding = null;
        this.D = true;
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy. A checkExistingClock suspended on the DAO then does
        // not resume to touch the fragment.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    /**
     * Asks MainActivity to start the service unless it already runs. True means the caller must
     * wait for ClockAppState.initialized.
     */
    public final boolean startClockService() {
        // Already initialized means the service runs, so no second start is requested.
        if (((ClockAppState) this.clockState.getValue()).initialized) {
            return false;
        }
        // ActivityCallbacks' fragment branch sends FRAGMENT_RESULT 1 under TAG, which MainActivity
        // answers by starting the service.
        new ActivityCallbacks(2, this).onFragmentResult(TAG, new Bundle(0));
        // true tells the caller that the service was not running when asked.
        return true;
    }

    /**
     * Adds a clock of the given menu mode (an internal clock code); extras go with the broadcast.
     */
    public final void dispatchResult(int mode, Bundle extras) {
        // Each call launches a separate kind 1 coroutine that captures mode and extras.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(1, this, mode, extras));
    }

    /**
     * Clocks stored earlier mean the service ran before: start it again, so they come back.
     */
    public static Object checkExistingClock(MainFragment mainFragment, Continuation continuation) {
        // A suspend state machine. A continuation of this type whose label has the sign bit set is
        // a resumption of this function, so it is reused after that bit is cleared. Anything else
        // is a fresh call that gets new state wrapping the caller's continuation.
        CheckExistingClockContinuation state;
        if (continuation instanceof CheckExistingClockContinuation
                && (((CheckExistingClockContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CheckExistingClockContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CheckExistingClockContinuation(mainFragment, continuation);
        }
        Object result = state.result;
        Object count;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label 0 is the first entry. The fragment is saved in state because a resume
                // brings back only the continuation.
                ClockDao dao = ClockDatabase.Companion.getInstance(mainFragment.requireContext()).getClockDao();
                state.savedFragment = mainFragment;
                state.label = 1;
                // label is set to 1 before the call, so a resume lands in case 1 with the count in
                // state.result.
                count = dao.countClocks(state);
                // The DAO suspended: the marker is returned now, and the count arrives later
                // through case 1.
                if (count == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return count;
                }
                break;
            case 1:
                mainFragment = state.savedFragment;
                ResultKt.throwOnFailure(result);
                // On resume the count is the DAO's result; throwOnFailure has already rethrown a
                // failed query.
                count = result;
                break;
            default:
                // Any other label means the continuation was resumed out of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Zero stored clocks leave the service alone. A count of 3, for example, calls
        // startClockService, which itself does nothing if the service is initialized.
        if (((Number) count).intValue() > 0) {
            mainFragment.startClockService();
        }
        return Unit.INSTANCE;
    }

    /**
     * Coroutine bodies launched on scope: kind 0 checks for stored clocks, any other adds a clock.
     */
    static final class LaunchBlock extends Lambda implements Function2 {
        final int kind;
        final MainFragment fragment;
        final int mode;
        final Bundle extras;

        LaunchBlock(int kind, MainFragment fragment, int mode, Bundle extras) {
            super(2);
            this.kind = kind;
            this.fragment = fragment;
            this.mode = mode;
            this.extras = extras;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // invoke receives the coroutine's scope and continuation. The continuation is passed
            // on so the body can suspend and resume.
            if (this.kind == 0) {
                return checkExistingClock(this.fragment, (Continuation) continuation);
            }
            // Any kind other than 0 adds a clock of mode with extras.
            return AddClockContinuationKt.addClockContinuation(this.fragment, this.mode, this.extras, (Continuation) continuation);
        }
    }
}
