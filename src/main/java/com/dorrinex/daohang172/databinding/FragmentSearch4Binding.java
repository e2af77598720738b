/*
 * Gives the search screen typed access to its search bar, nearby switch, city label, result list,
 * empty-state panel, ad area and 71 category shortcut texts. A subclass passes every view to the
 * constructor in one long positional list. The constructor keeps most of them under new field
 * names and drops the rest, so the field a caller uses rarely matches the id it came from.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrinex.daohang172.view.LoadMoreListView;

/**
 * Base binding for fragment_search_4 (SearchActivityMain2). The category texts carry pinyin ids
 * (tvMs = 美食, tvZc = 中餐, ...) and are read as item* by the category they search for.
 */
public abstract class FragmentSearch4Binding extends ViewDataBinding {

    /**
     * The first fields here are the screen's controls and containers, each fed by an argument with
     * an unrelated id: adContainer from addLine, backButton from imgClickFinish, closeSearchButton
     * from returnFinish, homeSearchLayout from searchImg.
     */
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView backButton;
    /**
     * cityText comes from tvName, which sits among the tv* category arguments but is not a
     * category shortcut.
     */
    @NonNull
    public final TextView cityText;
    /**
     * The ImageView arguments arrive in the order imgChecks, imgClickFinish, ivClear,
     * returnFinish, searchImg and feed nearCheckImage, backButton, clearButton, closeSearchButton
     * and homeSearchLayout, so a shift among them compiles unnoticed.
     */
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView closeSearchButton;
    /**
     * emptyLayout is the linNotDatas argument and resultLayout the cardResult one. Both are
     * RelativeLayouts, as is rootLayout, so their constructor positions must not be swapped.
     */
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ImageView homeSearchLayout;
    /**
     * From here to itemZoo the fields are the category shortcuts, all TextViews and declared
     * alphabetically by field name; the constructor fills them in its own argument order instead.
     */
    @NonNull
    public final TextView itemAbcBank;
    @NonNull
    public final TextView itemAmusementPark;
    @NonNull
    public final TextView itemApartmentHotel;
    @NonNull
    public final TextView itemAtm;
    @NonNull
    public final TextView itemBank;
    @NonNull
    public final TextView itemBankOfChina;
    @NonNull
    public final TextView itemBar;
    @NonNull
    public final TextView itemBarbecue;
    @NonNull
    public final TextView itemBathhouse;
    @NonNull
    public final TextView itemBocomBank;
    @NonNull
    public final TextView itemBookstore;
    @NonNull
    public final TextView itemBotanicalGarden;
    @NonNull
    public final TextView itemBudgetHotel;
    @NonNull
    public final TextView itemBuffet;
    @NonNull
    public final TextView itemBusStation;
    @NonNull
    public final TextView itemBusStop;
    @NonNull
    public final TextView itemCafe;
    @NonNull
    public final TextView itemChargingStation;
    @NonNull
    public final TextView itemChinaPost;
    @NonNull
    public final TextView itemChineseFood;
    @NonNull
    public final TextView itemCinema;
    @NonNull
    public final TextView itemCmbBank;
    @NonNull
    public final TextView itemConstructionBank;
    @NonNull
    public final TextView itemConvenienceStore;
    @NonNull
    public final TextView itemCourier;
    @NonNull
    public final TextView itemDiscountHotel;
    @NonNull
    public final TextView itemFastFood;
    @NonNull
    public final TextView itemFootMassage;
    /**
     * itemFuelStation and itemGasStation are separate fields fed by tvJyz and tvJqz, so a caller
     * must pick the one whose view it means.
     */
    @NonNull
    public final TextView itemFuelStation;
    @NonNull
    public final TextView itemGasStation;
    @NonNull
    public final TextView itemGourmet;
    @NonNull
    public final TextView itemGuesthouse;
    @NonNull
    public final TextView itemGymnasium;
    @NonNull
    public final TextView itemHardwareStore;
    @NonNull
    public final TextView itemHighSpeedRail;
    @NonNull
    public final TextView itemHistoricSite;
    @NonNull
    public final TextView itemHospital;
    /**
     * itemHotel is fed by tvJd2, while tvJd goes to itemSightseeing; the suffix, not the initials,
     * decides the category.
     */
    @NonNull
    public final TextView itemHotel;
    @NonNull
    public final TextView itemHotpot;
    @NonNull
    public final TextView itemHypermarket;
    /**
     * The bank shortcuts come from scattered arguments: itemIcbc from tvGsyh, itemConstructionBank
     * from tvJsyh, itemBankOfChina from tvZgyh and itemBank from tvYh.
     */
    @NonNull
    public final TextView itemIcbc;
    @NonNull
    public final TextView itemInternetCafe;
    @NonNull
    public final TextView itemKtv;
    @NonNull
    public final TextView itemLeisure;
    @NonNull
    public final TextView itemMall;
    @NonNull
    public final TextView itemMarketPlace;
    @NonNull
    public final TextView itemMassage;
    @NonNull
    public final TextView itemMilkTea;
    @NonNull
    public final TextView itemMuseum;
    @NonNull
    public final TextView itemPark;
    @NonNull
    public final TextView itemParking;
    @NonNull
    public final TextView itemPedestrianStreet;
    @NonNull
    public final TextView itemPharmacy;
    @NonNull
    public final TextView itemPhotoStudio;
    @NonNull
    public final TextView itemPingAnBank;
    @NonNull
    public final TextView itemResort;
    @NonNull
    public final TextView itemScenicArea;
    @NonNull
    public final TextView itemServiceArea;
    @NonNull
    public final TextView itemShopping;
    @NonNull
    public final TextView itemShoppingCenter;
    @NonNull
    public final TextView itemSightseeing;
    @NonNull
    public final TextView itemStarHotel;
    @NonNull
    public final TextView itemSubwayStation;
    @NonNull
    public final TextView itemSupermarket;
    /**
     * itemToilet takes tvCs2 and itemSupermarket takes tvCs, another pair told apart only by the
     * suffix.
     */
    @NonNull
    public final TextView itemToilet;
    @NonNull
    public final TextView itemTrainStation;
    @NonNull
    public final TextView itemWalmart;
    @NonNull
    public final TextView itemWandaPlaza;
    @NonNull
    public final TextView itemWesternFood;
    @NonNull
    public final TextView itemYouthHostel;
    @NonNull
    public final TextView itemZoo;
    /**
     * mainLayout is a NestedScrollView taken from the rootview argument, and is distinct from
     * rootLayout, which keeps its own id.
     */
    @NonNull
    public final NestedScrollView mainLayout;
    @NonNull
    public final ImageView nearCheckImage;
    @NonNull
    public final LinearLayout nearSwitchLayout;
    @NonNull
    public final RelativeLayout resultLayout;
    /**
     * resultListView comes from searListView and is the only LoadMoreListView field, so the view
     * passed here must be of that class or a subclass.
     */
    @NonNull
    public final LoadMoreListView resultListView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final AppCompatEditText searchEdit;
    /**
     * searchLayout is root2 and nearSwitchLayout is nearbtn. Both are LinearLayouts, like
     * adContainer, so these three arguments can be swapped without a compile error.
     */
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * algTvMs, algiimg23, algint4, linMs1, linMs2, linMs3: accepted in the generated order, not
     * stored.
     */
    public FragmentSearch4Binding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout addLine
        , TextView algTvMs
        , ImageView algiimg23
        , TextView algint4
        , RelativeLayout cardResult
        , RelativeLayout rootLayout
        , AppCompatEditText etAddress
        , ImageView imgChecks
        , ImageView imgClickFinish
        , ImageView ivClear
        , LinearLayout linMs1
        , LinearLayout linMs2
        , LinearLayout linMs3
        , RelativeLayout linNotDatas
        , LinearLayout nearbtn
        , ImageView returnFinish
        , LinearLayout root2
        , NestedScrollView rootview
        , LoadMoreListView searListView
        , ImageView searchImg
        , TextView tv24
        , TextView tvATM
        , TextView tvAm
        , TextView tvBg
        , TextView tvBwg
        , TextView tvBxj
        , TextView tvCdz
        , TextView tvCs
        , TextView tvCs2
        , TextView tvCsc
        , TextView tvDjc
        , TextView tvDtz
        , TextView tvDwy
        , TextView tvDxcs
        , TextView tvDyy
        , TextView tvFjq
        , TextView tvFwq
        , TextView tvGjz
        , TextView tvGsyh
        , TextView tvGtz
        , TextView tvGw
        , TextView tvGwzx
        , TextView tvGy
        , TextView tvGyjd
        , TextView tvHcz
        , TextView tvHg
        , TextView tvJb
        , TextView tvJd
        , TextView tvJd2
        , TextView tvJqz
        , TextView tvJsyh
        , TextView tvJtyh
        , TextView tvJyz
        , TextView tvKTV
        , TextView tvKc
        , TextView tvKd
        , TextView tvKft
        , TextView tvKjjd
        , TextView tvMs
        , TextView tvMsgj
        , TextView tvName
        , TextView tvNc
        , TextView tvNyyh
        , TextView tvPayh
        , TextView tvQcz
        , TextView tvQnls
        , TextView tvSc
        , TextView tvSd
        , TextView tvSearchs
        , TextView tvSk
        , TextView tvTcc
        , TextView tvTjjd
        , TextView tvTyg
        , TextView tvWb
        , TextView tvWdgc
        , TextView tvWem
        , TextView tvWjd
        , TextView tvXc
        , TextView tvXjjd
        , TextView tvXxyl
        , TextView tvXy
        , TextView tvYd
        , TextView tvYh
        , TextView tvYly
        , TextView tvYy
        , TextView tvZc
        , TextView tvZgyh
        , TextView tvZgyz
        , TextView tvZl
        , TextView tvZsyh
        , TextView tvZwy
        , TextView tvZxg
        , TextView tvZzc
    ) {
        // The view arguments are positional and most are TextViews. Inserting or moving one shifts
        // every later view into the wrong field without any compile error.
        super(bindingComponent, root, localFieldCount);
        // Only fourteen of the twenty non-tv arguments are kept, and this block stores all of them
        // before any category text.
        this.adContainer = addLine;
        this.resultLayout = cardResult;
        this.rootLayout = rootLayout;
        this.searchEdit = etAddress;
        this.nearCheckImage = imgChecks;
        this.backButton = imgClickFinish;
        this.clearButton = ivClear;
        this.emptyLayout = linNotDatas;
        this.nearSwitchLayout = nearbtn;
        this.closeSearchButton = returnFinish;
        this.searchLayout = root2;
        this.mainLayout = rootview;
        this.resultListView = searListView;
        this.homeSearchLayout = searchImg;
        // Each tv* argument from here on lands in an item* field, for example tv24 in
        // itemConvenienceStore and tvATM in itemAtm; tvName and tvSearchs are the only exceptions.
        this.itemConvenienceStore = tv24;
        this.itemAtm = tvATM;
        this.itemMassage = tvAm;
        this.itemGuesthouse = tvBg;
        this.itemMuseum = tvBwg;
        this.itemPedestrianStreet = tvBxj;
        this.itemChargingStation = tvCdz;
        this.itemSupermarket = tvCs;
        this.itemToilet = tvCs2;
        this.itemMarketPlace = tvCsc;
        this.itemResort = tvDjc;
        this.itemSubwayStation = tvDtz;
        this.itemZoo = tvDwy;
        this.itemHypermarket = tvDxcs;
        this.itemCinema = tvDyy;
        this.itemScenicArea = tvFjq;
        this.itemServiceArea = tvFwq;
        this.itemBusStop = tvGjz;
        this.itemIcbc = tvGsyh;
        this.itemHighSpeedRail = tvGtz;
        this.itemShopping = tvGw;
        this.itemShoppingCenter = tvGwzx;
        this.itemPark = tvGy;
        this.itemApartmentHotel = tvGyjd;
        this.itemTrainStation = tvHcz;
        this.itemHotpot = tvHg;
        this.itemBar = tvJb;
        this.itemSightseeing = tvJd;
        this.itemHotel = tvJd2;
        this.itemGasStation = tvJqz;
        this.itemConstructionBank = tvJsyh;
        this.itemBocomBank = tvJtyh;
        this.itemFuelStation = tvJyz;
        this.itemKtv = tvKTV;
        this.itemFastFood = tvKc;
        this.itemCourier = tvKd;
        this.itemCafe = tvKft;
        this.itemBudgetHotel = tvKjjd;
        // tvMs, the class comment's example, is stored as itemGourmet.
        this.itemGourmet = tvMs;
        this.itemHistoricSite = tvMsgj;
        // tvName breaks the item* pattern and becomes cityText.
        this.cityText = tvName;
        this.itemMilkTea = tvNc;
        this.itemAbcBank = tvNyyh;
        this.itemPingAnBank = tvPayh;
        this.itemBusStation = tvQcz;
        this.itemYouthHostel = tvQnls;
        this.itemMall = tvSc;
        this.itemBookstore = tvSd;
        // tvSearchs likewise becomes searchButton rather than a category field.
        this.searchButton = tvSearchs;
        this.itemBarbecue = tvSk;
        this.itemParking = tvTcc;
        this.itemDiscountHotel = tvTjjd;
        this.itemGymnasium = tvTyg;
        this.itemInternetCafe = tvWb;
        this.itemWandaPlaza = tvWdgc;
        this.itemWalmart = tvWem;
        this.itemHardwareStore = tvWjd;
        this.itemWesternFood = tvXc;
        this.itemStarHotel = tvXjjd;
        this.itemLeisure = tvXxyl;
        this.itemBathhouse = tvXy;
        this.itemPharmacy = tvYd;
        this.itemBank = tvYh;
        this.itemAmusementPark = tvYly;
        this.itemHospital = tvYy;
        this.itemChineseFood = tvZc;
        this.itemBankOfChina = tvZgyh;
        this.itemChinaPost = tvZgyz;
        this.itemFootMassage = tvZl;
        this.itemCmbBank = tvZsyh;
        this.itemBotanicalGarden = tvZwy;
        this.itemPhotoStudio = tvZxg;
        this.itemBuffet = tvZzc;
    }
}
