/*
 * Holds the paints, path and colors for drawing a shadow, with fixed gradient stop positions
 * shared by every instance. updateColors derives three shades of one color and puts the strongest
 * on shadowPaint. The constructor starts from opaque black and builds the blur and outline paints.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] INNER_COLORS;
    public static final float[] INNER_STOPS;
    public static final int[] OUTER_COLORS;
    public static final float[] OUTER_STOPS;

    public final Path path = new Path();

    public final Paint shadowPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint outlinePaint;
    public int shadowColor;
    public int shadowColorLight;
    public int shadowColorDark;

    static {
        float[] fArr = new float[3];
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;

        INNER_STOPS = fArr;
        float[] fArr2 = new float[4];
        fArr2[0] = 0.0f;
        // The outer stops repeat 0.0, so the first two outer colors sit at the same position.
        fArr2[1] = 0.0f;
        fArr2[2] = 0.5f;
        fArr2[3] = 1.0f;

        OUTER_STOPS = fArr2;

        // The color arrays get one slot per stop, 3 inner and 4 outer, and are left at 0 here.
        INNER_COLORS = new int[3];

        OUTER_COLORS = new int[4];
    }

    // Derives the colors from the given one with alphas 68, 20 and 0
    public final void updateColors(int color) {
        // Only alpha changes and the RGB is kept, so opaque black 0xFF000000 gives 0x44000000,
        // 0x14000000 and 0x00000000.
        this.shadowColor = ColorUtils.setAlphaComponent(color, 68);
        this.shadowColorLight = ColorUtils.setAlphaComponent(color, 20);
        this.shadowColorDark = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.shadowColor);
    }

    public ShadowPainter() {
        this.updateColors(0xFF000000);

        // Color 0 is fully transparent.
        this.fillPaint.setColor(0);

        // Flag 4 is Paint.DITHER_FLAG; outlinePaint copies this paint after its style is set to
        // FILL, so it starts as a dithered fill paint too.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.outlinePaint = new Paint(this.blurPaint);
    }
}
