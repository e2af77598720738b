/*
 * Runs a sign-in screen with two tabs, login and registration, that share the name and password
 * fields; a confirmation field is shown only on the registration tab. The submit button checks, in
 * order, the name, the password, the confirmation (registration only) and the agreement checkbox,
 * then shows a progress dialog and calls either NetManager.login or HttpManager.register. A
 * registration reply comes back through a callback that is moved onto the UI thread, and on
 * success it starts a login with the returned name and password. Login results arrive as an
 * AutoLoginEvent on the main thread, which closes the dialog and either finishes the screen or
 * shows the error. The circleDialog field is shared by both paths and always holds the most
 * recently shown progress dialog.
 */
package com.dorrinex.daohang172.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrinex.daohang172.databinding.ActivityLogin12Binding;
import com.dorrinex.daohang172.dialog.DialogHttp;
import com.dorrinex.daohang172.entity.TabEntity;
import com.dorrinex.daohang172.net.HttpManager;
import com.dorrinex.daohang172.net.NetManager;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.xw.repo.XEditText;

import app.common.util.AppUtils;
import sdk.base.core.image.RoundedCornersTransform;
import app.map.util.ToastUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Login172Activity extends BaseActivity<ActivityLogin12Binding>  {
    /**
     * pass and pass2 are looked up by view id in init, and the submit handler reads the passwords
     * through them while it reads the user name through viewBinding.etName.
     */
    private XEditText name, pass, pass2;
    private String emptyNameHint = "用户名不能为空";
    private String emptyPassHint = "密码不能为空";
    /**
     * Starts false and is flipped by each tap on layoutCheck; while it is false, submit shows
     * DialogHttp instead of sending any request.
     */
    private boolean mFlagIsCheck;
    /**
     * 0 means the login tab and 1 the registration tab; the default 0 matches the first tab, and
     * only the tab listener changes it.
     */
    private int tabIndex;
    private String[] mTitles = { "登录", "注册" };


    /**
     * Same shape as the two-string lambda that the submit handler passes to HttpManager.register.
     */
    public interface RegisterResultCallback {
        void onResult(String registerName, String registerPass);
    }




    /**
     * Null until the first submit passes validation, so onAutoLogin checks it before dismissing,
     * because an event can arrive before any dialog has been shown.
     */
    private BaseCircleDialog circleDialog;


    private void onBackClick(View view) {
        finish();
    }

    private void showToast(String msg) {
        ToastUtils2.show(this, msg, 0);
    }

    private void openAgreementPage(View view) {
        HttpPrivacy3Activity.startIntent(this, 1);
    }

    private void openPrivacyPage(View view) {
        HttpPrivacy3Activity.startIntent(this, 2);
    }





    /**
     * A null event is ignored; on failure the screen stays open so the user can retry, and "" +
     * msg turns a null message into the text "null" rather than crashing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(final AutoLoginEvent event) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (event != null) {
            if (!event.isSuccess()) {
                String msg = "" + event.getMsg();
                showToast(msg);
            } else {

                finish();
            }
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void init() {

        int model = AppUtils.getLogoResId(this);
        // The logo is center-cropped, cached on disk and drawn with rounded corners of radius 10.
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(10));
        Glide.with(this)
                .load(model)
                .apply(options)
                .into(viewBinding.imgLogo);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        pass = findViewById(R.id.pass);
        pass2 = findViewById(R.id.pass2);
        findViewById(R.id.imgReturn).setOnClickListener(view->{onBackClick(view);});
        viewBinding.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.imgCheck.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });


        // The order of mTitles fixes the tab positions, so position 0 is login and 1 is
        // registration in onTabSelect.
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        viewBinding.tabLayout.setTabData(mTabEntities);
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // tab selected
            @Override
            public void onTabSelect(int position) {
                // Fields are cleared only when the tab actually changes: selecting login while
                // already on login keeps the typed text, and reselection does nothing.
                if(position==0){
                    if(tabIndex != 0){
                        viewBinding.etName.setText("");
                        viewBinding.etPass.setText("");
                        viewBinding.etPass2.setText("");
                    }
                    tabIndex = 0;
                    viewBinding.tvSubmit.setText("开始登录");
                    // Hiding the confirmation row leaves login with a single password field.
                    viewBinding.layoutPass2.setVisibility(View.GONE);
                }else {
                    if(tabIndex != 1){
                        viewBinding.etName.setText("");
                        viewBinding.etPass.setText("");
                        viewBinding.etPass2.setText("");
                    }
                    tabIndex = 1;
                    viewBinding.tvSubmit.setText("完成注册");
                    viewBinding.layoutPass2.setVisibility(View.VISIBLE);
                }
            }

            // tab reselected
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewBinding.tvAgreement.setOnClickListener(view -> {
            openAgreementPage(view);
        });
        viewBinding.tvPrivacy.setOnClickListener(view -> {
            openPrivacyPage(view);
        });
        viewBinding.layoutSubmit.setOnClickListener(new View.OnClickListener() {

            // The reply may arrive off the main thread, so all UI work is posted with
            // runOnUiThread. An empty registerName means failure, and registerPass then carries
            // the error text: ("", "name taken") shows "name taken", while ("", "") shows the
            // generic failure message.
            private void onRegisterResult(String registerName, String registerPass) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // circleDialog was assigned in onClick before HttpManager.register was
                        // called, so it is non-null here.
                        circleDialog.dismiss();
                        hideLoadDialog();
                        if (TextUtils.isEmpty(registerName)) {
                            String msg;
                            if (TextUtils.isEmpty(registerPass)) {
                                msg = "注册失败";
                            } else {
                                msg = registerPass;
                            }
                            ToastUtils2.show(Login172Activity.this, msg, 0);
                        } else {
                            ToastUtils2.show(Login172Activity.this, "注册成功", 0);

                            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                            builder.q(0.5f);
                            builder.i(false);
                            builder.h(false);
                            builder.m("正在登陆...");
                            builder.l(1);
                            // This replaces the registration dialog with a login dialog.
                            // onAutoLogin closes it when the AutoLoginEvent arrives.
                            circleDialog = builder.r(getSupportFragmentManager());
                            // The outcome of this login reaches onAutoLogin, which closes the
                            // dialog created just above.
                            NetManager.login(registerName, registerPass);
                        }
                    }
                });
            }

            @Override
            public void onClick(View view) {
                // Validation stops at the first failure and shows one toast, so an empty name
                // hides any password problem.
                if (TextUtils.isEmpty(viewBinding.etName.getText().toString())) {
                    ToastUtils2.show(Login172Activity.this, emptyNameHint, 0);
                } else if (TextUtils.isEmpty(pass.getText().toString())) {
                    ToastUtils2.show(Login172Activity.this, emptyPassHint, 0);
                } else {

                    // Registration also requires a non-empty confirmation that equals the
                    // password; an empty confirmation reuses the empty-password text.
                    if (tabIndex == 1) {
                        if (TextUtils.isEmpty(pass2.getText().toString())) {
                            ToastUtils2.show(Login172Activity.this, "密码不能为空", 0);
                            return;
                        }
                        if (!pass.getText().toString().equals(pass2.getText().toString())) {
                            ToastUtils2.showResId(Login172Activity.this, R.string.two_input_inconformity, 0);
                            return;
                        }
                    }
                    // The agreement check comes after the field checks, so the agreement dialog
                    // appears only once the input is otherwise valid.
                    if (!mFlagIsCheck) {
                        DialogHttp.newInstance().show(getSupportFragmentManager(), "DialogHttp");
                        return;
                    }
                    com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                    builder.q(0.5f);
                    builder.i(false);
                    builder.h(false);
                    builder.m(tabIndex == 0 ? "正在登陆..." : "正在注册...");
                    builder.l(1);
                    // Each submit stores its own dialog, so onAutoLogin and onRegisterResult always
                    // close the latest one.
                    circleDialog = builder.r(getSupportFragmentManager());

                    // Both branches read the same name and pass fields; only registration supplies
                    // a callback, while login reports back through AutoLoginEvent.
                    if (tabIndex == 0) {
                        NetManager.login(viewBinding.etName.getText().toString(), pass.getText().toString());
                    } else {
                        HttpManager.register(viewBinding.etName.getText().toString(), pass.getText().toString(),
                                (registerName, registerPass) -> {onRegisterResult(registerName, registerPass);});
                    }
                }
            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested again on every resume, including the return from the agreement and
        // privacy pages.
        adControl.showAd(viewBinding.adContainer, this);
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login12;
    }

    public void slfj121233() {
    }

    public void slfj123() {
    }

    public void slfj3123() {
    }
}
