/*
 * A share screen that draws a QR code for the app's download URL and offers a share button. The
 * URL comes from the "app_download_url" config in the cached login data. For the QR code an
 * AppUtils default fills in when the config is absent, so the code always has content. The button
 * opens the download page when the config gives a URL, and otherwise shares the app.
 */
package com.dorrinex.daohang172.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorrinex.daohang172.databinding.ActivityShareAppBinding;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.view.GlideRectRound;
import com.jiejieliu.gaoqingdaohang.R;

import app.common.util.AppUtils;
import app.map.core.util.ImageHelper;
import app.map.core.util.ShareHelper;
import com.bumptech.glide.Glide;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void setA() {
    }

    public void se123tT() {

    }

    @Override
    public void init() {
        setCustomTitle("分享应用");

        // The AppUtils default is used only here, for the QR image.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", AppUtils.getDefaultDownloadUrl(this));

        // A 100dp square QR bitmap loaded through Glide, with corners rounded by GlideRectRound at
        // 12.
        Glide.with(this).load(ImageHelper.createQrCode(url, app.util.DisplayUtils.dpToPx(100.0F), app.util.DisplayUtils.dpToPx(100.0F), null)).transform(new GlideRectRound(this, 12))
                .into(viewBinding.imgAppQr);

        viewBinding.shareButton.setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {
        shareOrDownloadApp();
    }

    private void shareOrDownloadApp() {
        // The default here is the empty string, unlike in init, so a missing config leads to
        // sharing rather than the download page.
        String downloadUrl = CacheUtils.getLoginData().getConfig("app_download_url", "");
        //如果后台没有提供下载链接，那么分享应用
        if (TextUtils.isEmpty(downloadUrl)) {
            ShareHelper.shareApp(this);
        } else {
            ShareHelper.openDownloadPage(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is shown again on every resume.
        adControl.showBannerAd(viewBinding.bannerLayout, this);
    }

    private void set12123332ta333t() {

    }

    private void set1212233t3a333t() {

    }

    private void set121233t3a333t() {

    }

    private void set121233ta333t() {

    }

    private void set121233ta333t4() {

    }

    private void set1212333ta333t() {

    }

    private void set123tat() {

    }

    private void set123t4at() {

    }

    private void set1232t3123at() {

    }

    private void set12323tat() {

    }

    private void set12112323tat() {

    }

    private void set123t1313213323at() {

    }

    private void set123t313213323at() {

    }

    private void set123t31313323at() {

    }

    private void set123t312313323at() {

    }

    private void set123t3112313323at() {

    }

    private void set123t313313323at() {

    }

    private void set123t3123at() {

    }

    private void set123323tat() {

    }
}
