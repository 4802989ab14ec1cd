/*
 * Checks small app pieces one at a time. The pieces are the outlined text view's drawing, the
 * shadow painter's derived colours, the positive-count check that reports to the RxJava error
 * hook, and the main-looper handler. It also covers the single-instance factory's caching and
 * error wrapping, and the menu list's item spacing. Each test builds only what it needs on the
 * application that app() returns, and tests share nothing except the main looper and global hooks,
 * which they restore.
 */
package com.obrovia.floatingclock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import app.mainthread.MainThreadHandlerKt;
import app.rx.NoOpSubscription;
import app.ui.shadow.ShadowPainter;

import binding.ClockBinding;

import com.obrovia.floatingclock.ui.view.OutlineTextView;

import di.instance.SingleInstanceFactory;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.*;

public class LibraryPiecesTest extends AppTest {
    /**
     * Taken from the system display metrics; dp values in the assertions are scaled by it, e.g. 8
     * dp spacing becomes round(8 * DENSITY) px.
     */
    static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /**
     * exactly(300) gives a measure spec that forces a size of exactly 300 px.
     */
    static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void outlineTextViewStrokesThenFillsCentredText() {
        // The themed context lets the layout resolve theme attributes; with the light theme the
        // expected colours are the day ones.
        Context context = new ContextThemeWrapper(app(), R.style.Theme_FloatingClock_Light);
        // Inflated with no parent, so only the text view is measured and laid out, directly at 300
        // by 100.
        OutlineTextView view = LayoutInflater.from(context).inflate(R.layout.view_simple_clock, null)
                .findViewById(R.id.timeTextView);
        view.measure(exactly(300), exactly(100));
        view.layout(0, 0, 300, 100);
        List<String> drawn = new ArrayList<>();
        // Records every drawText call as text, x, y, style and colour, plus width for strokes, so
        // both the passes and their order are compared.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " " + x + " " + y + " " + paint.getStyle() + " " + paint.getColor()
                        + (paint.getStyle() == Paint.Style.STROKE ? " " + paint.getStrokeWidth() : ""));
            }
        });
        Paint paint = view.getPaint();
        // x centres the text: (300 - width) / 2. y puts the baseline where the glyph box's middle
        // lands on 50, half the height; with ascent -30 and descent 10 the baseline is 50 - (-10)
        // = 60.
        String at = "00:00:00 " + (300 - paint.measureText("00:00:00")) / 2 + " "
                + (50 - (paint.ascent() + paint.descent()) / 2);
        // Exactly two calls at the same point: first the stroke in the background colour, 2 dp
        // wide, then the fill in the text colour, so the fill covers the inner half of the
        // outline.
        assertEquals(List.of(at + " STROKE " + context.getColor(R.color.background_day) + " " + 2 * DENSITY,
                at + " FILL " + context.getColor(R.color.text_day)), drawn);
    }

    @Test
    public void shadowPainterDerivesAlphas() {
        ShadowPainter painter = new ShadowPainter();
        // From the opaque 0xFF123456, the RGB part is kept and only alpha changes: 0x44 for the
        // base and paint colours, 0x14 for light and 0x00 for dark.
        painter.updateColors(0xFF123456);
        assertArrayEquals(new int[] {0x44123456, 0x14123456, 0x00123456, 0x44123456}, new int[] {painter.shadowColor,
                painter.shadowColorLight, painter.shadowColorDark, painter.shadowPaint.getColor()});
    }

    @Test
    public void checkPositiveReportsNonPositive() {
        List<Throwable> errors = new ArrayList<>();
        // Errors go to the global RxJava hook and are collected instead of thrown; the finally
        // block restores the default hook even if an assertion fails.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Zero gives false and reports one IllegalArgumentException; one gives true and
            // reports nothing, so exactly one error is expected.
            assertFalse(NoOpSubscription.checkPositive(0));
            assertTrue(NoOpSubscription.checkPositive(1));
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(1, errors.size());
        assertEquals("n > 0 required but it was 0", errors.get(0).getMessage());
        assertTrue(errors.get(0) instanceof IllegalArgumentException);
    }

    @Test
    public void mainHandlerIsAsynchronous() {
        // The message is obtained plain, so only sending through this handler can make it
        // asynchronous.
        Handler handler = MainThreadHandlerKt.createMainHandler(Looper.getMainLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // Clears the pending message so it does not run during later tests on the shared main
        // looper.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Wraps a two-argument definition lambda in a SingleInstanceFactory typed to Object, so tests
     * can count or fail its runs.
     */
    static SingleInstanceFactory<Object> single(Function2<i5.h_2, f5.a_2, Object> definition) {
        return new SingleInstanceFactory<>(new a5.a_2<>(h5.a_2.c, Reflection.getOrCreateKotlinClass(Object.class), definition));
    }

    @Test
    public void singleInstanceFactoryCreatesOnceAndWrapsErrors() {
        x4.b_2 koin = new x4.b_2();
        List<String> logged = new ArrayList<>();
        // The DEBUG-level logger keeps every displayed message with its level, so the error entry
        // can be searched for afterwards.
        koin.c = new Logger(Level.DEBUG) {
            @Override
            public void display(Level level, String message) {
                logged.add(level + " " + message);
            }
        };
        ClockBinding context = new ClockBinding(koin, koin.a.b, null);
        // One-element array because the lambda can only capture effectively final locals.
        int[] runs = {0};
        SingleInstanceFactory<Object> factory = single((scope, parameters) -> ++runs[0]);
        // Both calls return the same object and the definition ran once, so the first result is
        // cached.
        assertSame(factory.create(context), factory.create(context));
        assertEquals(1, runs[0]);

        IllegalStateException boom = new IllegalStateException("boom");
        SingleInstanceFactory<Object> failing = single((scope, parameters) -> {
            throw boom;
        });
        // The definition's exception is wrapped in a RuntimeException whose message names the
        // definition and whose cause is the original. It is also logged at ERROR with its first
        // two stack frames, each on a tab-indented line.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> failing.create(context));
        assertEquals("Could not create instance for " + failing.definition, thrown.getMessage());
        assertSame(boom, thrown.getCause());
        assertTrue(logged.stream().anyMatch(m -> m.startsWith("ERROR ")
                && m.contains(boom + "\n\t" + boom.getStackTrace()[0] + "\n\t" + boom.getStackTrace()[1])));
    }

    @Test
    public void menuItemsGetSideAndBottomSpacingAndTheLastOneTheBarInset() {
        // Overlay permission is granted and the first-time flag is stored as false before the
        // activity is built, as in MenuTest.menu().
        ShadowSettings.setCanDrawOverlays(true);
        app().getSharedPreferences("MainActivity", 0).edit().putBoolean("is_first_time", false).commit();
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.mainMenuRecyclerView);
        // Runs posted work before the insets arrive, so the 48 px bottom bar inset is applied to
        // the built list.
        ShadowLooper.idleMainLooper();
        ((View) list.getParent()).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 48)).build());
        // Width is fixed at 400 and height is unspecified, so the measured height is all items
        // plus spacing plus the inset.
        list.measure(exactly(400), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 400, list.getMeasuredHeight());
        // 8 dp spacing in px, rounded as the layout would round it.
        int space = Math.round(8 * DENSITY);
        int top = list.getPaddingTop();
        // Items are checked top to bottom: each is inset 2 * space on both sides and starts one
        // space below the previous bottom, the first at the padding top.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            assertEquals(List.of(2 * space, top, 400 - 2 * space), List.of(item.getLeft(), item.getTop(), item.getRight()));
            top = item.getBottom() + space;
        }
        assertEquals(6, list.getChildCount());
        // After the loop, top is the last bottom plus one space; only the bar inset follows, e.g.
        // last bottom 900 with space 8 gives 908 + 48 = 956.
        assertEquals(top + 48, list.getMeasuredHeight());
    }
}
