// Stands in for TrailingCircularDotsLoader of com.agrawalsuneet:dotsloader (not served): a small
// View that draws a trail of dots going round a circle while it is shown.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class TrailingCircularDotsLoader extends View {
    private static final int DOTS = 5;
    private static final long TURN_MS = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrailingCircularDotsLoader(Context context) {
        this(context, null);
    }

    public TrailingCircularDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads none of the loader's own XML attributes and always draws white dots,
        // unlike the library, whose dot colour and size can be set from XML.
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 6f, radius = Math.min(cx, cy) - dot;
        double lead = 2 * Math.PI * (SystemClock.uptimeMillis() % TURN_MS) / TURN_MS;
        for (int i = 0; i < DOTS; i++) {
            double angle = lead - i * 0.35;
            paint.setAlpha(255 - i * 255 / DOTS);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    dot * (DOTS - i) / DOTS, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
