/*
 * Exercises SearchActivity's search flow: the keyword history it keeps in App.sDb, the result
 * list, paging by pull-to-load and refusal of an empty keyword. search() types a keyword, taps
 * search and waits for the history panel to hide, which marks the moment results replace it.
 * history() reads the stored keywords straight from the database, so tests can compare what is
 * stored with what the screen lists.
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evvaren.frulttree.App;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.db.SearchHistoryModel;
import com.evvaren.frulttree.ui.activity.home.SearchActivity;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** SearchActivity: keyword history in App.sDb, results of goods/findShopByTypeId by name. */
public class SearchTest extends HomeBase {

    /**
     * Returns every stored keyword in query order; the assertions rely on that order, the first
     * search coming first.
     */
    private static List<String> history() {
        List<String> out = new ArrayList<>();
        for (SearchHistoryModel m : App.sDb.query(new QueryBuilder<>(SearchHistoryModel.class))) {
            out.add(m.getKeyword());
        }
        return out;
    }

    private static void search(SearchActivity s, String keyword) {
        ((EditText) s.findViewById(R.id.et_content)).setText(keyword);
        click(s, R.id.btn_search);
        View history = s.findViewById(R.id.ll_history);
        // The history panel goes GONE once results are shown, so waiting on it avoids reading the
        // list before the response.
        waitFor(() -> history.getVisibility() == View.GONE);
    }

    @Test
    public void searchFromHomeKeepsTheKeywordsAndShowsTheResults() {
        home().findViewById(R.id.tv_search_name).performClick();
        SearchActivity s = startNext(SearchActivity.class);
        search(s, "苹果");
        assertEquals(Collections.singletonList("红富士苹果"), names(s.findViewById(R.id.lv_search)));
        search(s, "斤");
        // This keyword matches seven fixture goods, all on the first page.
        assertEquals(7, names(s.findViewById(R.id.lv_search)).size());
        loadMore(s.findViewById(R.id.smart_search));  // page 2 is empty: the first page stays
        settle();
        assertEquals(7, names(s.findViewById(R.id.lv_search)).size());
        search(s, "苹果");                              // a new search starts at page 1 again
        assertEquals(Collections.singletonList("红富士苹果"), names(s.findViewById(R.id.lv_search)));
        // Three searches store only two keywords: repeating the first keyword adds no entry and
        // leaves it in first place.
        assertEquals(java.util.Arrays.asList("苹果", "斤"), history());

        // A fresh SearchActivity builds its tag list from the stored history, so the tags show
        // what the earlier screen saved.
        SearchActivity again = start(SearchActivity.class);
        ListView tags = again.findViewById(R.id.lv_tag);
        assertEquals(2, tags.getAdapter().getCount());
        // Position 1 is the second tag; clicking it both fills the keyword box and runs the
        // search, as the wait for seven results shows.
        tags.performItemClick(null, 1, 1);
        assertEquals("斤", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        RecyclerView results = again.findViewById(R.id.lv_search);
        waitFor(() -> names(results).size() == 7);

        // Clearing the history empties both the tag adapter and the database table.
        click(again, R.id.iv_clear_history);
        assertEquals(0, tags.getAdapter().getCount());
        assertTrue(history().isEmpty());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchActivity s = start(SearchActivity.class);
        click(s, R.id.btn_search);
        assertEquals("请输入商品名称", lastToast());
        assertTrue(history().isEmpty());
        // A refused keyword sends no request, so the result list stays empty.
        assertEquals(0, s.<RecyclerView>findViewById(R.id.lv_search).getAdapter().getItemCount());
        SmartRefreshLayout smart = s.findViewById(R.id.smart_search);
        loadMore(smart);                                // the pull ends without a request
        assertFalse(smart.isLoading());
    }

    @Test
    public void aKeywordNoGoodsHoldFindsNothing() {
        SearchActivity s = start(SearchActivity.class);
        search(s, "榴莲");
        assertEquals(0, s.<RecyclerView>findViewById(R.id.lv_search).getAdapter().getItemCount());
        // A search with no results still records its keyword.
        assertEquals(Collections.singletonList("榴莲"), history());
    }
}
