// Stand-in for the compass view com.kevin.viewtools.CompassSatelliteViewLP: a plain View drawing a compass dial.
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial (ticks every 10 degrees, N/E/S/W letters, red north needle) rotated so that the
 * set azimuth points up, with the heading in degrees in the centre.
 */
public class CompassSatelliteViewLP extends View {
    private static final String[] LETTERS = {"N", "E", "S", "W"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();
    private float degree;

    public CompassSatelliteViewLP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the heading (azimuth, degrees clockwise from north) and redraws. */
    public void setDegree(float degree) {
        this.degree = ((degree % 360) + 360) % 360;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        if (r <= 0) {
            return;
        }
        canvas.save();
        // The dial turns against the heading so its north mark points to magnetic north.
        canvas.rotate(-degree, cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.02f);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        for (int a = 0; a < 360; a += 10) {
            canvas.save();
            canvas.rotate(a, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r * (a % 30 == 0 ? 0.88f : 0.93f), paint);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.14f);
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.rotate(i * 90, cx, cy);
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], cx, cy - r * 0.7f, paint);
            canvas.restore();
        }
        needle.reset();
        needle.moveTo(cx, cy - r * 0.55f);
        needle.lineTo(cx - r * 0.06f, cy);
        needle.lineTo(cx + r * 0.06f, cy);
        needle.close();
        paint.setColor(Color.RED);
        canvas.drawPath(needle, paint);
        canvas.restore();
        paint.setColor(Color.BLACK);
        paint.setTextSize(r * 0.16f);
        canvas.drawText(Math.round(degree) % 360 + "°", cx, cy + r * 0.35f, paint);
    }
}
