/*
 * Uses Login172Activity's login and register forms against Backend. submit fills the three fields
 * and presses the submit layout, and registerTab switches the form to registering. Success
 * finishes the activity and leaves the user name in CacheUtils; a wrong password shows the
 * server's message, while empty fields and mismatched passwords are stopped with toasts. A valid
 * registration without layoutCheck clicked shows DialogHttp and stays open. The agreement and
 * privacy links open HttpPrivacy3Activity with type 1 or 2, and type 3 is the VIP service page.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartFlow.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinex.daohang172.net.CacheUtils;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.LoginJob;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class Login172ActivityTest {
    private ActivityController<Login172Activity> controller;
    private Login172Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        controller = Robolectric.buildActivity(Login172Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void registerTab() {
        ((ViewGroup) activity.viewBinding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
    }

    private void submit(String name, String pass, String pass2) {
        activity.viewBinding.etName.setText(name);
        activity.viewBinding.etPass.setText(pass);
        activity.viewBinding.etPass2.setText(pass2);
        // etPass2 is filled even when logging in, and the login test passes with it empty.
        activity.viewBinding.layoutSubmit.performClick();
    }

    @Test
    public void loginShowsServerMessageThenSucceeds() {
        // LoginJob.register creates an account with this password and returns its name.
        String name = LoginJob.register("secret1");
        // layoutCheck is clicked before submitting; without it, as validationAndAgreement shows,
        // the form shows DialogHttp instead of going ahead.
        activity.viewBinding.layoutCheck.performClick();
        submit(name, "wrong1", "");
        // The text 密码错误 comes back from the login request, so the test waits for the toast rather
        // than reading it at once.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        submit(name, "secret1", "");
        waitFor(activity::isFinishing);
        // A finished activity is not enough on its own: the cached credentials must also name the
        // user who logged in.
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void registerThenChainedLogin() {
        registerTab();
        assertEquals("完成注册", activity.viewBinding.tvSubmit.getText().toString());
        activity.viewBinding.layoutCheck.performClick();
        // The nanoTime suffix makes the name new on every run.
        String name = "n" + System.nanoTime();
        submit(name, "secret1", "secret1");
        waitFor(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        // After registering, the activity also logs in, which leaves a user id in CacheUtils.
        assertNotNull(CacheUtils.getLoginData().getUserId());
    }

    @Test
    public void validationAndAgreement() {
        // Empty fields are rejected before any request is made, so the toast can be read at once
        // without waiting.
        submit("", "secret1", "");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        submit("someone", "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        registerTab();
        submit("someone", "secret1", "secret2");
        assertEquals(activity.getString(R.string.two_input_inconformity), ShadowToast.getTextOfLatestToast());
        submit("someone", "secret1", "secret1");
        // Idling the main looper lets the fragment transaction commit, so findFragmentByTag can
        // see DialogHttp.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DialogHttp"));
        assertFalse(activity.isFinishing());

        // Type 1 is the user-agreement link and type 2 the privacy link.
        for (int type = 1; type <= 2; type++) {
            (type == 1 ? activity.viewBinding.tvAgreement : activity.viewBinding.tvPrivacy).performClick();
            Intent intent = ToolsJob.started(activity, HttpPrivacy3Activity.class);
            assertEquals(type, intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void documentPagesAreTitledAndLoaded() throws Exception {
        String[] titles = {"用户协议", "隐私政策", "会员服务协议"};
        String[] files = {"agreement.html", "privacy.html", "vip.html"};
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(activity, HttpPrivacy3Activity.class).putExtra("type", type);
            ActivityController<HttpPrivacy3Activity> page = Robolectric.buildActivity(HttpPrivacy3Activity.class, intent).setup();
            assertEquals(titles[type - 1], ((TextView) page.get().findViewById(R.id.mTitle)).getText().toString());
            assertEquals("file:///android_asset/" + files[type - 1],
                    shadowOf(page.get().viewBinding.webView).getLastLoadedUrl());
            // The asset must also exist and be non-empty, since a WebView under Robolectric only
            // records the URL.
            assertTrue(activity.getAssets().open(files[type - 1]).available() > 0);
            page.pause().stop().destroy();
        }
    }
}
