package app.animation;

import android.graphics.Paint;

/**
 * Each call returns a new anti-aliased Paint, which keeps the round face and the angled hands
 * smooth.
 */
public final class PaintFactory extends h4.f_2 implements g4.a_2 {
    @Override
    public final Object i() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    public PaintFactory() {
        super(0);
    }

    public static final PaintFactory INSTANCE = new PaintFactory();
}
