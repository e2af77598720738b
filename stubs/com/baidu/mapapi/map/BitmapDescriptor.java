// Stands in for the Baidu map SDK class com.baidu.mapapi.map.BitmapDescriptor.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The image; a resource is drawn on first use (bitmaps, shapes and vectors alike). */
    Bitmap bitmap(Context context) {
        if (bitmap == null && resId != 0) {
            Drawable d = context.getResources().getDrawable(resId, context.getTheme());
            float dp = context.getResources().getDisplayMetrics().density;
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.round(24 * dp);
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.round(24 * dp);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
