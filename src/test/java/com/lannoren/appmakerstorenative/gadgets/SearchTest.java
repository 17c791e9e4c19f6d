/*
 * Checks search in two ways. Through the Search gadget, matches are grouped by gadget and open the
 * matching item. Through SearchActivity launched with an ACTION_SEARCH intent, an empty query
 * sends no request and a query without matches shows the no-results view.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ExpandableListView;

import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.SearchActivity;
import com.lannoren.appmakerstorenative.gadgets.information.InformationMainFragment;
import com.lannoren.appmakerstorenative.gadgets.search.SearchMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search across the gadgets (key search, or the main search box's SearchActivity). */
public class SearchTest extends GadgetListTestCase {

    /** Matches come grouped by gadget; a match opens its gadget at that item. */
    @Test
    public void searchAndOpenAMatch() throws Exception {
        Intent started = tapGadgetInList("Search");
        assertEquals(SearchMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        ((SearchView) gadget.findViewById(R.id.search_view)).setQuery("gallery", true);
        waitFor(() -> findText(root, "Art gallery") != null);
        // "City guide" is the group header the gallery match is listed under.
        assertTrue(visibleTexts(root).contains("City guide"));

        ExpandableListView list = gadget.findViewById(R.id.list_view_search_results);
        // The first child of the first group is turned into a flat list position; subtracting the
        // first visible position gives its index among the list's child views.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
        Intent opened = nextStartedActivity();
        assertEquals(InformationMainFragment.class.getName(), opened.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        // The match opens InformationMainFragment at the gallery's item, passed as param_id.
        assertEquals(10194L, opened.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong("param_id"));
    }

    /** The main search box's query: an empty one sends nothing; one without matches says so. */
    @Test
    public void emptySearchAndNoMatches() throws Exception {
        Intent empty = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, empty).setup().get();
        waitFor(() -> true);
        // The backend's request log holds no datas_search call, so the empty query wasn't sent.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("datas_search")));

        Intent none = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zeppelin");
        SearchActivity other = Robolectric.buildActivity(SearchActivity.class, none).setup().get();
        waitFor(() -> other.findViewById(R.id.text_view_no_results).isShown());
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("datas_search") && r.contains("zeppelin")));
        // An empty query doesn't count as a search without matches: its activity keeps the
        // no-results view hidden.
        assertFalse(activity.findViewById(R.id.text_view_no_results).isShown());
    }
}
