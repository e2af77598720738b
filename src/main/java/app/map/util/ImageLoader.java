package app.map.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(radius));

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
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
