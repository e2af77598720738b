/*
 * Checks the share page's QR code and share button against the app_download_url config sent by the
 * local backend. openAndReadQr sets or removes the config and loads configs, waiting for a
 * successful AutoLoginEvent. It then opens the share page from a MineActivity, waits for the QR
 * bitmap and decodes it with ZXing. NATIVE graphics mode gives the bitmap real pixels to decode.
 * tearDown removes the config so later tests start without it, and destroys the share page that
 * openAndReadQr stored in the share field.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Backend;
import testsupport.Events;
import testsupport.StartFlow;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAppActivityTest {
    /**
     * The text both the QR code and the shared text must carry when no download URL is configured.
     */
    private static final String DEFAULT_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.jiejieliu.gaoqingdaohang";
    private ActivityController<ShareAppActivity> share;

    @After
    public void tearDown() {
        Backend.setConfig("app_download_url", null);
        share.pause().stop().destroy();
    }

    /** Sets app_download_url (null: none), opens the share page from the mine page; returns its QR text. */
    private String openAndReadQr(String url) throws Exception {
        Backend.start();
        Backend.setConfig("app_download_url", url);
        try (Events events = Events.listen()) {
            // Configs must be loaded before the share page opens, or the page would not see this
            // URL. A successful AutoLoginEvent confirms the load.
            LoginNet.loadConfigs();
            assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        }
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        mine.get().findViewById(R.id.mineShare).performClick();
        share = ToolsJob.follow(mine.get(), ShareAppActivity.class);
        assertEquals("分享应用", ((TextView) share.get().findViewById(R.id.mTitle)).getText().toString());
        // The QR bitmap is set after the page opens, so this polls until the drawable is a
        // BitmapDrawable instead of reading it at once.
        StartFlow.waitFor(() -> share.get().viewBinding.imgAppQr.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) share.get().viewBinding.imgAppQr.getDrawable()).getBitmap();
        // Copies the ARGB pixels into an int array for RGBLuminanceSource. HybridBinarizer and
        // QRCodeReader then recover the encoded text, and decode throws if no code is found.
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    @Test
    public void withoutDownloadUrlQrHoldsDefaultAndButtonShares() throws Exception {
        assertEquals(DEFAULT_URL, openAndReadQr(null));
        // Without the config, the button shares text: a chooser wrapping an ACTION_SEND intent
        // whose text contains the default URL.
        share.get().viewBinding.shareButton.performClick();
        Intent chooser = shadowOf(share.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(DEFAULT_URL));
    }

    @Test
    public void withDownloadUrlQrHoldsItAndButtonOpensIt() throws Exception {
        assertEquals("http://dl.example.com/gaoqing.apk", openAndReadQr("http://dl.example.com/gaoqing.apk"));
        // With the config, the button opens the URL directly with ACTION_VIEW instead of a
        // chooser.
        share.get().viewBinding.shareButton.performClick();
        Intent view = shadowOf(share.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://dl.example.com/gaoqing.apk", view.getDataString());
    }
}
