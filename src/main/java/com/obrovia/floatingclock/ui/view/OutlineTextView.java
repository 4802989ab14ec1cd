/*
 * Draws the view's text as one centered line, first stroked in an outline color and width read
 * from layout attributes, then filled in the current text color on top. The base class's own text
 * drawing is never invoked.
 */
package com.obrovia.floatingclock.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrovia.floatingclock.R;

import util.Units;

/** @noinspection UnusedDeclaration*/
public final class OutlineTextView extends AppCompatTextView
{
	public final int outlineColor;
	public final float outlineWidth;

	public OutlineTextView(Context context, AttributeSet set)
	{
		super(context, set, android.R.attr.textViewStyle);
		TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.OutlineTextView);
		// Attribute index 0 is the outline color; it defaults to opaque black.
		outlineColor = typedArray.getColor(0, 0xff000000);
		// Index 1 is read as an int, default 1, and converted by Units.toFloatValue.
		outlineWidth = Units.toFloatValue(typedArray.getInt(1, 1));
		typedArray.recycle();
	}

	public final int getOutlineColor()
	{
		return outlineColor;
	}

	public final float getOutlineWidth()
	{
		return outlineWidth;
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		// This is the view's own paint, so its style and color changes persist after drawing.
		final Paint paint = this.getPaint();
		paint.setTextSize(this.getTextSize());
		paint.setTypeface(this.getTypeface());
		final String text = this.getText().toString();
		final float floatWidth = paint.measureText(text);
		// Example: view width 200 and text width 80 give x = 100 - 40 = 60.
		final float x = this.getWidth() / 2f - floatWidth / 2;
		// Example: height 100, ascent -30 and descent 8 give y = 50 - (-11) = 61.
		final float y = (this.getHeight() / 2f) - ((paint.ascent() + paint.descent()) / 2);
		// Draw the outline first, then the filled text on top of it
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(outlineWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(outlineColor);
		canvas.drawText(text, x, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.getCurrentTextColor());
		// The fill covers the inner half of the stroke, so only about half the width shows as
		// outline.
		canvas.drawText(text, x, y, paint);
	}
}
