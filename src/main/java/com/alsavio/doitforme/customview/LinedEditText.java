package com.alsavio.doitforme.customview;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * Draws a grey rule under each text line across the whole view height, even where there is no text
 * yet.
 */
public class LinedEditText extends AppCompatEditText {

    // we need this constructor for LayoutInflater
    public LinedEditText(Context context, AttributeSet attrs) {
        super(context,attrs);
        linePaint = new Paint();
        linePaint.setStyle( Paint.Style.FILL_AND_STROKE );
        linePaint.setColor( Color.parseColor( "#C0C0C0" ) );
    }

    public Rect clipBounds = new Rect();
    public Paint linePaint;

    // This overrides the EditText onDraw method
    @Override
    public void onDraw(Canvas canvas) {

        // number of lines that fit in the height of the EditText
        int numFields = getHeight() / getLineHeight();

        // if the text has more lines than fit, add more lines for the background
        if (getLineCount() > numFields) {
            // Example: height 100 and line height 30 give 3 rules by integer division. With 5 text
            // lines, 5 rules are drawn instead.
            numFields = getLineCount(); // override background space
        }

        Rect r = clipBounds;
        Paint paint = linePaint;

        // get the baseline of the first line
        int firstLineY = getLineBounds(0, clipBounds);

        int baseline = firstLineY; // align to the first line
        int i = 0;
        while (i < numFields) {
            // draw immediately below lines of text
            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
            baseline += getLineHeight(); // move to the next line (baseline)
            i++;
        }

        // The superclass draws after the rules, so text is painted over them.
        super.onDraw(canvas);
    }

}
