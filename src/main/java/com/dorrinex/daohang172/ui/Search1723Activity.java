/*
 * Runs a place search screen. The typed keyword goes to SearchManager as a paged search scoped to
 * mCity, and each keyword is stored through SearchHistory. Pages come back through setSearchResult
 * into a load-more list, while an empty box shows the saved place history from RouteHistoryStore.
 * pageIndex is shared by search, onLoadMore and setSearchResult: a new query resets it to 0 and
 * load-more raises it before searching. Picking a result or a history entry opens
 * PoiSearchDetailsActivity with the launch flag and closes this screen.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.search.core.CityInfo;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivitySearch3Binding;
import com.dorrinex.daohang172.dialog.PublicDialog;
import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.net.OnSearchResultListener;
import com.dorrinex.daohang172.net.SearchManager;
import com.dorrinex.daohang172.ui.adapter.HomeHistoryAdapter;
import com.dorrinex.daohang172.view.LoadMoreListView;
import com.jiejieliu.gaoqingdaohang.R;

import app.adapter.PoiAdapter;
import app.adapter.SearchHistoryAdapter;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.RouteHistoryStore;
import app.map.util.SearchHistory;
import app.map.util.ToastUtils2;
import app.common.util.AppUtils;

import java.util.List;

import org.json.JSONException;

/**
 * The activity is itself the listener for load-more, search results, POI selection and history
 * clicks, so it passes this to the list, the adapter and SearchManager.
 */
public class Search1723Activity extends BaseActivity<ActivitySearch3Binding> implements LoadMoreListView.OnLoadMoreListener, OnSearchResultListener, PoiAdapter.PoiSelectListener, SearchHistoryAdapter.SearchHistoryClickListener {


   private SearchHistoryAdapter searchHistoryAdapter;


   /**
    * Page of the current query. 0 means the first page, and setSearchResult uses it to choose
    * between replacing and appending.
    */
   private int pageIndex = 0;
   private SearchManager searchManager;
   private List<PoiBean> list;
   private PoiAdapter mResultAdapter;
   /**
    * Taken from the "flag" extra with -1 as default. A value of 1 or 2 changes the box hint, and
    * the value is passed on to PoiSearchDetailsActivity.
    */
   private int flag = -1;
   private String poiName;

   public HomeHistoryAdapter mHistoryAdapter;

   /**
    * Back-press state read by onBackClick and isExitClearEdittext. Starting from 0, the first back
    * press turns it into -1, and isExitClearEdittext then finishes even when the box holds text.
    */
   public int number;
   public int spareCounterOne;
   public int spareCounterTwo;

   /**
    * City passed with every search. It is set in init only when the application's PoiBean has a
    * non-empty city, otherwise it stays null.
    */
   private String mCity;

   /**
    * 点击搜索按钮时收起键盘并执行检索
    *
    * @param view
    */
   private void onSearchButtonClick(View view) {
      AppUtils.hideKeyboard(viewBinding.searchEdit, this);
      search(false, mCity);
   }

   /**
    * Searches with the current box text and the field mCity. Results do not come back from this
    * method but through setSearchResult, because this activity is the listener.
    */
   private void search(boolean isLoadMore, String city) {
      if (!isLoadMore) {
         // A new query starts again at page 0 so that setSearchResult replaces the old list. For
         // load-more, onLoadMore has already raised the page.
         pageIndex = 0;
      }

      String key = viewBinding.searchEdit.getText().toString();
      // An empty keyword only shows a toast and returns, before any request is made or history
      // saved.
      if (key.isEmpty()) {
         ToastUtils2.showToast(this, "请输入关键字");
         return;
      }
      // Any exception from the request or the history save is printed and swallowed, so the
      // current view stays as it is.
      try {
         // 监听检索结果的接口
         searchManager.searchByCity(viewBinding.searchEdit.getText().toString(), mCity, pageIndex, this); // pageIndex表示查询第几页
         // 保存本次查询的关键字
         SearchHistory.addSearchHistory(viewBinding.searchEdit.getText().toString());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * 点击清空editText文本框
    *
    * @param view
    */
   private void onClearTextClick(View view) {
      viewBinding.searchEdit.setText("");
   }

   private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
      // Handles both the keyboard Done action and a hardware Enter key press (its key-down only, so
      // one press searches once); the event can be null for the action case.
      if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
         // 收起键盘并检索
         AppUtils.hideKeyboard(viewBinding.searchEdit, this);

         search(false, mCity);

         // true处理了此事件,后续的动作就不会进行了.
         return true;
      } else {
         return false;
      }
   }

   private void toPathLineActivity(Context context, PoiBean start, PoiBean end, int index) {
      // The route screen opens only from onGranted2; a denied request does nothing, and nothing
      // happens when checkGpsEnabled() is false.
      if (checkGpsEnabled()) {
         PermissionHelper.requestPermissions(Search1723Activity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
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

   /**
    * 历史记录页回退
    *
    * @param view
    */
   private void onBackClick(View view) {
      // With number at 0, back sets it to -1. A box with text then finishes the screen, and an
      // empty box also finishes, through the false return below.
      if (number == 0) {
         number = -1;
      }
      if (!isExitClearEdittext()) {
         finish();
      }
   }

   /**
    * Returns true when it handled back itself, by finishing or by clearing the box, and false when
    * the box is empty so the caller finishes. Clearing also hides the clear button, shows the
    * history panel and raises number.
    */
   private boolean isExitClearEdittext() {
      if (viewBinding.searchEdit.getText() != null && !TextUtils.isEmpty(viewBinding.searchEdit.getText().toString())) {
         if (number == -1) {
            finish();
            return true;
         }
         viewBinding.searchEdit.setText("");
         viewBinding.clearButton.setVisibility(View.GONE);
         showViewResult(2);
         number++;
         return true;
      }
      return false;
   }

   public void setPoiStart(PoiBean poiBean) {

   }

   /**
    * Choosing a search result opens its detail screen with the launch flag and closes this one.
    */
   @Override
   public void setPoiEnd(PoiBean poiBean) {
      PoiSearchDetailsActivity.startAc(Search1723Activity.this, flag, poiBean);
      finish();
   }

   //显示当前的视图： 0为搜索无结果 1为搜索结果视图 2为历史记录视图, 3本地无历史记录
   private void showViewResult(int type) {
      viewBinding.resultLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
      viewBinding.noResultLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
      viewBinding.historyLayout.setVisibility(type == 2 || type == 3 ? View.VISIBLE : View.GONE);
      if (type == 3) {//本地无历史记录
         viewBinding.clearHistoryButton.setVisibility(View.GONE);//清空按钮
         viewBinding.historyRecycler.setVisibility(View.GONE);//历史记录recycle
         viewBinding.emptyHistoryLayout.setVisibility(View.VISIBLE);//现在记录为空
      } else if (type == 2) {//类型为显示历史记录
         // The inner views follow the adapter and not the type, so a null or empty adapter shows
         // the empty-history layout even for type 2.
         if (mHistoryAdapter == null || (mHistoryAdapter != null && mHistoryAdapter.getItemCount() <= 0)) {
            viewBinding.clearHistoryButton.setVisibility(View.GONE);//清空按钮
            viewBinding.historyRecycler.setVisibility(View.GONE);//历史记录recycle
            viewBinding.emptyHistoryLayout.setVisibility(View.VISIBLE);//现在记录为空
         } else {
            viewBinding.clearHistoryButton.setVisibility(View.VISIBLE);//清空按钮
            viewBinding.historyRecycler.setVisibility(View.VISIBLE);//历史记录recycle
            viewBinding.emptyHistoryLayout.setVisibility(View.GONE);//现在记录为空
         }
      }
   }

   /**
    * A non-empty name is put in the box and searched at once in init, and flag sets the hint and
    * is forwarded on selection.
    */
   public static void startAc(Context context, String name, int flag) {
      Intent intent = new Intent(context, Search1723Activity.class);
      intent.putExtra("str", name);
      intent.putExtra("flag", flag);
      context.startActivity(intent);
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
      return R.layout.activity_search_3;
   }

   @Override
   public void init() {
      // SearchManager must exist before the possible search from the launch name further down in
      // init.
      searchManager = new SearchManager(this);
      Intent intent = getIntent();
      poiName = intent.getStringExtra("str");
      flag = intent.getIntExtra("flag", -1);
      if (!TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity())) {
         mCity = MyApplication.getApp().getPoiBean().getCity();
      }

      if (flag == 1) {
         viewBinding.searchEdit.setHint("请输入家庭地址");
      } else if (flag == 2) {
         viewBinding.searchEdit.setHint("请输入公司地址");
      }

      mResultAdapter = new PoiAdapter(this, list);
      mResultAdapter.setOnSelectPoiListener(this);
      viewBinding.resultList.setAdapter(mResultAdapter);
      viewBinding.resultList.setOnLoadMoreListener(this);
      // Load-more stays off until setSearchResult gets a non-empty page.
      viewBinding.resultList.setCanLoad(false);

      //编辑框填写值
      viewBinding.searchEdit.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // Emptying the box by typing, or by onClearTextClick, falls back to the history panel.
            viewBinding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            if (s.length() == 0) {
               showViewResult(2);
            }
         }
      });
      viewBinding.searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
      viewBinding.searchButton.setOnClickListener(view -> onSearchButtonClick(view));
      viewBinding.clearButton.setOnClickListener(view -> onClearTextClick(view));

      // setText also fires the watcher above, so the clear button shows before the search runs.
      if (!TextUtils.isEmpty(poiName)) {
         viewBinding.searchEdit.setText(poiName);
         AppUtils.hideKeyboard(viewBinding.searchEdit, this);
         search(false, mCity);
      }
      viewBinding.backButton.setOnClickListener(view -> onBackClick(view));

      viewBinding.clearHistoryButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

            // On confirm, the stored POI history is saved as null and reloaded, so the history
            // panel shows whatever is now stored.
            PublicDialog publicDialog = PublicDialog.newInstance(2);
            publicDialog.setCallBack(new IDialogCallBack() {
               @Override
               public void ok(String string) {
                  try {
                     RouteHistoryStore.savePoiHistory(null);
                     initHistoryHomeAndData();
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }
            });
            publicDialog.show(getSupportFragmentManager(), "PublicDialog");

         }
      });
      //      继续处理用户历史记录
      initHistoryHomeAndData();
   }

   //历史界面检索数据
   public void initHistoryHomeAndData() {
      // The adapter is built once, with its click listener, and later calls only update its data.
      // Layout manager and adapter are attached again on every call. Any exception is printed and
      // the panels stay unchanged.
      try {
         List<PoiBean> poiHistory = RouteHistoryStore.loadPoiHistory();
         if (poiHistory != null && poiHistory.size() > 0) {
            if (mHistoryAdapter == null) {
               mHistoryAdapter = new HomeHistoryAdapter(this, poiHistory);
               mHistoryAdapter.setOnItemClickListener(new HomeHistoryAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(PoiBean bean) {
                     PoiSearchDetailsActivity.startAc(Search1723Activity.this, flag, bean);
                     finish();
                  }
               });
            } else {
               mHistoryAdapter.updateData(poiHistory, false);
            }
            showViewResult(2);
         } else {
            if (mHistoryAdapter == null) {
               mHistoryAdapter = new HomeHistoryAdapter(this, null);
               mHistoryAdapter.setOnItemClickListener(new HomeHistoryAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(PoiBean bean) {
                     PoiSearchDetailsActivity.startAc(Search1723Activity.this, flag, bean);
                     finish();
                  }
               });
            } else {
               mHistoryAdapter.updateData(null, true);
            }
            showViewResult(3);
         }
         viewBinding.historyRecycler.setLayoutManager(new LinearLayoutManager(this));
         viewBinding.historyRecycler.setAdapter(mHistoryAdapter);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onLoadMore() {
      // The page is raised before search(true, …) so that search keeps it. For example, after the
      // first page pageIndex goes from 0 to 1 and setSearchResult appends.
      pageIndex++;
      search(true, mCity);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The ad is shown again on every resume, using adControl and the adContainer view.
      adControl.showAd(viewBinding.adContainer, this);
   }

   @Override
   public void setSuggestCityList(List<CityInfo> list) {

   }

   @Override
   public void setSearchResult(List<PoiBean> poiBeanList) {
      // A null or empty page stops further load-more. Only an empty first page switches to the
      // no-result view; an empty later page keeps the list already shown.
      if (poiBeanList == null || poiBeanList.isEmpty()) {
         // 显示没有搜索结果View
         viewBinding.resultList.setCanLoad(false);
         if (pageIndex == 0) {
            showViewResult(0);
         }
         return;
      }
      // A non-empty page turns load-more back on. The adapter gets the current box text as its
      // keyword.
      viewBinding.resultList.setCanLoad(true);
      mResultAdapter.setKeyword(viewBinding.searchEdit.getText().toString());
      // Page 0 replaces the items and scrolls to the top, while page 2, for example, is appended
      // under pages 0 and 1.
      if (pageIndex == 0) {
         mResultAdapter.replaceItems(poiBeanList);
         mResultAdapter.notifyDataSetChanged();
         viewBinding.resultList.scrollTo(0, 0);
      } else if (pageIndex > 0) {
         mResultAdapter.appendItems(poiBeanList);
         mResultAdapter.notifyDataSetChanged();
      }
      // The panel follows the adapter's total count, not the size of this page.
      if (mResultAdapter.getCount() > 0) {
         showViewResult(1);
      } else {
         showViewResult(0);
      }
   }

   @Override
   public void onSearchHistoryClick(String key) {
      viewBinding.searchEdit.setText(key);
      AppUtils.hideKeyboard(viewBinding.searchEdit, this);
      search(false, mCity);
   }

   public void onSearchHistoryDelete(String key) {

   }
}
