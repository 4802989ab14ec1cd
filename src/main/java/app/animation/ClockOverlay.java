/*
 * Base class for floating clock windows placed through a WindowManager. A subclass supplies the
 * view and the timing hooks. show adds the view, and once it is attached, ShowOverlayRunnable
 * centers it on the saved position and animateAlpha fades it in. DispatchTouchListener drags the
 * window by mutating the same lazily built LayoutParams. A non-null startTime means running: start
 * sets it, while hide and subclass stop paths clear it and stamp endTime, with listener callbacks
 * reporting each change. saveState turns the window position back into a center point.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.clock.ClockAppState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import type.ClockType;
import app.clock.data.ClockData;


import java.util.Date;
import java.util.WeakHashMap;

@SuppressLint({"ClickableViewAccessibility"})
public abstract class ClockOverlay {

    // Built once by LayoutParamsFactory. The same instance is mutated by dragging and positioning
    // and then handed to the window manager.
    private final Lazy layoutParams;
    private final float targetAlpha;
    public final ClockAppState appState;
    public final int clockType;
    public final DispatchTouchListener touchListener;

    // Animates alpha from its current value to the value now held by appState.opacityValue. If
    // that holder has no value, checkNotNull throws before any animation starts.
    public static final void animateAlpha(ClockOverlay clockOverlay) {
        float[] values = new float[2];
        values[0] = clockOverlay.getView().getAlpha();
        Object value = clockOverlay.appState.opacityValue.b.get();
        // A completed or failed subject holds no current value
        if (value == q3.c.COMPLETE || value instanceof q3.c.b_2) {
            value = null;
        }
        Intrinsics.checkNotNull(value);
        values[1] = ((Number) value).floatValue();
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new ScaleFadeUpdateListener(0, clockOverlay));
        animator.setInterpolator(new AccelerateInterpolator());
        // Fade-in takes 200 ms. hide fades out faster, in 150 ms.
        animator.setDuration(200L);
        animator.start();
    }

    public final ClockData clockData;
    public final String clockName;
    public WindowManager windowManager;
    // Epoch milliseconds taken from appState.getCurrentTime. A null startTime is the stopped state
    // that isRunning tests.
    public Long startTime;
    public Long endTime;
    // Offset from the window's top-left corner to the finger at touch-down. Subtracting it during
    // moves keeps the grab point under the finger.
    public int dragOffsetX;
    public int dragOffsetY;
    // Null until show runs, and reset to null by remove. Every caller in this class and in
    // DispatchTouchListener checks it for null before use.
    public ClockOverlayListener listener;

    public final boolean isRunning() {
        return this.startTime != null;
    }

    public float getTargetAlpha() {
        return this.targetAlpha;
    }

    public abstract View getView();

    public abstract void onStarting();

    public abstract void onStarted();

    public abstract void updateTime(Date currentTime);

    public final void show(WindowManager windowManager, ClockOverlayListener listener) {
        this.windowManager = windowManager;
        this.listener = listener;
        this.getView().setOnTouchListener(this.touchListener);
        // Starts fully transparent, so nothing is visible at the wrong position before
        // ShowOverlayRunnable places the window and fades it in.
        this.getView().setAlpha(0.0F);
        View view = this.getView();
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // An attached view can be positioned right away. Otherwise positioning waits for the
        // attach callback that addView below triggers.
        if (ViewCompat.isAttachedToWindow(view)) {
            this.getView().post(new ShowOverlayRunnable(this, windowManager, listener));
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener(view, this, windowManager, listener));
        }

        // addView triggers the attach. The listener is registered before the add, so the callback
        // cannot be missed. Any exception from addView is swallowed.
        if (!this.getView().isAttachedToWindow()) {
            try {
                windowManager.addView(this.getView(), this.getLayoutParams());
            } catch (Exception e) {
            }
        }
    }

    public ClockData saveState() {
        String clockName = this.clockName;
        int type = ClockType.value(this.clockType);
        Long startTime = this.startTime;
        Long endTime = this.endTime;
        // Stores the window's center, not its corner. For example, x 100 and width 200 give
        // centerX 200. ShowOverlayRunnable reverses this by subtracting half the measured width.
        int centerX = this.getLayoutParams().x + this.getView().getWidth() / 2;
        int centerY = this.getLayoutParams().y + this.getView().getHeight() / 2;
        return new ClockData(clockName, type, startTime, endTime, centerX, centerY);
    }

    // Fades to transparent over 150 ms. When the fade ends, it stops the clock and reports
    // onHidden and then onRemoved. The view itself stays in the window manager until remove is
    // called.
    public final void hide() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.getView().getAlpha(), 0.0F);
        animator.addUpdateListener(new FadeScaleUpdateListener(0, this));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ClockOverlay overlay = ClockOverlay.this;
                overlay.startTime = null;
                overlay.endTime = overlay.appState.getCurrentTime().getTime();
                ClockOverlay.ClockOverlayListener listener = overlay.listener;
                if (listener != null) {
                    listener.onHidden(overlay);
                }

                // Re-read after onHidden, so that if onHidden cleared the listener (as remove
                // does), onRemoved is not delivered.
                listener = overlay.listener;
                if (listener != null) {
                    listener.onRemoved(overlay);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(150L);
        animator.start();
    }

    // Drops the listener and touch handler before removing the view, so no callbacks or drags
    // reach this overlay afterward. removeViewImmediate detaches synchronously. Errors are
    // swallowed.
    public final void remove(WindowManager windowManager) {
        this.windowManager = windowManager;
        this.listener = null;
        this.getView().setOnTouchListener(null);

        if (this.getView().isAttachedToWindow()) {
            try {
                windowManager.removeViewImmediate(this.getView());
            } catch (Exception e) {
            }
        }
    }

    // Order matters: startTime is set first, so listeners and hooks already see isRunning() as
    // true. onAttached is called before onStarting and onStarted.
    public final void start() {
        Date currentTime = appState.getCurrentTime();
        startTime = currentTime.getTime();
        ClockOverlayListener listener = this.listener;
        if (listener != null) {
            listener.onAttached(this);
        }

        onStarting();
        onStarted();
    }

    public interface ClockOverlayListener {
        void onDragStart(ClockOverlay overlay);
        void onDragEnd(ClockOverlay overlay);
        void onHidden(ClockOverlay overlay);
        void onAttached(ClockOverlay overlay);
        void onRemoved(ClockOverlay overlay);
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return (WindowManager.LayoutParams) this.layoutParams.getValue();
    }

    // Restores the start and stop times from the saved data, so a clock saved while running is
    // running again straight after construction.
    public ClockOverlay(Context context, ClockAppState appState, int clockType, ClockData clockData) {
        this.appState = appState;
        this.clockType = clockType;
        this.clockData = clockData;
        LayoutParamsFactory layoutParamsFactory = new LayoutParamsFactory(this);
        this.layoutParams = LazyKt.lazy(layoutParamsFactory);
        this.targetAlpha = 1.0F;
        this.clockName = clockData.clockId;
        this.touchListener = new DispatchTouchListener(0, this);
        this.startTime = clockData.startTime;
        this.endTime = clockData.stopTime;
    }
}
