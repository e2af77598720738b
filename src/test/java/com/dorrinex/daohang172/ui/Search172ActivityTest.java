/*
 * Robolectric tests of the search screens: the category grid, search results, the history list,
 * paging in the address picker, returning a place to the caller, the home and company modes, and a
 * PoiAdapter row that is reused. setUp saves two history entries and opens the main screen; every
 * screen a test builds goes into opened, so that tearDown can pause, stop and destroy it before
 * main. Helpers run the looper after setup and after a search, so the result lists are filled
 * before assertions read them.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.SearchScreens.idle;
import static testsupport.SearchScreens.names;
import static testsupport.SearchScreens.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.SearchItemBean;
import com.dorrinex.daohang172.entity.TypePoi;
import com.dorrinex.daohang172.ui.adapter.SearchItemAdapter;
import com.jiejieliu.gaoqingdaohang.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.adapter.PoiAdapter;
import app.map.util.SearchHistory;
import testsupport.NaviScreens;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class Search172ActivityTest {
    private ActivityController<MainActivity> main;
    /**
     * Every controller built in a test must be added here, or tearDown leaves that screen running.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        SearchHistory.saveSearchHistory(new LinkedList<>(Arrays.asList("火锅", "公园")));
        main = ToolsJob.openMain();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    private Search172Activity open(Intent intent) {
        // setup() runs the screen up to resumed, and the idle() that follows lets its first search
        // results arrive.
        ActivityController<Search172Activity> c = Robolectric.buildActivity(Search172Activity.class, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /**
     * Types the keyword, clicks the search button, runs the looper and returns the names shown on
     * the first results page.
     */
    private static List<String> firstPageSearchedFor(Search172Activity s, String keyword) {
        s.viewBinding.etAddress.setText(keyword);
        s.viewBinding.tvSearchs.performClick();
        idle();
        return names(s.viewBinding.searchListView);
    }

    @Test
    public void categoryGridSearchesAndResultOpensDetails() {
        main.get().viewBinding.routeButton.performClick();
        Search172Activity s = open(shadowOf(main.get()).getNextStartedActivity());
        // The grid holds 12 categories with the one at position 0 labelled "美食"; tapping it
        // searches, hides the grid and shows a 20-row first page.
        assertEquals(12, s.viewBinding.recView.getAdapter().getItemCount());
        View gourmet = s.viewBinding.recView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("美食", ((TextView) gourmet.findViewById(R.id.name)).getText().toString());
        gourmet.performClick();
        idle();
        assertEquals(View.VISIBLE, s.viewBinding.cardResult.getVisibility());
        assertEquals(View.GONE, s.viewBinding.recView.getVisibility());
        List<String> shown = names(s.viewBinding.searchListView);
        assertEquals(20, shown.size());

        // A result row opens details with the same place as endPoi; in this mode search stays
        // open, unlike the path-line and home modes below.
        row(s.viewBinding.searchListView, 2).performClick();
        Intent details = ToolsJob.started(s, PoiSearchDetailsActivity.class);
        assertEquals(shown.get(2), ((PoiBean) details.getParcelableExtra("endPoi")).getName());
        assertFalse(s.isFinishing());
    }

    @Test
    public void historyShowsSearchesAgainDeletesOneAndClearsAll() {
        Search172Activity s = open(new Intent(main.get(), Search172Activity.class));
        ListView history = s.viewBinding.recHistory;
        // History is shown in the order it was saved.
        assertEquals(Arrays.asList("火锅", "公园"), texts(history));
        assertEquals(View.VISIBLE, s.viewBinding.tvCleanAll.getVisibility());

        // Tapping an entry fills the search box and runs the search, which returns four rows for
        // that keyword.
        row(history, 0).performClick();
        idle();
        assertEquals("火锅", s.viewBinding.etAddress.getText().toString());
        assertEquals(4, names(s.viewBinding.searchListView).size());

        // Deleting one entry refreshes the list straight away, with no confirmation.
        s.onSearchHistoryDelete("公园");
        assertEquals(Arrays.asList("火锅"), texts(history));

        // Clearing all asks first; on confirm the store then loads as null rather than an empty
        // list, the list is hidden and the empty view is shown.
        s.viewBinding.tvCleanAll.performClick();
        View dialog = ToolsJob.dialog(s, "PublicDialog");
        assertEquals("是否确定删除所有搜索历史？", ((TextView) dialog.findViewById(R.id.algin3)).getText().toString());
        dialog.findViewById(R.id.tvClickYes).performClick();
        idle();
        assertNull(SearchHistory.loadSearchHistory());
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, s.viewBinding.linNotDatasHistory.getVisibility());
    }

    @Test
    public void historyThatStartedEmptyTakesTapsAfterResume() {
        // History starts empty, so the list only gets its first entry from the search below, and
        // taps on it must still work after pause and resume.
        SearchHistory.saveSearchHistory(null);
        ActivityController<Search172Activity> c = Robolectric.buildActivity(Search172Activity.class, new Intent(main.get(), Search172Activity.class)).setup();
        opened.add(c);
        Search172Activity s = c.get();
        firstPageSearchedFor(s, "火锅");
        // Pause and resume, then clear the box, before the new history row is tapped.
        c.pause().resume();
        s.viewBinding.ivClear.performClick();
        row(s.viewBinding.recHistory, 0).performClick();
        idle();
        assertEquals("火锅", s.viewBinding.etAddress.getText().toString());
    }

    @Test
    public void categoryGridShowsItemsReplacedAfterItIsShown() {
        Search172Activity s = open(new Intent(main.get(), Search172Activity.class));
        RecyclerView grid = s.viewBinding.recView;
        ((SearchItemAdapter) grid.getAdapter()).replaceItems(Arrays.asList(new SearchItemBean("公园", R.mipmap.nearlist_jingdian)));
        idle();
        assertEquals(1, grid.getChildCount());
        assertEquals("公园", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void addressPickerKeepsResultsWhenTheNextPageIsEmpty() {
        // The picker opens already searching "火锅"; onLoadMore then fetches a next page that is
        // empty, and the four results must stay with the no-result view hidden.
        Search1723Activity.startAc(main.get(), "火锅", 1);
        ActivityController<Search1723Activity> c = Robolectric.buildActivity(Search1723Activity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        opened.add(c);
        idle();
        Search1723Activity s = c.get();
        assertEquals(4, names(s.viewBinding.resultList).size());
        s.onLoadMore(); // as the list does at its end
        idle();
        assertEquals(View.VISIBLE, s.viewBinding.resultLayout.getVisibility());
        assertEquals(View.GONE, s.viewBinding.noResultLayout.getVisibility());
        assertEquals(4, names(s.viewBinding.resultList).size());
    }

    @Test
    public void fromPathLineReturnsThePlaceAsPoiResult() {
        // This start uses startActivityForResult, so the intent is read from
        // getNextStartedActivityForResult; a row tap finishes with RESULT_OK and the chosen place
        // under "poi".
        Search172Activity.startFromPathLine(main.get(), true);
        Search172Activity s = open(shadowOf(main.get()).getNextStartedActivityForResult().intent);
        String first = firstPageSearchedFor(s, "深圳北站").get(0);
        row(s.viewBinding.searchListView, 0).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(first, ((PoiBean) shadowOf(s).getResultIntent().getParcelableExtra("poi")).getName());
    }

    @Test
    public void homeAndCompanyFlagsSetHintAndOpenDetailsInThatMode() {
        // hints is indexed by flag − 1, so flag 1 expects the home hint and flag 2 the company
        // hint.
        String[] hints = {"请输入家庭地址", "请输入公司地址"};
        for (int flag = 1; flag <= 2; flag++) {
            Search172Activity.startAc(main.get(), "", flag);
            Search172Activity s = open(shadowOf(main.get()).getNextStartedActivity());
            assertEquals(hints[flag - 1], s.viewBinding.etAddress.getHint().toString());
            assertEquals(View.GONE, s.viewBinding.recView.getVisibility());
            String first = firstPageSearchedFor(s, "平安金融中心").get(0);
            row(s.viewBinding.searchListView, 0).performClick();
            // In these modes a row tap finishes search and starts details with the same flag,
            // which sets the details button label.
            assertTrue(s.isFinishing());
            Intent details = shadowOf(s).getNextStartedActivity();
            assertEquals(flag, details.getIntExtra("flag", -1));
            assertEquals(first, ((PoiBean) details.getParcelableExtra("endPoi")).getName());
            ActivityController<PoiSearchDetailsActivity> d = Robolectric.buildActivity(PoiSearchDetailsActivity.class, details).setup();
            opened.add(d);
            assertEquals(flag == 1 ? "设为家庭地址" : "设为公司地址", d.get().viewBinding.tvSetHome.getText().toString());
        }
    }

    @Test
    public void recycledRowShowsTheDistanceAgain() {
        PoiBean line = NaviScreens.place("1路", 22.54, 114.06);
        line.setTypePoi(TypePoi.BUS_LINE);
        // The bus-line row hides text_info; passing that same row as convertView for the place
        // must show it again.
        PoiAdapter adapter = new PoiAdapter(main.get(), Arrays.asList(line, NaviScreens.place("深圳会展中心", 22.536861, 114.062547)));
        ListView list = new ListView(main.get());
        View row = adapter.getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.text_info).getVisibility());
        adapter.getView(1, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_info).getVisibility());
    }

    private static List<String> texts(ListView list) {
        // Reads text_start from each history row in adapter order, up to the adapter's count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.text_start)).getText().toString());
        }
        return out;
    }
}
