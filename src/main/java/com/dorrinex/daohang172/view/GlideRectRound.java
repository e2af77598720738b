/*
 * Glide bitmap transformation that redraws an image with rounded corners of one fixed radius. The
 * constructor turns a dp value into pixels, and transform draws the source through a bitmap shader
 * into a same-size ARGB_8888 bitmap taken from Glide's pool. The requested output size is not
 * used.
 */
package com.dorrinex.daohang172.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角图片
 */
public class GlideRectRound extends BitmapTransformation {

    /**
     * Corner radius in pixels, fixed at construction.
     */
    private float radius;

    public GlideRectRound(Context context) {
        this(context, 5);
    }

    public GlideRectRound(Context context, int dp) {
        // Uses the system display density rather than the context's; for example, a density of 3.0
        // and the default 5 dp give a radius of 15 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;

    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the output always has the source's size.
        return rectRoundCrop(pool, toTransform);
    }


    private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the same size is reused; a new one is created only when the pool
        // returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one to one onto the same-size result, so clamping never
        // stretches edges; only the round rect's area gets drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
