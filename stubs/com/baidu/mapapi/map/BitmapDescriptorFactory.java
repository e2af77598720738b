// Stands in for the Baidu map SDK class com.baidu.mapapi.map.BitmapDescriptorFactory.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(null, resId); }

    /** A null bitmap gives a descriptor drawn as the default marker. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0); }

    /** Renders the view at its wrap-content size; null for a null view. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(any, any);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new BitmapDescriptor(b, 0);
    }
}
