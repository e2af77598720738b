/*
 * Runs the app's start sequence under Robolectric with native graphics and prints what it sees at
 * each step. After the privacy dialog is agreed to, the activity that the launcher starts next is
 * built from its own intent. If a dialog then offers a 授权 button, location permission is granted
 * and reported back to that activity. The run waits until the application's PoiBean has a city,
 * then prints the front screen's shown texts. Finally it draws the decor view into a PNG placed
 * beside the resource APK named in Robolectric's test config.
 */
package com.dorrinex.daohang172;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import testsupport.Backend;
import testsupport.StartFlow;

/**
 * The start command (README "Start the app"): starts the stand-in server, sets a location,
 * launches the manifest's launcher, agrees to the privacy dialog, waits for the next screen,
 * prints its visible texts and writes target/start.png. Not a test of the suite (no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Backend.start returns the port number printed here.
        System.out.println("stand-in server on port " + Backend.start());
        // StartFlow.setLocation runs before launch, so it is in place for the whole start
        // sequence.
        StartFlow.setLocation();
        Activity splash = StartFlow.launch().get();
        System.out.println("launcher: " + splash.getClass().getName());
        // The latest dialog after launch is taken as the privacy dialog, whose agree button is
        // clicked next.
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("privacy dialog", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.privacyAgree).performClick();
        // The next activity is started only after agreeing, so the test polls until the splash's
        // shadow records a started intent.
        StartFlow.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not run started activities by itself, so the class named in the intent
        // is loaded by reflection and set up with that same intent.
        Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The 授权 button is looked up by its text in the latest dialog; null means no such prompt
        // appeared, and the permission step is skipped.
        View grant = StartFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权");
        if (grant != null) {
            grant.performClick();
            String[] names = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Both location permissions are granted on the application shadow before the activity
            // hears the result, so any check it makes afterwards agrees.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            ShadowActivity.PermissionsRequest asked = shadowOf(front).getLastRequestedPermission();
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported granted. The request code and names are echoed from
            // the activity's own request.
            front.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
            System.out.println("location permission: 授权");
        }
        // Waits until a city reaches MyApplication's PoiBean; printing before that would show null
        // for city and address.
        StartFlow.waitFor(() -> MyApplication.getApp().getPoiBean().getCity() != null);
        System.out.println("location: " + MyApplication.getApp().getPoiBean().getCity() + " "
                + MyApplication.getApp().getPoiBean().getAddress());
        System.out.println("front: " + front.getClass().getName());
        System.out.println("SDK initialised: " + SDKInitializer.isInitialized());
        View root = front.getWindow().getDecorView();
        print("visible texts", root);
        // The bitmap takes the decor view's laid-out size; the w360dp-h640dp qualifiers at xhdpi
        // (2x) describe a 720 × 1280 pixel screen. createBitmap throws if either size is 0, so the
        // view must already be laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        Properties config = new Properties();
        // Robolectric's build-time test config names the resource APK, and that file's folder is
        // used as the output folder.
        config.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        File png = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void print(String title, View root) {
        System.out.println(title + ":");
        printTexts(root);
    }

    /**
     * Walks the view tree depth first: a view that is not shown is skipped together with all its
     * children, and empty texts are not printed.
     */
    private static void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
