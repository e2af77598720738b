/*
 * Document viewer: startIntent puts the document type into the "type" extra, and init maps it to
 * both a title string and an HTML file under android_asset, which it loads into the binding's web
 * view.
 */
package com.dorrinex.daohang172.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrinex.daohang172.databinding.ActivityPrivacyBinding;
import com.jiejieliu.gaoqingdaohang.R;

/**
 * Shows one of the app's documents from src/main/assets: type 1 the user agreement, 2 the privacy
 * policy, 3 the VIP service agreement.
 */
public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void init() {
        // A missing or unknown type falls back to 1; for example, type 5 shows the user agreement
        // just as type 1 does.
        int type = getIntent().getIntExtra("type", 1);
        String title = getString(type == 2 ? R.string.ui_privacy_policy : type == 3 ? R.string.ui_vip_agreement : R.string.ui_user_agreement);
        String file = type == 2 ? "privacy.html" : type == 3 ? "vip.html" : "agreement.html";
        setCustomTitle(title);
        // The generated ActivityPrivacyBinding exposes the webView directly, so no findViewById is
        // needed.
        viewBinding.webView.loadUrl("file:///android_asset/" + file);
    }
}
