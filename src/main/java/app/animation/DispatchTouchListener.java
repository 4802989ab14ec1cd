/*
 * Touch handler shared by two kinds of targets, chosen by kind. Kind 0 drags a ClockOverlay
 * window: touch-down records the finger offset and reports drag start, a move repositions the
 * window clamped to the screen, and up, cancel or outside reports drag end. Any other kind reacts
 * only to a release on a different target. Every path returns false, so the view's own touch
 * handling still runs.
 */
package app.animation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;

import kotlin.math.MathKt;

public final class DispatchTouchListener implements View.OnTouchListener {

    private static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    private static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    private static final int ACTION_UP = MotionEvent.ACTION_UP;
    private static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    public final int kind;
    public final Object target;

    public DispatchTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                ClockOverlay mico = (ClockOverlay) target;
                int action = event.getAction();
                if (action != DispatchTouchListener.ACTION_DOWN) {
                    if (action != DispatchTouchListener.ACTION_UP) {
                        if (action == DispatchTouchListener.ACTION_MOVE) {
                            try {
                                // The new top-left corner is the finger position minus the grab
                                // offset. For example, offset (20, 30) with the finger at (500,
                                // 400) gives (480, 370).
                                int x = MathKt.roundToInt(event.getRawX() - mico.dragOffsetX);
                                int y = MathKt.roundToInt(event.getRawY() - mico.dragOffsetY);

                                if (x < 0) {
                                    x = 0;

                                } else if (view.getWidth() + x > mico.appState.getWidth()) {
                                    x = mico.appState.getWidth() - view.getWidth();
                                }

                                if (y < 0) {
                                    y = 0;

                                } else if (view.getHeight() + y > mico.appState.getHeight()) {
                                    y = mico.appState.getHeight() - view.getHeight();
                                }

                                mico.getLayoutParams().x = x;
                                mico.getLayoutParams().y = y;
                                // windowManager is null before show, in which case only the stored
                                // params change.
                                ViewManager manager = mico.windowManager;
                                if (manager != null) {
                                    manager.updateViewLayout(view, mico.getLayoutParams());
                                }
                            } catch (Exception e) {
                                // ignored
                            }

                            return false;
                        }
                        // ACTION_UP falls through to this point together with CANCEL and OUTSIDE,
                        // and all three end the drag. Other actions, including multi-pointer ones
                        // whose getAction value carries a pointer index, are ignored.
                        if (action != DispatchTouchListener.ACTION_CANCEL && action != MotionEvent.ACTION_OUTSIDE) {
                            return false;
                        }
                    }

                    ClockOverlay.ClockOverlayListener listener = mico.listener;
                    if (listener != null) {
                        listener.onDragEnd(mico);
                    }
                } else {
                    try {
                        // Measured against the current window corner, so later moves keep the
                        // finger at the same spot within the window.
                        mico.dragOffsetX = MathKt.roundToInt(event.getRawX() - mico.getLayoutParams().x);
                        mico.dragOffsetY = MathKt.roundToInt(event.getRawY() - mico.getLayoutParams().y);

                        ClockOverlay.ClockOverlayListener listener = mico.listener;
                        if (listener != null) {
                            listener.onDragStart(mico);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }

                return false;
            }
            default: {
                u2.j_2 mico1 = (u2.j_2) target;
                // Acts on release only. Field o holds the System.currentTimeMillis value from the
                // previous release. If more than 300 ms have passed, or the difference is
                // negative, m is cleared before u() runs. Afterward m is set and o is refreshed.
                if (event.getAction() == DispatchTouchListener.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - mico1.o;
                    if (elapsed < 0L || elapsed > 300L) {
                        mico1.m = false;
                    }
                    mico1.u();
                    mico1.m = true;
                    mico1.o = System.currentTimeMillis();
                }

                return false;
            }
        }
    }
}
