/*
 * Provides a place-search screen with two panels: a home panel of category shortcuts, and a search
 * panel with a text box, a result list and an empty-state view. Typed text, a history entry, a
 * category tap or the "str" launch extra all end in search(), which asks SearchManager for one
 * page of places either around the located position or inside the located city, depending on the
 * near/city toggle. Results come back through setSearchResult, which replaces or appends adapter
 * items according to pageIndex and enables load-more only after a full page of 20. onLoadMore
 * raises pageIndex and searches again. Picking a result posts a dismiss event and opens the
 * details screen, and each pause schedules a reset back to the home panel one second later.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.search.core.CityInfo;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.FragmentSearch4Binding;
import com.dorrinex.daohang172.entity.DismissActivityEvent;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.net.OnSearchResultListener;
import com.dorrinex.daohang172.net.SearchManager;
import com.dorrinex.daohang172.view.LoadMoreListView;
import com.jiejieliu.gaoqingdaohang.R;

import app.common.util.AppUtils;
import app.adapter.PoiAdapter;
import app.adapter.SearchHistoryAdapter;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.SearchHistory;
import app.map.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as its own listener for search results, result picks, history clicks and list load-more.
 * All these callbacks therefore read and write the same fields (pageIndex, mFlagCityNear, mCity)
 * without extra wiring.
 */
public class SearchActivityMain2 extends BaseActivity<FragmentSearch4Binding> implements
        OnSearchResultListener,
        PoiAdapter.PoiSelectListener,
        SearchHistoryAdapter.SearchHistoryClickListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Created once in initData with this activity. Every search call passes this activity as the
     * result listener, so results come back to setSearchResult.
     */
    private SearchManager searchManager;
    /**
     * City of the app's located PoiBean, set in initData only when it is non-empty; otherwise it
     * stays null. City-only searches read this field directly.
     */
    private String mCity;
    private boolean mFlagCityNear = true;//是否是搜附近的地点
    private PoiAdapter mResultAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    private  List<PoiBean> list;
    private int pageIndex = 0;//分页页码，默认为0/
    /**
     * Launch extra under "str". When it is non-empty, initData runs a search for it right away.
     */
    private String poiName;
    /**
     * Counts how many times isExitClearEdittext has cleared non-empty input.
     */
    public int number;
    public int ta13f3333323333;
    public int ta13f333333;
    public int ta13f3333333;
    public int ta13fff333333;
    public int ta2132s225f1g2;
    public int ta21s225f1g2;
    /**
     * Launches this screen with a start name under "str" and an int under "flag". A non-empty name
     * triggers an immediate search in initData.
     */
    public static void startAc(Context context, String poiName, int flag) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str", poiName);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Same launch as the int overload, but the boolean goes under "str2" instead of "flag".
     */
    public static void startAc(Context context, String poiName, boolean flag) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str", poiName);
        intent.putExtra("str2", flag);
        context.startActivity(intent);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_search_4;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    /**
     * Base-class setup hook; all view wiring happens in initData.
     */
    @Override
    public void init() {
        initData();
    }

    public void initData() {

        searchManager = new SearchManager(this);

        //自定义返回事件
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //切换搜附近与搜本城
        viewBinding.nearSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag and its icon. A list already on screen is not refreshed; the
                // next search picks near or city mode from this flag.
                mFlagCityNear = !mFlagCityNear;
                viewBinding.nearCheckImage.setImageResource(mFlagCityNear ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });



        //自定义首页搜索框
        viewBinding.homeSearchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search panel must be visible first, because a view inside a GONE parent
                // cannot take focus.
                isShowMainLayout(false);
                viewBinding.searchEdit.requestFocus();
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when it is hidden, and hides it if it is
                // already showing.
                im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
        //显示当前定位所在的城市
        if (!TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity())) {
            mCity = MyApplication.getApp().getPoiBean().getCity();
            viewBinding.cityText.setText(mCity);
        }



        //设置搜索结果适配器和加载更多
        mResultAdapter = new PoiAdapter(this, list);
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.resultListView.setAdapter(mResultAdapter);
        viewBinding.resultListView.setOnLoadMoreListener(this);
        // Load-more stays off until setSearchResult sees a full page of 20 items.
        viewBinding.resultListView.setCanLoad(false);


        //监听输入框是否存在在有输入内容,来决定是否显示清楚事件按钮
        viewBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for programmatic setText, so every place in this class that empties
                // the box also hides the button.
                viewBinding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        //根据用户行为是否根据关键词进行搜索

        viewBinding.searchEdit.setOnEditorActionListener(this::onSearchEditorAction);

        viewBinding.searchButton.setOnClickListener(this::onSearchButtonClick);

        viewBinding.clearButton.setOnClickListener(this::clearInput);



        // This runs after mCity and the result adapter are set up, so an initial search for the
        // name passed under "str" uses the located city and its results have an adapter to land
        // in. The search layout is shown and the keyboard hidden before searching.
        poiName = getIntent().getStringExtra("str");
        if(!TextUtils.isEmpty(poiName)){
            isShowMainLayout(false);
            viewBinding.searchEdit.setText(poiName);AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
            search(false, mCity);
        }
        viewBinding.closeSearchButton.setOnClickListener(this::onCloseSearchClick);

        setNearData();
    }
    /**
     * 设置附近数据点击事件
     */
    private void setNearData() {

        // Each category item maps to one fixed keyword through its handler and searchKeyword.
        // Adding a category takes one listener line here plus one handler that calls
        // searchKeyword.
        viewBinding.itemGourmet.setOnClickListener(this::onGourmetClick);

        viewBinding.itemChineseFood.setOnClickListener(this::onChineseFoodClick);

        viewBinding.itemHotpot.setOnClickListener(this::onHotpotClick);

        viewBinding.itemFastFood.setOnClickListener(this::onFastFoodClick);

        viewBinding.itemBarbecue.setOnClickListener(this::onBarbecueClick);

        viewBinding.itemMilkTea.setOnClickListener(this::onMilkTeaClick);

        viewBinding.itemBuffet.setOnClickListener(this::onBuffetClick);

        viewBinding.itemBar.setOnClickListener(this::onBarClick);

        viewBinding.itemCafe.setOnClickListener(this::onCafeClick);

        viewBinding.itemWesternFood.setOnClickListener(this::onWesternFoodClick);

        viewBinding.itemSightseeing.setOnClickListener(this::onSightseeingClick);

        viewBinding.itemPark.setOnClickListener(this::onParkClick);

        viewBinding.itemHistoricSite.setOnClickListener(this::onHistoricSiteClick);

        viewBinding.itemScenicArea.setOnClickListener(this::onScenicAreaClick);

        viewBinding.itemResort.setOnClickListener(this::onResortClick);

        viewBinding.itemZoo.setOnClickListener(this::onZooClick);

        viewBinding.itemBotanicalGarden.setOnClickListener(this::onBotanicalGardenClick);

        viewBinding.itemMuseum.setOnClickListener(this::onMuseumClick);

        viewBinding.itemHotel.setOnClickListener(this::onHotelClick);

        viewBinding.itemGuesthouse.setOnClickListener(this::onGuesthouseClick);

        viewBinding.itemBudgetHotel.setOnClickListener(this::onBudgetHotelClick);

        viewBinding.itemStarHotel.setOnClickListener(this::onStarHotelClick);

        viewBinding.itemDiscountHotel.setOnClickListener(this::onDiscountHotelClick);

        viewBinding.itemYouthHostel.setOnClickListener(this::onYouthHostelClick);

        viewBinding.itemApartmentHotel.setOnClickListener(this::onApartmentHotelClick);

        viewBinding.itemHospital.setOnClickListener(this::onHospitalClick);

        viewBinding.itemSupermarket.setOnClickListener(this::onSupermarketClick);

        viewBinding.itemPharmacy.setOnClickListener(this::onPharmacyClick);

        viewBinding.itemToilet.setOnClickListener(this::onToiletClick);

        viewBinding.itemMarketPlace.setOnClickListener(this::onMarketPlaceClick);

        viewBinding.itemCourier.setOnClickListener(this::onCourierClick);

        viewBinding.itemHardwareStore.setOnClickListener(this::onHardwareStoreClick);

        viewBinding.itemPhotoStudio.setOnClickListener(this::onPhotoStudioClick);

        viewBinding.itemBookstore.setOnClickListener(this::onBookstoreClick);

        viewBinding.itemGymnasium.setOnClickListener(this::onGymnasiumClick);

        viewBinding.itemShopping.setOnClickListener(this::onShoppingClick);

        viewBinding.itemMall.setOnClickListener(this::onMallClick);

        viewBinding.itemShoppingCenter.setOnClickListener(this::onShoppingCenterClick);

        viewBinding.itemHypermarket.setOnClickListener(this::onHypermarketClick);

        viewBinding.itemPedestrianStreet.setOnClickListener(this::onPedestrianStreetClick);

        viewBinding.itemWandaPlaza.setOnClickListener(this::onWandaPlazaClick);

        viewBinding.itemWalmart.setOnClickListener(this::onWalmartClick);

        viewBinding.itemConvenienceStore.setOnClickListener(this::onConvenienceStoreClick);

        viewBinding.itemBank.setOnClickListener(this::onBankClick);

        viewBinding.itemAtm.setOnClickListener(this::onAtmClick);

        viewBinding.itemBankOfChina.setOnClickListener(this::onBankOfChinaClick);

        viewBinding.itemConstructionBank.setOnClickListener(this::onConstructionBankClick);

        viewBinding.itemIcbc.setOnClickListener(this::onIcbcClick);

        viewBinding.itemCmbBank.setOnClickListener(this::onCmbBankClick);

        viewBinding.itemAbcBank.setOnClickListener(this::onAbcBankClick);

        viewBinding.itemBocomBank.setOnClickListener(this::onBocomBankClick);

        viewBinding.itemChinaPost.setOnClickListener(this::onChinaPostClick);

        viewBinding.itemPingAnBank.setOnClickListener(this::onPingAnBankClick);

        viewBinding.itemFuelStation.setOnClickListener(this::onFuelStationClick);

        viewBinding.itemSubwayStation.setOnClickListener(this::onSubwayStationClick);

        viewBinding.itemParking.setOnClickListener(this::onParkingClick);

        viewBinding.itemBusStop.setOnClickListener(this::onBusStopClick);

        viewBinding.itemBusStation.setOnClickListener(this::onBusStationClick);

        viewBinding.itemGasStation.setOnClickListener(this::onGasStationClick);

        viewBinding.itemServiceArea.setOnClickListener(this::onServiceAreaClick);

        viewBinding.itemChargingStation.setOnClickListener(this::onChargingStationClick);

        viewBinding.itemHighSpeedRail.setOnClickListener(this::onHighSpeedRailClick);

        viewBinding.itemTrainStation.setOnClickListener(this::onTrainStationClick);

        viewBinding.itemLeisure.setOnClickListener(this::onLeisureClick);

        viewBinding.itemInternetCafe.setOnClickListener(this::onInternetCafeClick);

        viewBinding.itemBathhouse.setOnClickListener(this::onBathhouseClick);

        viewBinding.itemFootMassage.setOnClickListener(this::onFootMassageClick);

        viewBinding.itemCinema.setOnClickListener(this::onCinemaClick);

        viewBinding.itemMassage.setOnClickListener(this::onMassageClick);

        viewBinding.itemKtv.setOnClickListener(this::onKtvClick);

        viewBinding.itemAmusementPark.setOnClickListener(this::onAmusementParkClick);
    }


    /**
     * Category handlers ignore the clicked view. The keyword goes through the same search path as
     * typed text, so the near/city toggle, paging and history apply unchanged.
     */
    private void onBotanicalGardenClick(View view) {


        // 处理 onBotanicalGardenClick 的具体逻辑
        searchKeyword("植物园");
    }

    private void onZooClick(View view) {


        // 处理 onZooClick 的具体逻辑
        searchKeyword("动物园");
    }

    private void onResortClick(View view) {


        // 处理 onResortClick 的具体逻辑
        searchKeyword("度假村");
    }

    private void onScenicAreaClick(View view) {


        // 处理 onScenicAreaClick 的具体逻辑
        searchKeyword("风景区");
    }

    private void onHistoricSiteClick(View view) {


        // 处理 onHistoricSiteClick 的具体逻辑
        searchKeyword("名胜古迹");
    }

    private void onParkClick(View view) {


        // 处理 onParkClick 的具体逻辑
        searchKeyword("公园");
    }

    private void onSightseeingClick(View view) {


        // 处理 onSightseeingClick 的具体逻辑
        searchKeyword("景点");
    }

    private void onCafeClick(View view) {


        // 处理 onCafeClick 的具体逻辑
        searchKeyword("咖啡厅");

    }

    private void onWesternFoodClick(View view) {


        // 处理 onWesternFoodClick 的具体逻辑
        searchKeyword("西餐");
    }

    private void onBarClick(View view) {


        // 处理 onBarClick 的具体逻辑
        searchKeyword("酒吧");
    }

    private void onBuffetClick(View view) {


        // 处理 onBuffetClick 的具体逻辑
        searchKeyword("自助餐");
    }

    private void onMilkTeaClick(View view) {


        // 处理 onMilkTeaClick 的具体逻辑
        searchKeyword("奶茶");
    }

    private void onBarbecueClick(View view) {


        // 处理 onBarbecueClick 的具体逻辑
        searchKeyword("烧烤");
    }

    private void onFastFoodClick(View view) {


        // 处理 onFastFoodClick 的具体逻辑
        searchKeyword("快餐");
    }

    private void onHotpotClick(View view) {


        // 处理 onHotpotClick 的具体逻辑
        searchKeyword("火锅");
    }

    private void onChineseFoodClick(View view) {


        // 处理 onChineseFoodClick 的具体逻辑
        searchKeyword("中餐");
    }

    private void onGourmetClick(View view) {


        // 处理 onGourmetClick 的具体逻辑
        searchKeyword("美食");
    }


    private void onGymnasiumClick(View view) {


        // 处理 onGymnasiumClick 的具体逻辑
        searchKeyword("体育馆");
    }

    private void onBookstoreClick(View view) {
        // 处理 onBookstoreClick 的具体逻辑
        searchKeyword("书店");
    }

    private void onPhotoStudioClick(View view) {


        // 处理 onPhotoStudioClick 的具体逻辑
        searchKeyword("照相馆");
    }

    private void onHardwareStoreClick(View view) {


        // 处理 onHardwareStoreClick 的具体逻辑
        searchKeyword("五金店");
    }

    private void onCourierClick(View view) {


        // 处理 onCourierClick 的具体逻辑
        searchKeyword("快递");
    }

    private void onMarketPlaceClick(View view) {


        // 处理 onMarketPlaceClick 的具体逻辑
        searchKeyword("菜市场");
    }

    private void onToiletClick(View view) {


        // 处理 onToiletClick 的具体逻辑
        searchKeyword("厕所");
    }

    private void onPharmacyClick(View view) {


        // 处理 onPharmacyClick 的具体逻辑
        searchKeyword("药店");
    }

    private void onSupermarketClick(View view) {


        // 处理 onSupermarketClick 的具体逻辑
        searchKeyword("超市");
    }

    private void onHospitalClick(View view) {


        // 处理 onHospitalClick 的具体逻辑
        searchKeyword("医院");

    }

    private void onApartmentHotelClick(View view) {


        // 处理 onApartmentHotelClick 的具体逻辑

        searchKeyword("公寓酒店");
    }

    private void onYouthHostelClick(View view) {


        // 处理 onYouthHostelClick 的具体逻辑
        searchKeyword("青年旅社");
    }

    private void onDiscountHotelClick(View view) {


        // 处理 onDiscountHotelClick 的具体逻辑
        searchKeyword("特价酒店");
    }

    private void onStarHotelClick(View view) {


        // 处理 onStarHotelClick 的具体逻辑
        searchKeyword("星级酒店");
    }

    private void onBudgetHotelClick(View view) {


        // 处理 onBudgetHotelClick 的具体逻辑
        searchKeyword("快捷酒店");
    }

    private void onGuesthouseClick(View view) {


        // 处理 onGuesthouseClick 的具体逻辑
        searchKeyword("宾馆");
    }

    private void onHotelClick(View view) {
        // 处理 onHotelClick 的具体逻辑
        searchKeyword("酒店");
    }

    private void onMuseumClick(View view) {
        // 处理 onMuseumClick 的具体逻辑
        searchKeyword("博物馆");
    }

    private void onConvenienceStoreClick(View view) {
        // 处理 onConvenienceStoreClick 的具体逻辑
        searchKeyword("24小时店");

    }

    private void onWalmartClick(View view) {
        // 处理 onWalmartClick 的具体逻辑
        searchKeyword("沃尔玛");

    }

    private void onWandaPlazaClick(View view) {
        // 处理 onWandaPlazaClick 的具体逻辑
        searchKeyword("万达广场");

    }

    private void onPedestrianStreetClick(View view) {
        // 处理 onPedestrianStreetClick 的具体逻辑
        searchKeyword("步行街");

    }

    private void onHypermarketClick(View view) {
        // 处理 onHypermarketClick 的具体逻辑
        searchKeyword("大型超市");

    }

    private void onShoppingCenterClick(View view) {
        // 处理 onShoppingCenterClick 的具体逻辑
        searchKeyword("购物中心");

    }

    private void onMallClick(View view) {
        // 处理 onMallClick 的具体逻辑
        searchKeyword("商场");

    }

    private void onShoppingClick(View view) {
        // 处理 onShoppingClick 的具体逻辑
        searchKeyword("购物");

    }

    /**
     * As with the handlers above, the mode used is whatever the near/city toggle holds at tap
     * time.
     */
    private void onAmusementParkClick(View view) {
        searchKeyword("游乐园");
    }

    private void onKtvClick(View view) {
        searchKeyword("KTV");
    }

    private void onMassageClick(View view) {
        // 处理 onMassageClick 的具体逻辑
        searchKeyword("按摩");
    }

    private void onCinemaClick(View view) {
        // 处理 onCinemaClick 的具体逻辑
        searchKeyword("电影院");

    }

    private void onFootMassageClick(View view) {
        // 处理 onFootMassageClick 的具体逻辑
        searchKeyword("足疗");

    }

    private void onBathhouseClick(View view) {
        // 处理 onBathhouseClick 的具体逻辑
        searchKeyword("洗浴");

    }

    private void onInternetCafeClick(View view) {
        // 处理 onInternetCafeClick 的具体逻辑
        searchKeyword("网吧");

    }

    private void onLeisureClick(View view) {
        // 处理 onLeisureClick 的具体逻辑
        searchKeyword("休闲娱乐");

    }

    private void onTrainStationClick(View view) {
        // 处理 onTrainStationClick 的具体逻辑
        searchKeyword("火车站");
    }

    private void onHighSpeedRailClick(View view) {
        // 处理 onHighSpeedRailClick 的具体逻辑
        searchKeyword("高铁站");
    }

    private void onChargingStationClick(View view) {
        // 处理 onChargingStationClick 的具体逻辑
        searchKeyword("充电站");
    }

    private void onServiceAreaClick(View view) {
        // 处理 onServiceAreaClick 的具体逻辑
        searchKeyword("服务区");
    }

    private void onGasStationClick(View view) {
        // 处理 onGasStationClick 的具体逻辑
        searchKeyword("加气站");

    }

    private void onBusStationClick(View view) {
        // 处理 onBusStationClick 的具体逻辑
        searchKeyword("汽车站");

    }

    private void onBusStopClick(View view) {
        // 处理 onBusStopClick 的具体逻辑
        searchKeyword("公交站");

    }

    private void onParkingClick(View view) {
        // 处理 onParkingClick 的具体逻辑
        searchKeyword("停车场");
    }

    private void onSubwayStationClick(View view) {
        // 处理 onSubwayStationClick 的具体逻辑
        searchKeyword("地铁站");
    }

    private void onFuelStationClick(View view) {
        // 处理 onFuelStationClick 的具体逻辑
        searchKeyword("加油站");
    }

    private void onChinaPostClick(View view) {
        // 处理 onChinaPostClick 的具体逻辑
        searchKeyword("中国邮政");
    }


    private void onBocomBankClick(View view) {
        // 处理 onBocomBankClick 的具体逻辑
        searchKeyword("交通银行");
    }

    private void onAbcBankClick(View view) {
        // 处理 onAbcBankClick 的具体逻辑
        searchKeyword("农业银行");
    }

    private void onCmbBankClick(View view) {
        // 处理 onCmbBankClick 的具体逻辑
        searchKeyword("招商银行");
    }

    private void onPingAnBankClick(View view) {
        // 处理 onPingAnBankClick 的具体逻辑
        searchKeyword("平安银行");
    }

    private void onIcbcClick(View view) {
        // 处理 onIcbcClick 的具体逻辑
        searchKeyword("工商银行");
    }

    private void onConstructionBankClick(View view) {
        // 处理 onConstructionBankClick 的具体逻辑
        searchKeyword("建设银行");
    }

    private void onBankOfChinaClick(View view) {
        // 处理 onBankOfChinaClick 的具体逻辑
        searchKeyword("中国银行");
    }


    private void onAtmClick(View view) {
        // 处理 onAtmClick 的具体逻辑
        searchKeyword("ATM");
    }


    private void onBankClick(View view) {
        // 处理 onBankClick 的具体逻辑
        searchKeyword("银行");
    }




    /**
     * Hides the keyboard before searching. An empty box ends in a toast inside search, with the
     * keyboard already down.
     */
    private void onSearchButtonClick(View view) {
        AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
        search(false, mCity);
    }

    private void clearInput(View view) {
        // The empty text reaches the TextWatcher, which hides the clear button. Result panels are
        // left as they are.
        viewBinding.searchEdit.setText("");
    }


    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter arriving as a key event is accepted as well as the IME Done action, on key-down
        // only, so one press searches once. The event is null for pure IME actions, hence the null
        // check. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
            search(false, mCity);
            return true;
        }
        return false;
    }

    //输入框有内容时清空并回到初始面板
    private boolean isExitClearEdittext() {
        // Returns true when it consumed input: the text is cleared, the clear button hidden, both
        // result views hidden and number raised. With null or empty text nothing changes and it
        // returns false.
        if (viewBinding.searchEdit.getText() != null
                && !TextUtils.isEmpty(viewBinding.searchEdit.getText().toString())) {
            viewBinding.searchEdit.setText("");
            viewBinding.clearButton.setVisibility(View.GONE);
            showViewResult(2);
            number++;
            return true;
        }
        return false;
    }

    //isLoadMore           是否是加载更多
    private void search(boolean isLoadMore, String city) {
        // Only a new search rewinds to page 0; a load-more call arrives with pageIndex already
        // raised by onLoadMore. This runs before the empty check, so an empty new search still
        // resets the page.
        if (!isLoadMore) pageIndex = 0;//新搜索
        // Empty input stops here with a toast. No request is made and no history entry is added.
        if (viewBinding.searchEdit.getText().toString().isEmpty()) {
            ToastUtils2.showToast(this, "请输入关键字");
            return;
        }
        try {
            // Near mode sends the app's located PoiBean as the centre and does not use mCity. City
            // mode sends mCity, which may be null when no city was located.
            if (mFlagCityNear) {//周边搜
                searchManager.searchByNear(MyApplication.getApp().getPoiBean(), viewBinding.searchEdit.getText().toString(), pageIndex, this);
            } else {//只在本城搜
                searchManager.searchByCity(viewBinding.searchEdit.getText().toString(), mCity, pageIndex, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for load-more pages too, so each extra page adds the same text again. How
        // duplicates are handled is up to SearchHistory.
        SearchHistory.addSearchHistory(viewBinding.searchEdit.getText().toString());
    }


    //显示不同布局
    public void isShowMainLayout(boolean show) {
        // true shows the home panel, clears the box and hides both result views. false only swaps
        // the panels, keeping text and results as they were.
        viewBinding.mainLayout.setVisibility(show ? View.VISIBLE : View.GONE);//首页
        if (show) {
            // Clearing the text also hides the clear button through the TextWatcher.
            viewBinding.searchEdit.setText("");
            showViewResult(2);
        }
        viewBinding.searchLayout.setVisibility(show ? View.GONE : View.VISIBLE);//search框
    }
    public boolean isShowLayouts() {
        // True while the search panel is up, since isShowMainLayout switches the two panels
        // together.
        return viewBinding.mainLayout.getVisibility() == View.GONE;
    }

    /**
     * 设置显示面板
     *
     * @param position 0:查询结果为空 1:正常显示结果 2:无显示面板
     */
    private void showViewResult(int position) {
        // Any value other than 0 or 1 hides both views, which is how 2 works.
        viewBinding.resultLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        viewBinding.emptyLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Launches with only the "str" extra, so the search mode follows the default near setting.
     */
    public static void startAc(Context context, String poiName) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str", poiName);
        context.startActivity(intent);
    }

    public void onSearchHistoryDelete(String content) {

    }

    @Override
    public void setSearchResult(List<PoiBean> poiBeans) {
        // Closes the loading dialog on both branches, before any list work.
        hideLoadDialog();
        if (poiBeans != null && !poiBeans.isEmpty()) {//有数据
            mResultAdapter.setKeyword(viewBinding.searchEdit.getText().toString());
            // 20 is the page size assumed here, and a shorter page means it is the last one. For
            // example, page 0 with 20 items enables load-more. The next page with 7 items then
            // appends to 27 and disables it.
            if (poiBeans.size() < 20) {
                viewBinding.resultListView.setCanLoad(false);//没有更多，不可设置
            } else {
                viewBinding.resultListView.setCanLoad(true);//有更多，可设置
            }
            // pageIndex still holds the page just requested. 0 means a fresh search whose items
            // replace the old list; anything higher appends.
            if (pageIndex == 0) {
                mResultAdapter.replaceItems(poiBeans);
                mResultAdapter.notifyDataSetChanged();
            } else if (pageIndex > 0) {
                mResultAdapter.appendItems(poiBeans);
                mResultAdapter.notifyDataSetChanged();

            }
            // The adapter count decides the panel, so appended pages keep the results view
            // showing.
            showViewResult(mResultAdapter.getCount() > 0 ? 1 : 0);
        } else {//无数据
            viewBinding.resultListView.setCanLoad(false);//没有加载更多
            //第一页就没有结果时显示为空
            if (pageIndex == 0) {
                showViewResult(0);
            }
        }
    }
    @Override
    public void setSuggestCityList(List<CityInfo> cityInfoList) {

    }

    @Override
    public void onLoadMore() {
        // Raised before searching, so both the request and setSearchResult see the new page.
        // search(true) keeps this value instead of resetting it.
        pageIndex++;
        search(true, mCity);
    }
    private void onCloseSearchClick(View view) {
        // Going back to the home panel also clears the text and hides the result views.
        AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
        isShowMainLayout(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new Handler is made on each pause and its message is never removed. The reset
        // therefore runs one second later even if the screen has come back by then.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The reset touches views. Any exception it throws is printed and not rethrown
                // from the delayed message.
                try {
                    isShowMainLayout(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onSearchHistoryClick(String key) {
        // A history entry is searched as a new query, so search writes it back to history.
        viewBinding.searchEdit.setText(key);
        AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
        search(false, mCity);
    }
    @Override
    public void onResume() {
        super.onResume();
        // showBannerAd is called again on every resume, with adContainer as the host view.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // Posted to the default EventBus before the details screen starts, for any subscribers of
        // DismissActivityEvent.
        EventBus.getDefault().post(new DismissActivityEvent());
        PoiSearchDetailsActivity.startAc(SearchActivityMain2.this, poiBean);
    }

    public void setPoiStart(PoiBean poiBean) {

    }

    /**
     * 把关键字填入搜索框并立即搜索
     * @param keyword 搜索关键字
     */
    private void searchKeyword(String keyword) {
        // Switches to the search panel without clearing it, then fills the box. The setText call
        // also shows the clear button through the TextWatcher.
        isShowMainLayout(false);

        isShowMainLayout(false);
        viewBinding.searchEdit.setText(keyword);
        AppUtils.hideSoftKeyboard(viewBinding.searchEdit, this);
        // Runs as a new search, so paging restarts at 0 and the keyword enters history.
        search(false, mCity);
    }

    /**
     * index is passed unchanged to PathLineActivity.startAc along with the two points.
     */
    private void toPathLineActivity(Context context, PoiBean start, PoiBean end, int index) {
        // Nothing happens unless checkGpsEnabled passes. After that, the path screen opens only
        // when location permission is granted; denial does nothing.
        if (!checkGpsEnabled()) return;
        // The callback runs later, so context, start, end and index are captured here and used
        // once the permission is granted.
        PermissionHelper.requestPermissions(this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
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
