/*
 * Account page whose state comes entirely from the user name that CacheUtils stores: a non-empty
 * name counts as logged in. onResume re-reads it through showUser, so coming back from the login
 * screen updates the name and the logout and cancel rows. Destructive actions go through
 * confirmation dialogs whose callbacks do the work: logging out clears the stored user locally,
 * while cancelling first asks the backend and clears only on success.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrinex.daohang172.dialog.DialogCancel;
import com.dorrinex.daohang172.dialog.DialogClearMapData;
import com.dorrinex.daohang172.dialog.DialogHintLogout;
import com.dorrinex.daohang172.entity.ListCacheConfig;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.HttpManager;
import com.jiejieliu.gaoqingdaohang.R;

import org.json.JSONException;

import app.dialog.VipPayDialog;
import app.map.util.RouteHistoryStore;
import app.map.util.SearchHistory;
import app.map.util.ToastUtils2;

/**
 * The user's page: the stored user's name (or a login entry), VIP purchase, settings, share, the
 * agreement and privacy pages, clearing the map data, logging out and cancelling the account.
 */
public class MineActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Kept as a field because showUser rewrites it on every resume and after logout or
     * cancellation.
     */
    private TextView userName;

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mine;
    }

    @Override
    public void init() {
        setCustomTitle(getString(R.string.ui_mine_title));
        userName = findViewById(R.id.mineUserName);
        userName.setOnClickListener(v -> {
            // Tapping the name acts only when logged out; a logged-in name is just shown.
            if (!isLoggedIn()) {
                startActivity(new Intent(this, Login172Activity.class));
            }
        });
        // Buying VIP needs a user, as everywhere else in the app.
        findViewById(R.id.mineVip).setOnClickListener(v -> {
            if (isLoggedIn()) {
                new VipPayDialog(this).show();
            } else {
                startActivity(new Intent(this, Login172Activity.class));
            }
        });
        findViewById(R.id.mineSettings).setOnClickListener(v -> startActivity(new Intent(this, SettiDevice172Activity.class)));
        findViewById(R.id.mineShare).setOnClickListener(v -> startActivity(new Intent(this, ShareAppActivity.class)));
        findViewById(R.id.mineAgreement).setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 1));
        findViewById(R.id.minePrivacy).setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 2));
        findViewById(R.id.mineClearData).setOnClickListener(v -> {
            DialogClearMapData dialog = new DialogClearMapData();
            // The dialog's callback text is ignored; confirming simply triggers clearMapData.
            dialog.callBack = text -> clearMapData();
            dialog.show(getSupportFragmentManager(), "DialogClearMapData");
        });
        findViewById(R.id.mineLogout).setOnClickListener(v -> {
            DialogHintLogout dialog = DialogHintLogout.newInstance();
            dialog.setCallBack(text -> {
                // Logout is purely local, and showUser refreshes at once, so the logout and cancel
                // rows hide without waiting for a resume.
                CacheUtils.logout();
                showUser();
            });
            dialog.show(getSupportFragmentManager(), "DialogHintLogout");
        });
        findViewById(R.id.mineCancel).setOnClickListener(v -> {
            DialogCancel dialog = DialogCancel.newInstance();
            // The dialog hands the typed password to cancelAccount.
            dialog.setCallBack(this::cancelAccount);
            dialog.show(getSupportFragmentManager(), "DialogCancel");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here, not only in init, picks up a login made in Login172Activity.
        showUser();
    }

    private boolean isLoggedIn() {
        // Login state comes from the stored user name, not from a token, so an empty name means
        // logged out.
        return !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
    }

    private void showUser() {
        boolean loggedIn = isLoggedIn();
        // The logout and cancel rows are hidden when logged out, since both need a stored user.
        userName.setText(loggedIn ? CacheUtils.getUserPassword().getUserName() : getString(R.string.ui_login_entry));
        findViewById(R.id.mineLogout).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.mineCancel).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /** Empties the search, route and place history and the favourites. */
    private void clearMapData() {
        try {
            // A JSONException from any of these saves is only printed, and the favourites below
            // are cleared anyway.
            SearchHistory.saveSearchHistory(null);
            RouteHistoryStore.saveRouteHistory(null);
            RouteHistoryStore.savePoiHistory(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListCacheConfig.clearFavorite(ListCacheConfig.TAG_COLLECT);
        ToastUtils2.show(this, getString(R.string.ui_cleared));
    }

    /** The backend deletes the account after checking the password; only then this device logs out. */
    private void cancelAccount(String password) {
        // The callback may arrive off the main thread, so the result is handled in runOnUiThread
        // before any view is touched.
        HttpManager.cancelAccount(CacheUtils.getUserPassword().getUserName(), password, failMsg -> runOnUiThread(() -> {
            // A null failMsg means success; any other value is error text, shown as a toast.
            if (failMsg == null) {
                CacheUtils.logout();
                showUser();
                ToastUtils2.show(this, getString(R.string.ui_cancel_done));
            } else {
                ToastUtils2.show(this, failMsg);
            }
        }));
    }
}
