/*
 * Drives the search screen under Robolectric and checks five things: category taps, a keyword
 * passed at start, nearby versus city mode, paging, and empty results. setUp clears the search
 * history, opens MainActivity, taps its search button and turns the intent that activity started
 * into a running SearchActivityMain2 controller. tearDown destroys both screens. Each test clicks
 * through the view binding, then calls idle() so queued search results reach the list before any
 * assertion. Results are read back through the names() and row() helpers.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.SearchScreens.idle;
import static testsupport.SearchScreens.names;
import static testsupport.SearchScreens.row;
import static testsupport.StartFlow.waitFor;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.DismissActivityEvent;
import com.dorrinex.daohang172.entity.PoiBean;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.map.util.SearchHistory;
import testsupport.Events;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityMain2Test {
    private ActivityController<MainActivity> main;
    private ActivityController<SearchActivityMain2> screen;
    private SearchActivityMain2 search;

    @Before
    public void setUp() {
        // Starts with an empty history, so the later getFirst check sees only the keyword this
        // test records.
        SearchHistory.saveSearchHistory(null);
        main = ToolsJob.openMain();
        // The search screen is reached the way a user reaches it. follow picks up the activity
        // MainActivity started and returns a controller for it.
        main.get().viewBinding.searchButton.performClick();
        screen = ToolsJob.follow(main.get(), SearchActivityMain2.class);
        search = screen.get();
    }

    @After
    public void tearDown() {
        // Destroys the search screen before the main screen, the reverse of how they were opened.
        screen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void categoryTapListsNearbyNearestFirstAndOpensDetails() {
        // The hotpot category starts a nearby search. idle lets the results arrive before the
        // layouts are checked.
        search.viewBinding.itemHotpot.performClick();
        idle();
        assertEquals(View.GONE, search.viewBinding.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, search.viewBinding.resultLayout.getVisibility());
        List<String> shown = names(search.viewBinding.resultListView);
        // Nearby results are checked as a set here. Their order is checked by distance in the loop
        // below.
        assertEquals(4, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("海底捞火锅(福田COCO Park店)", "八合里海记牛肉火锅(福田店)",
                "润园四季椰子鸡(福田店)", "巴奴毛肚火锅(卓越INTOWN店)")));
        // Distances from the app's current PoiBean must never decrease. last starts at 0, and each
        // row's distance must be at least the previous row's, so distances 120, 300, 300, 800 pass
        // and 300, 120 fail.
        PoiBean me = MyApplication.getApp().getPoiBean();
        double last = 0;
        for (int i = 0; i < 4; i++) {
            PoiBean p = (PoiBean) search.viewBinding.resultListView.getAdapter().getItem(i);
            double d = DistanceUtil.getDistance(new LatLng(me.getLatitude(), me.getLongitude()), new LatLng(p.getLatitude(), p.getLongitude()));
            assertTrue(d >= last);
            last = d;
            CharSequence name = ((TextView) row(search.viewBinding.resultListView, i).findViewById(R.id.text_name)).getText();
            // When a name contains the two-character keyword, the first ForegroundColorSpan must
            // cover exactly those characters. If the keyword starts at index 5, the span must run
            // from 5 to 7. Names without the keyword are skipped.
            int at = name.toString().indexOf("火锅");
            if (at >= 0) {
                Spanned s = (Spanned) name;
                ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
                assertEquals(at, s.getSpanStart(span));
                assertEquals(at + 2, s.getSpanEnd(span));
            }
        }
        // A category search records its keyword at the head of the history.
        assertEquals("火锅", SearchHistory.loadSearchHistory().getFirst());

        // Tapping the first row posts a DismissActivityEvent. events.next waits for it, and the
        // try block closes the listener afterwards.
        try (Events events = Events.listen()) {
            row(search.viewBinding.resultListView, 0).performClick();
            events.next(DismissActivityEvent.class);
        }
        // The details screen receives the tapped PoiBean as its endPoi extra, so its name matches
        // the first shown row.
        Intent details = ToolsJob.started(search, PoiSearchDetailsActivity.class);
        assertEquals(shown.get(0), ((PoiBean) details.getParcelableExtra("endPoi")).getName());
    }

    @Test
    public void passedPlaceNameIsSearchedAtOnce() {
        // startAc opens a second search screen with a keyword. follow picks up that new instance,
        // and one idle is enough for its search to finish.
        SearchActivityMain2.startAc(main.get(), "火锅");
        ActivityController<SearchActivityMain2> named = ToolsJob.follow(main.get(), SearchActivityMain2.class);
        idle();
        SearchActivityMain2 s = named.get();
        assertEquals("火锅", s.viewBinding.searchEdit.getText().toString());
        // With a keyword passed in, the search box and the results are shown without any tap.
        assertEquals(View.VISIBLE, s.viewBinding.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, s.viewBinding.resultLayout.getVisibility());
        assertEquals(4, names(s.viewBinding.resultListView).size());
        // Destroyed here because tearDown only closes the screen created in setUp.
        named.pause().stop().destroy();
    }

    @Test
    public void cityModeListsTheCityAndHongKongComesFromSuggestion() throws Exception {
        assertEquals("深圳市", search.viewBinding.cityText.getText().toString());
        // One tap on the near switch leaves nearby mode; the icon becomes check_n. The second tap
        // at the end brings back check_c.
        search.viewBinding.nearSwitchLayout.performClick();
        assertEquals(R.mipmap.check_n, shadowOf(search.viewBinding.nearCheckImage.getDrawable()).getCreatedFromResId());
        // In city mode the same category gives this exact order. The nearby test only checks that
        // distances rise.
        search.viewBinding.itemHotpot.performClick();
        idle();
        assertEquals(Arrays.asList("海底捞火锅(福田COCO Park店)", "八合里海记牛肉火锅(福田店)", "巴奴毛肚火锅(卓越INTOWN店)",
                "润园四季椰子鸡(福田店)"), names(search.viewBinding.resultListView));

        // This result does not arrive within a single idle, so waitFor polls until a known entry
        // shows. The whole list is then compared in order.
        search.viewBinding.searchEdit.setText("香港");
        search.viewBinding.searchButton.performClick();
        waitFor(() -> names(search.viewBinding.resultListView).contains("尖沙咀钟楼"));
        assertEquals(Arrays.asList("香港会议展览中心", "凌霄阁", "尖沙咀钟楼", "香港迪士尼乐园", "中环(地铁站)"),
                names(search.viewBinding.resultListView));

        search.viewBinding.nearSwitchLayout.performClick();
        assertEquals(R.mipmap.check_c, shadowOf(search.viewBinding.nearCheckImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fullPageEnablesLoadMoreAndTheEndAppendsPageTwo() {
        // The gourmet category returns a full page of 20 rows, which enables load-more. Scrolling
        // to the end appends page two's 8 rows, giving 28.
        search.viewBinding.itemGourmet.performClick();
        idle();
        AbsListView list = search.viewBinding.resultListView;
        assertEquals(20, list.getAdapter().getCount());
        scrollToEnd();
        assertEquals(28, list.getAdapter().getCount());
        // After page two, load-more is off. A listener installed now must not run on another
        // scroll to the end. The one-element array lets the lambda record the call.
        boolean[] asked = {false};
        search.viewBinding.resultListView.setOnLoadMoreListener(() -> asked[0] = true);
        scrollToEnd();
        assertFalse(asked[0]);
    }

    @Test
    public void noMatchShowsEmptyLayoutAndEmptyBoxAsksForKeyword() {
        // Opens the text search box before typing into it.
        search.viewBinding.homeSearchLayout.performClick();
        search.viewBinding.searchEdit.setText("zzzz不存在的地方");
        search.viewBinding.searchButton.performClick();
        idle();
        // A keyword with no match shows emptyLayout and hides the result list.
        assertEquals(View.VISIBLE, search.viewBinding.emptyLayout.getVisibility());
        assertEquals(View.GONE, search.viewBinding.resultLayout.getVisibility());

        // An empty box starts no search and only shows a toast asking for a keyword.
        search.viewBinding.searchEdit.setText("");
        search.viewBinding.searchButton.performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setSelection alone does not lay the list out under Robolectric. This method measures and
     * lays it out at 1080 by 1920. It then reports SCROLL_STATE_IDLE as a finished scroll would,
     * so the list's end-of-list handling runs. Finally idle() lets any page it requested arrive.
     */
    private void scrollToEnd() {
        AbsListView list = search.viewBinding.resultListView;
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        search.viewBinding.resultListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
    }
}
