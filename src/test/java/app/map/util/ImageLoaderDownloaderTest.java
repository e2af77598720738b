/*
 * Runs two helpers under Robolectric in one test. ImageLoader.loadImage must leave a Glide request
 * attached to the target view once the main looper has run. After init, Downloader must hand out
 * one shared instance, whichever context asks for it.
 */
package app.map.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ImageLoader.loadImage (Glide) and Downloader.getInstance/init run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderDownloaderTest {

    @Test
    public void loadImageAndDownloaderInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // The URL points at local port 9, and the assert below checks only that a request was
        // attached, not that any image arrived.
        ImageLoader.loadImage(activity, "http://127.0.0.1:9/logo.png", view);
        // Idling the main looper runs whatever was posted to it before the view's tag is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A Request stored under Glide's view-target tag shows that loadImage handed this view to
        // Glide.
        assertTrue(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);

        Application app = RuntimeEnvironment.getApplication();
        // init runs before the first getInstance and is given the Application context.
        Downloader.init(new DownloaderBuilder(app));
        Downloader downloader = Downloader.getInstance(activity);
        // The instance fetched with the Activity is the very one returned for the Application, so
        // getInstance does not create one per context.
        assertSame(downloader, Downloader.getInstance(app));
    }
}
