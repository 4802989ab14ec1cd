/*
 * Inflates the bin layout, requires both fadeView and slideView, and listens to the root's own
 * layout changes. attach adds the root to the window manager as a translucent overlay that takes
 * neither focus nor touches, and detach removes it only while it is attached. fadeIn and fadeOut
 * run a 200 ms animator toward 1 or 0 whose update listeners get this object. Size changes of the
 * root are sent to appState.screenBounds.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.animation.FadeScaleUpdateListener;
import app.animation.ScaleFadeUpdateListener;
import app.clock.ClockAppState;
import app.util.ViewLookup;

import com.obrovia.floatingclock.R;

/**
 * The bin: a full-screen, untouchable window whose bottom-centre area deletes a clock dropped on
 * it. It fades in while a clock is dragged. Its size is the screen's, so each layout publishes it
 * to appState.screenBounds, which the clocks wait for.
 */
public final class ClockFadeTarget implements View.OnLayoutChangeListener {
    public final ClockAppState appState;
    public final FrameLayout root;
    public final View fadeView;
    public final View slideView;
    public float progress;

    public ClockFadeTarget(Context context, ClockAppState appState) {
        this.appState = appState;
        View view = LayoutInflater.from(context).inflate(R.layout.view_clock_fade_target, null, false);
        // missingId always names the view being looked up, so the exception reports the first
        // required view that was absent.
        int missingId = R.id.fadeView;
        View fade = ViewLookup.findChildViewById(view, R.id.fadeView);
        if (fade != null) {
            missingId = R.id.slideView;
            View slide = ViewLookup.findChildViewById(view, R.id.slideView);
            if (slide != null) {
                this.root = (FrameLayout) view;
                this.fadeView = fade;
                this.slideView = slide;
                this.root.addOnLayoutChangeListener(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void attach(WindowManager windowManager) {
        // MATCH_PARENT in both directions. Type 2038 is TYPE_APPLICATION_OVERLAY from API 26, and
        // 2002 is TYPE_PHONE before that. Format -3 is PixelFormat.TRANSLUCENT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, -3);
        windowManager.addView(this.root, params);
    }

    public final void detach(WindowManager windowManager) {
        // removeViewImmediate throws for a view that is not attached, so this check lets detach
        // run before attach or twice.
        if (this.root.isAttachedToWindow()) {
            windowManager.removeViewImmediate(this.root);
        }
    }

    public final void fadeIn() {
        // The start is the last target, not the value on screen, because progress jumps to the
        // target at once. A fadeIn during a running fadeOut therefore starts from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, 1.0F);
        animator.addUpdateListener(new FadeScaleUpdateListener(1, this));
        animator.setDuration(200L);
        animator.start();
        // Set at once rather than per frame, so the next call sees the finished state even while
        // this animation still runs.
        this.progress = 1.0F;
    }

    public final void fadeOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, 0.0F);
        animator.addUpdateListener(new ScaleFadeUpdateListener(1, this));
        animator.setDuration(200L);
        animator.start();
        this.progress = 0.0F;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Size comes from the new edges: left 0 and right 1080 give a width of 1080.
        int width = right - left;
        int height = bottom - top;
        // Only a real change of size is published, so subscribers are not woken on every layout.
        if (width > 0 && height > 0 && (width != oldRight - oldLeft || height != oldBottom - oldTop)) {
            this.appState.screenBounds.c(new Rect(0, 0, width, height));
        }
    }
}
