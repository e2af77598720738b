package app.map.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import e.c.a.b;
import e.c.a.k.k.h_2;
import e.c.a.o.g_2;
import sdk.base.core.image.RoundedCornersTransform;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载圆角图片
     *
     * @param context     上下文
     * @param url         图片地址
     * @param imageView   目标 ImageView
     * @param radius      圆角半径
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // Options are built fresh on each call, so the radius can differ per image. The request
        // uses Glide's HIGH priority and a RoundedCornersTransform.
        g_2 options = new g_2()
                .c()
                .Y(Priority.HIGH)
                .g(h_2.a)
                .h0(new RoundedCornersTransform(radius));

        b.u(context)
                .n(url)
                .a(options)
                .y0(imageView);
    }

    /**
     * 加载圆角图片 (默认半径 10)
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Uses a default corner radius of 10.
        loadRoundedImage(context, url, imageView, 10);
    }
}
