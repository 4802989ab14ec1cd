/*
 * Supplies an anti-aliased Paint to AnalogClockFace's lazy. INSTANCE holds no state and can be
 * shared, because each invoke creates a new Paint.
 */
package app.animation;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    public PaintFactory() {
        super(0);
    }

    public static final PaintFactory INSTANCE = new PaintFactory();
}
