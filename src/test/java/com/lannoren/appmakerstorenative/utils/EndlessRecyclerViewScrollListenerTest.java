/*
 * Exercises EndlessRecyclerViewScrollListener against a real RecyclerView with a
 * LinearLayoutManager, laid out by hand because the list is never attached to a window. Thirty
 * rows of 100 pixels in an 800-pixel list show eight rows at first. The test calls onScrolled
 * directly, once at the top, where no page may load, then twice after jumping to the last row,
 * where exactly one onLoadMore with page 2 must happen. Afterwards it reads back the listener's
 * own paging state.
 */
package com.lannoren.appmakerstorenative.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Paging of the long lists: scrolling near the end asks for the next page, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndlessRecyclerViewScrollListenerTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // Thirty rows of fixed height make the first screen show rows 0 to 7, far from the end.
        list.setAdapter(new TitlesAdapter(activity.getString(R.string.app_name), 30));
        final List<Integer> pages = new ArrayList<>();
        // Records each page the listener asks for. The assertions compare the list's printed form,
        // so "[2]" means exactly one request, for page 2.
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
            }
        };
        // The listener reads the visible positions from this manager, so it must be the list's
        // own.
        listener.setLayoutManager(layoutManager);
        // Without an explicit measure and layout, the detached list has no children and the
        // manager reports no visible rows.
        layOut(list);
        // No touch scroll happens here, so onScrolled is called by hand; a dy of 10 is a downward
        // scroll.
        listener.onScrolled(list, 0, 10);
        assertEquals("[]", pages.toString());

        // scrollToPosition only records the target. The following layout places row 29 on screen.
        list.scrollToPosition(29);
        layOut(list);
        listener.onScrolled(list, 0, 10);
        // The second call tests the once: while the page-2 load is pending, the same position must
        // not ask again.
        listener.onScrolled(list, 0, 10);

        assertEquals("[2]", pages.toString());
        assertEquals(2, listener.getCurrentPage());
        // Asking for a page does not mark all data as loaded.
        assertFalse(listener.isAllDataLoaded());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static class TitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String title;
        private final int count;

        TitlesAdapter(String title, int count) {
            this.title = title;
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Every row is 100 pixels high so that the visible count is predictable: 800 / 100 = 8
            // rows.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(title + " " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
