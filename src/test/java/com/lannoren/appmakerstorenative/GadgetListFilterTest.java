/*
 * Opens gadgets from the main list in a GadgetActivity and checks two list behaviours: typing in
 * the toolbar search narrows the news list, and a gadget whose list has one item goes straight to
 * that item.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannoren.appmakerstorenative.gadgets.news.NewsListItemFragment;
import com.lannoren.appmakerstorenative.gadgets.news.NewsMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A gadget's list filters by its searchable field; a one-item list opens that item. */
@Config(qualifiers = "w360dp-h3000dp")
public class GadgetListFilterTest extends BackendTestCase {

    @Test
    public void searchFiltersTheNewsByTitle() throws Exception {
        GadgetActivity shell = open("News");
        // Both titles must be on screen before searching, so the later disappearance is caused by
        // the query.
        waitFor(() -> container(shell) instanceof NewsMainFragment
                && visibleTexts(container(shell).getView()).containsAll(Arrays.asList("Town news", "Team blog")));

        Toolbar toolbar = shell.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().getItem(0).getActionView();
        // The query is in capitals while the title is "Team blog", so the match has to ignore
        // case; submit is false, so filtering follows the typed text alone.
        search.setQuery("BLOG", false);
        View list = container(shell).getView();
        // The exact list check after the wait also proves that nothing else remains visible in the
        // list view.
        waitFor(() -> !visibleTexts(list).contains("Town news"));
        assertEquals(Arrays.asList("Team blog"), visibleTexts(list));
    }

    @Test
    public void oneItemListOpensTheItem() throws Exception {
        GadgetActivity shell = open("Telegram");
        waitFor(() -> container(shell) instanceof NewsListItemFragment);
        // An empty back stack shows that the item fragment was not pushed on top of a list.
        assertFalse(shell.getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    private static GadgetActivity open(String gadget) throws Exception {
        // The intent comes from tapping the gadget on the main screen, so the shell gets the same
        // extras a real tap would give.
        return Robolectric.buildActivity(GadgetActivity.class,
                ShellSteps.tap(ShellSteps.launchApp().findViewById(android.R.id.content), gadget)).setup().get();
    }

    private static Fragment container(GadgetActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
