/*
 * A place-search screen. The user can type a keyword, tap one of twelve category tiles or tap a
 * saved history entry, and each of these routes calls search(). search() asks SearchManager for
 * one page of results, either within a city or around the app's stored location, and records the
 * keyword in SearchHistory. SearchManager answers through setSearchResult, which reads pageIndex
 * to decide whether to replace or append the list, then switches panels through showViewResult.
 * Picking a result either returns it to a caller that started this screen for a result, or opens
 * the details screen. The launch extras set the starting keyword, the mode and how back presses
 * behave.
 */
package com.dorrinex.daohang172.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.search.core.CityInfo;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivitySearchTwoBinding;
import com.dorrinex.daohang172.dialog.PublicDialog;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.SearchItemBean;
import com.dorrinex.daohang172.net.OnSearchResultListener;
import com.dorrinex.daohang172.net.SearchManager;
import com.dorrinex.daohang172.ui.adapter.SearchItemAdapter;
import com.dorrinex.daohang172.util.SpaceItemDecoration;
import com.dorrinex.daohang172.view.LoadMoreListView;
import com.jiejieliu.gaoqingdaohang.R;

import app.common.util.AppUtils;
import app.adapter.PoiAdapter;
import app.adapter.SearchHistoryAdapter;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.SearchHistory;
import app.map.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class Search172Activity extends BaseActivity<ActivitySearchTwoBinding> implements LoadMoreListView.OnLoadMoreListener, OnSearchResultListener, PoiAdapter.PoiSelectListener, SearchHistoryAdapter.SearchHistoryClickListener {
    /**
     * The page asked of SearchManager. Every new search resets it to 0 and onLoadMore raises it by
     * one. setSearchResult reads it when results arrive, so it always describes the latest
     * request.
     */
    private int pageIndex = 0;
    private PoiAdapter mResultAdapter;
    private String poiName;
    /**
     * From the "flag" extra. The value -1 is the plain search mode, where showViewResult also
     * drives the category grid. The values 1 and 2 hide the grid and set an address hint. Any
     * value other than -1 is passed on to the details screen, which then finishes this one.
     */
    private int flag = -1;
    /**
     * Back-press state shared by onBackClick and isExitClearEdittext. The first back press turns 0
     * into -1, and each clear of the search box sets it back to 0.
     */
    public int number;
    public int ta13f3333323333;
    public int ta13f333333;
    public int ta13f3333333;
    public int ta13fff333333;
    public int ta2132s225f1g2;
    public int ta21s225f1g2;
    /**
     * From the "str2" extra. When true, a back press that finds text in the box finishes the
     * screen instead of clearing the box.
     */
    private boolean closeOnBack;
    private List<PoiBean> list;
    private SearchManager searchManager;
    /**
     * Flipped by nearButton. True searches around the app's stored PoiBean, false searches by
     * keyword within mCity.
     */
    private boolean mFlagCityNear = false;
    /**
     * Set only when the stored PoiBean has a non-empty city; otherwise it stays null and is passed
     * to searchByCity that way.
     */
    private String mCity;
    private boolean isSearchFromPathLine = false; //是否从路线规划界面跳转过来

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_two;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private SearchItemAdapter searchItemAdapter;

    @Override
    public void init() {
        searchManager = new SearchManager(this);

        Intent intent = getIntent();
        // The extras are read before any views are set up, because flag and poiName decide which
        // panels show first.
        poiName = intent.getStringExtra("str");
        flag = intent.getIntExtra("flag", -1);
        closeOnBack = intent.getBooleanExtra("str2", false);

        isSearchFromPathLine = intent.getBooleanExtra("isSearchFromPathLine", false);//是否从路线规划界面跳转过来

        if (!TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity())) {
            mCity = MyApplication.getApp().getPoiBean().getCity();
        }

        viewBinding.nearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mode switch searches again only when the box has text. It calls search(false),
                // so the page starts over at 0.
                mFlagCityNear = !mFlagCityNear;

                viewBinding.imgChecks.setImageResource(mFlagCityNear ? R.mipmap.check_c : R.mipmap.check_n);

                if (!viewBinding.etAddress.getText().toString().isEmpty()) {
                    search(false, mCity);
                }
            }
        });

        if (flag == 1) {
            viewBinding.recView.setVisibility(View.GONE);
            viewBinding.etAddress.setHint("请输入家庭地址");
        } else if (flag == 2) {
            viewBinding.recView.setVisibility(View.GONE);
            viewBinding.etAddress.setHint("请输入公司地址");
        } else {
            // Type 3 matches no panel, so everything is hidden until the prefilled search answers.
            if (!TextUtils.isEmpty(poiName)) {
                showViewResult(3);
            }
        }

        // Twelve category tiles. A tap on one passes its label to searchKeyword, which fills the
        // box and searches.
        List<SearchItemBean> searchItemBeans = new ArrayList<>();

        SearchItemBean searchItemBean1 = new SearchItemBean("美食", R.mipmap.nearlist_ms);
        SearchItemBean searchItemBean2 = new SearchItemBean("景点", R.mipmap.nearlist_jingdian);
        SearchItemBean searchItemBean3 = new SearchItemBean("酒店", R.mipmap.nearlist_jiudian);
        SearchItemBean searchItemBean4 = new SearchItemBean("医院", R.mipmap.nearlist_yy);

        searchItemBeans.add(searchItemBean1);
        searchItemBeans.add(searchItemBean2);
        searchItemBeans.add(searchItemBean3);
        searchItemBeans.add(searchItemBean4);

        SearchItemBean searchItemBean5 = new SearchItemBean("银行", R.mipmap.nearlist_yh);
        SearchItemBean searchItemBean6 = new SearchItemBean("商场", R.mipmap.nearlist_cs);
        SearchItemBean searchItemBean7 = new SearchItemBean("超市", R.mipmap.nearlist_cs);
        SearchItemBean searchItemBean8 = new SearchItemBean("停车场", R.mipmap.nearlist_tcc);

        searchItemBeans.add(searchItemBean5);
        searchItemBeans.add(searchItemBean6);
        searchItemBeans.add(searchItemBean7);
        searchItemBeans.add(searchItemBean8);

        SearchItemBean searchItemBean9 = new SearchItemBean("加油站", R.mipmap.nearlist_jyz);
        SearchItemBean searchItemBean10 = new SearchItemBean("公交站", R.mipmap.nearlist_gjz);
        SearchItemBean searchItemBean11 = new SearchItemBean("地铁站", R.mipmap.nearlist_dtz);
        SearchItemBean searchItemBean12 = new SearchItemBean("电影院", R.mipmap.nearlist_dyy);

        searchItemBeans.add(searchItemBean9);
        searchItemBeans.add(searchItemBean10);
        searchItemBeans.add(searchItemBean11);
        searchItemBeans.add(searchItemBean12);


        searchItemAdapter = new SearchItemAdapter(keyword -> searchKeyword(keyword));
        // Four columns, so the twelve tiles form three rows.
        viewBinding.recView.setLayoutManager(new GridLayoutManager(this, 4));
        viewBinding.recView.addItemDecoration(new SpaceItemDecoration(app.util.DisplayUtils.dpToPx(14.0F)));
        viewBinding.recView.setAdapter(searchItemAdapter);
        searchItemAdapter.replaceItems(searchItemBeans);

        mResultAdapter = new PoiAdapter(this, list);
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.searchListView.setAdapter(mResultAdapter);
        viewBinding.searchListView.setOnLoadMoreListener(this);
        // Loading more stays off until setSearchResult receives a full page.
        viewBinding.searchListView.setCanLoad(false);

        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // An empty box, whether typed empty or cleared by the clear button, brings back
                // the history panel.
                if (s.length() == 0) {
                    showViewResult(2);
                }
            }
        });

        viewBinding.etAddress.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));

        viewBinding.tvSearchs.setOnClickListener(this::onSearchClick);

        viewBinding.ivClear.setOnClickListener(this::onClearClick);

        // A keyword from the launch intent is searched at once. setText fires the watcher above,
        // which only shows the clear button because the text is not empty.
        if (!TextUtils.isEmpty(poiName)) {
            viewBinding.etAddress.setText(poiName);
            AppUtils.hideKeyboard(viewBinding.etAddress, this);
            search(false, mCity);
        }

        viewBinding.returnFinish.setOnClickListener(this::onBackClick);

        viewBinding.tvCleanAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing history first asks for confirmation in a PublicDialog of type 2. The
                // string passed to the callback is ignored: the callback saves null as the history
                // and reloads the panel.
                PublicDialog publicDialog = PublicDialog.newInstance(2);
                publicDialog.setCallBack(str -> clearSearchHistory(str));
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            }

            private void clearSearchHistory(String str) {
                SearchHistory.saveSearchHistory(null);
                getHistoryKeyword();
            }
        });

        // The keyboard opens last, after every listener is in place, and requestFocus puts the
        // cursor in the box.
        showKeyboard(viewBinding.etAddress);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();//获取焦点
            imm.showSoftInput(view, 0);
        }
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Soft keyboards often report only the action id with a null event, hence the null check.
        // Only the Enter key-down searches, so one press searches once. Returning true consumes
        // the key.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            AppUtils.hideKeyboard(viewBinding.etAddress, this);
            search(false, mCity);
            return true;
        }
        return false;
    }

    private void onSearchClick(View view) {
        AppUtils.hideKeyboard(viewBinding.etAddress, this);
        search(false, mCity);
    }

    private void onClearClick(View view) {
        // Setting empty text fires the watcher, which hides the clear button and shows the history
        // panel.
        viewBinding.etAddress.setText("");
    }

    /**
     * Example: closeOnBack false, box holding "abc", number 0. Back sets number to -1, the box is
     * cleared and number returns to 0. The next back finds an empty box and finishes. With
     * closeOnBack true, the first back finishes at once.
     */
    private void onBackClick(View view) {
        if (number == 0) number = -1;
        if (!isExitClearEdittext()) finish();
    }

    /**
     * Returns true when the box had text, which means this call has already either finished the
     * screen or cleared the box. Returns false for an empty box, leaving onBackClick to finish.
     */
    private boolean isExitClearEdittext() {
        if (viewBinding.etAddress.getText() != null && !TextUtils.isEmpty(viewBinding.etAddress.getText().toString())) {
            if (closeOnBack && number == -1) {
                finish();
            } else {
                viewBinding.etAddress.setText("");
                viewBinding.ivClear.setVisibility(View.GONE);
                showViewResult(2);
                number = 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts a plain search with an optional prefilled keyword. Leaving out "flag" makes init read
     * -1.
     */
    public static void startAc(Context context, String string) {
        Intent intent = new Intent(context, Search172Activity.class);
        intent.putExtra("str", string);
        context.startActivity(intent);
    }

    /**
     * The boolean becomes closeOnBack through the "str2" extra.
     */
    public static void startAc(Context context, String str, boolean flag) {
        Intent intent = new Intent(context, Search172Activity.class);
        intent.putExtra("str", str);
        intent.putExtra("str2", flag);
        context.startActivity(intent);
    }

    /**
     * Starts with a mode flag; 1 and 2 are the values init treats specially.
     */
    public static void startAc(Context context, String string, int flag) {
        Intent intent = new Intent(context, Search172Activity.class);
        intent.putExtra("str", string);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 0. setPoiEnd then returns the chosen PoiBean under
     * "poi" with RESULT_OK.
     */
    public static void startFromPathLine(Activity context, boolean isSearchFromPathLine) {
        Intent intent = new Intent(context, Search172Activity.class);
        intent.putExtra("isSearchFromPathLine", isSearchFromPathLine);
        context.startActivityForResult(intent, 0);
    }

    private void searchKeyword(String keyword) {
        viewBinding.etAddress.setText(keyword);
        AppUtils.hideKeyboard(viewBinding.etAddress, this);
        search(false, mCity);
    }

    /**
     * An empty box only shows a toast, and no request is made. Any exception from the manager or
     * the history store is printed and swallowed, so the panels stay as they were. Example:
     * "hotel" gives 20 items at page 0, loading more is enabled, scrolling calls onLoadMore,
     * pageIndex becomes 1 and search(true) requests the next page, which is appended.
     */
    private void search(boolean isLoadMore, String cityStr) {
        if (!isLoadMore) {
            pageIndex = 0;
        }
        if (viewBinding.etAddress.getText().toString().isEmpty()) {
            ToastUtils2.showToast(this, "请输入关键字");
        } else {

            try {
                if (mFlagCityNear) {
                    searchManager.searchByNear(MyApplication.getApp().getPoiBean(), viewBinding.etAddress.getText().toString(), pageIndex, this);
                } else {
                    searchManager.searchByCity(viewBinding.etAddress.getText().toString(), cityStr, pageIndex, this);
                }

                // The keyword is recorded only after the request has been issued, and this also
                // runs for load-more calls.
                SearchHistory.addSearchHistory(viewBinding.etAddress.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 0 shows the no-result view, 1 the result card and 2 the history panel. Any other value hides
     * all three. The category grid follows the history panel only in the plain search mode.
     */
    private void showViewResult(int type) {
        viewBinding.cardResult.setVisibility((type == 1) ? View.VISIBLE : View.GONE);
        viewBinding.linNotDatas.setVisibility((type == 0) ? View.VISIBLE : View.GONE);
        viewBinding.searchLinLayout.setVisibility((type == 2) ? View.VISIBLE : View.GONE);
        if (this.flag == -1) {
            viewBinding.recView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before calling search(true), which leaves pageIndex as it is.
        pageIndex = pageIndex + 1;

        search(true, mCity);
    }

    @Override
    public void onResume() {
        super.onResume();

        adControl.showBannerAd(viewBinding.bannerLayout, this);

        try {
            // Reloaded on every resume, so the panel reflects changes made by deletes or clears.
            getHistoryKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchHistoryClick(String text) {
        viewBinding.etAddress.setText(text);
        AppUtils.hideKeyboard(viewBinding.etAddress, this);
        search(false, mCity);
    }

    /**
     * Removes one entry and redraws the panel from storage, so the list stays in step with the
     * store.
     */
    public void onSearchHistoryDelete(String text) {
        try {
            SearchHistory.removeSearchHistory(text);

            getHistoryKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Creates the adapter once and afterwards only swaps its items. A null or empty list shows the
     * no-history view and hides both the list and the clear-all button.
     */
    private void getHistoryKeyword() {
        List<String> list = SearchHistory.loadSearchHistory();

        if (list != null && list.size() > 0) {
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(this, list);
                searchHistoryAdapter.setOnSearchHistoryClickListener(this);
                viewBinding.recHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setItems(list, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }

            viewBinding.recHistory.setVisibility(View.VISIBLE);
            viewBinding.tvCleanAll.setVisibility(View.VISIBLE);
            viewBinding.linNotDatasHistory.setVisibility(View.GONE);
        } else {
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(this, null);
                searchHistoryAdapter.setOnSearchHistoryClickListener(this);
                viewBinding.recHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setItems(null, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }

            viewBinding.linNotDatasHistory.setVisibility(View.VISIBLE);
            viewBinding.recHistory.setVisibility(View.GONE);
            viewBinding.tvCleanAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Runs each time the screen stops. It clears the box and leaves number at 0, or
            // finishes when closeOnBack is set and number is -1. A returning user therefore sees an
            // empty box.
            isExitClearEdittext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    public void setPoiStart(PoiBean listBean) {

    }

    @Override
    public void setPoiEnd(PoiBean listBean) {
        // A caller from route planning gets the POI back and this screen closes; other callers go
        // on to the details screen.
        if (isSearchFromPathLine) {
            Intent intent = new Intent();
            intent.putExtra("poi", listBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // In plain mode this screen stays under the details screen; in the address modes it
            // passes flag on and finishes.
            if (flag == -1) {
                PoiSearchDetailsActivity.startAc(this, listBean);
            } else {
                PoiSearchDetailsActivity.startAc(this, flag, listBean);
                finish();
            }
        }
    }

    private void toPathLineActivity(Context context, PoiBean start, PoiBean end, int index) {
        if (checkGpsEnabled()) {
            PermissionHelper.requestPermissions(Search172Activity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    PathLineActivity.startAc(context, start, end, index);
                }

                @Override
                public void onDenied2() {

                }
            });
        }
    }

    @Override
    public void setSuggestCityList(List<CityInfo> list) {
        
    }

    @Override
    public void setSearchResult(List<PoiBean> list) {
        // A non-empty page toggles loading-more by its size, adds its items to the list, and shows
        // the result card.
        hideLoadDialog();

        if (list != null && !list.isEmpty()) {
            mResultAdapter.setKeyword(viewBinding.etAddress.getText().toString());

            // A page shorter than 20 items is taken as the last one. Example: pages of 20 and then
            // 7 items enable loading more after the first and disable it after the second.
            if (list.size() < 20) {
                viewBinding.searchListView.setCanLoad(false);
            } else {
                viewBinding.searchListView.setCanLoad(true);
            }

            if (pageIndex == 0) {
                mResultAdapter.replaceItems(list);
                mResultAdapter.notifyDataSetChanged();
            } else if (pageIndex > 0) {
                mResultAdapter.appendItems(list);
                mResultAdapter.notifyDataSetChanged();
            }

            // The adapter's total count is checked rather than this page's size, so appended pages
            // keep the card showing.
            showViewResult(mResultAdapter.getCount() > 0 ? 1 : 0);
        } else {
            viewBinding.searchListView.setCanLoad(false);
            // An empty later page leaves the earlier results showing; only an empty first page
            // shows the no-result view.
            if (pageIndex == 0) {
                showViewResult(0);
            }
        }
    }
}
