/*
 * Draws a fixed-size round analog clock: a theme-colored ring, twelve tick marks, and hour, minute
 * and second hands. Callers store fractional time values through the setters, which only assign
 * fields and never invalidate, and onDraw reads all three fields on every pass. onDraw converts
 * each value to an angle measured clockwise from 12 o'clock. One lazily created Paint is reused
 * for every shape, so each drawing step sets its own color, style and width first. The view clips
 * itself to a circular outline and casts a shadow through elevation.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.clock.WindowBoundsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalogClockFace extends View {
    /**
     * Hour position on a 12-step dial, with fractions allowed: 3.5 puts the hand halfway between 3
     * and 4. Values of 12 or more wrap around, because only the angle's cosine and sine are used.
     */
    public float hours;
    public float minutes;
    public float seconds;

    /**
     * Holds a Paint built by PaintFactory on first access. Every draw call in onDraw shares this
     * one Paint and mutates it in place.
     */
    public final Lazy paintLazy;
    public final int backgroundColor;
    public final int primaryColor;
    public final int handColor;
    public final int secondHandColor;

    /**
     * Side length in pixels of both the measured view and the circular outline. radius is half of
     * it and is the center coordinate for every shape.
     */
    public static final int faceSize = WindowBoundsHelper.dpToPx(56);
    public static final float radius = faceSize / 2.0f;
    public static final int strokeWidth = WindowBoundsHelper.dpToPx(4);

    /**
     * Hand lengths are fractions of the inner radius, which is the radius minus the ring. For
     * example, with faceSize 112 px and strokeWidth 8 px: radius is 56, inner radius is 48, hour
     * hand 24, minute hand 38.4, second hand about 40.
     */
    public static final float hourHandLength = (radius - strokeWidth) * 0.5f;
    public static final float minuteHandLength = (radius - strokeWidth) * 0.8f;
    public static final float secondHandLength = (radius - strokeWidth) * 0.8333333f;

    private final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    public final float getHours() {
        return this.hours;
    }

    public final void setHours(float hours) {
        this.hours = hours;
    }

    public final float getMin() {
        return this.minutes;
    }

    public final void setMin(float minutes) {
        this.minutes = minutes;
    }

    public final float getSec() {
        return this.seconds;
    }

    public final void setSec(float seconds) {
        this.seconds = seconds;
    }

    public AnalogClockFace(Context context) {
        super(context);
        PaintFactory paintFactory = PaintFactory.INSTANCE;
        this.paintLazy = LazyKt.lazy(paintFactory);
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, value.data holds the final color. The same TypedValue is
        // reused, so the background color is copied out before the second resolve overwrites it.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        this.backgroundColor = value.data;
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        this.primaryColor = value.data;
        this.handColor = this.primaryColor;
        // A fixed ARGB constant, independent of the theme, unlike the other colors.
        this.secondHandColor = -65536;
        // The outline and clipToOutline together crop drawing to the circle and give the elevation
        // shadow a round shape.
        this.setOutlineProvider(new CircleOutlineProvider(faceSize, faceSize));
        this.setClipToOutline(true);
        this.setElevation((float) WindowBoundsHelper.dpToPx(4));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = faceSize;
        super.onMeasure(size, size);
        // Forces a faceSize square regardless of the parent's constraints, replacing whatever
        // super.onMeasure computed.
        this.setMeasuredDimension(size, size);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getPaint().setColor(this.primaryColor);
        getPaint().setStyle(Paint.Style.FILL);
        // Fills the full disk in the primary color. The background disk drawn next is inset by
        // strokeWidth, leaving a primary-colored ring of that thickness.
        canvas.drawCircle(radius, radius, radius, getPaint());

        getPaint().setColor(this.backgroundColor);
        getPaint().setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius, radius, radius - strokeWidth, getPaint());

        // Hour marks
        for (int number = 1; number < 13; ++number) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeCap(Paint.Cap.ROUND);
            getPaint().setColor(this.primaryColor);
            getPaint().setStrokeWidth(WindowBoundsHelper.dpToPx(1));
            // Subtracting 90° puts 12 at the top, because canvas angles start at the positive
            // x-axis and y grows downward. For example, number 3 gives 0 rad and points right, and
            // 12 gives -90° and points up.
            double angle = Math.toRadians(number / 12.0 * 360.0 - 90);
            double center = radius;
            double ring = strokeWidth;
            // Each tick runs from radius − 1.6·ring to radius − 1.5·ring. That is a segment only
            // 0.1·ring long, so the round caps make each tick look mostly like a dot.
            double startLength = center - 1.6 * ring;
            double startX = Math.cos(angle) * startLength + center;
            double startY = Math.sin(angle) * startLength + center;
            double endLength = center - ring * 1.5;
            canvas.drawLine((float) startX, (float) startY, (float) (Math.cos(angle) * endLength + center),
                    (float) (Math.sin(angle) * endLength + center), getPaint());
        }

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeCap(Paint.Cap.ROUND);
        getPaint().setColor(handColor);
        getPaint().setStrokeWidth((float) strokeWidth);
        // hours/12 of a turn. For example, hours 3.5 gives 105° − 90° = 15°, slightly below the
        // rightward direction.
        double hourAngle = Math.toRadians(this.hours / 12.0 * 360.0 - 90);
        canvas.drawLine(
            radius,
            radius,
            (float) (Math.cos(hourAngle) * hourHandLength + radius),
            (float) (Math.sin(hourAngle) * hourHandLength + radius),
            this.getPaint()
        );
        this.getPaint().setColor(this.handColor);
        this.getPaint().setStrokeWidth((float) strokeWidth);
        // minutes/60 of a turn. For example, minutes 15 gives 0° and points right.
        double minuteAngle = Math.toRadians(this.minutes / 60.0 * 360.0 - 90);
        canvas.drawLine(
            radius,
            radius,
            (float) (Math.cos(minuteAngle) * minuteHandLength + radius),
            (float) (Math.sin(minuteAngle) * minuteHandLength + radius),
            this.getPaint()
        );
        this.getPaint().setColor(this.secondHandColor);
        // The second hand is a quarter of the ring's width and uses its own color. This is why
        // color and width are reset here after the minute hand.
        this.getPaint().setStrokeWidth((float) strokeWidth / 4);
        double secondAngle = Math.toRadians(this.seconds / 60.0 * 360.0 - 90);
        canvas.drawLine(
            radius,
            radius,
            (float) (Math.cos(secondAngle) * secondHandLength + radius),
            (float) (Math.sin(secondAngle) * secondHandLength + radius),
            this.getPaint()
        );
    }

    /**
     * Reports an oval spanning from the origin to width × height. Because AnalogClockFace passes
     * faceSize for both, the oval is a circle matching the measured view.
     */
    public static final class CircleOutlineProvider extends ViewOutlineProvider {
        public int width;
        public int height;

        @Override
        public final void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, this.width, this.height);
        }

        public CircleOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
