/*
 * Full-screen pager over the Flickr items handed in by the grid. newInstance packs the list and
 * the start position into arguments. onCreateView reads them back, builds a FlickrPagerAdapter
 * that shares this layout's title view and progress bar, and then jumps to that position.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;
import java.util.List;

public class FlickrContentViewPageFragment extends Fragment {

    public static final String ARG_ITEMS_LIST = "arg_items_list";
    public static final String ARG_POSITION = "arg_position";

    public FlickrContentViewPageFragment() {
    }

    public static FlickrContentViewPageFragment newInstance(ArrayList<FlickrItem> flickrItemList, int position) {
        Bundle args = new Bundle();
        // Items travel as Parcelables, so the pager gets rebuilt copies with title, URLs and
        // nickname but no parentId.
        args.putParcelableArrayList(ARG_ITEMS_LIST, flickrItemList);
        args.putInt(ARG_POSITION, position);
        FlickrContentViewPageFragment fragment = new FlickrContentViewPageFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gadget_flickr_content_view_page, container, false);

        TextView tvTitle = (TextView) rootView.findViewById(R.id.textView_title);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        int position;
        List<FlickrItem> flickrItemList;

        Bundle args = getArguments();

        position = args.getInt(ARG_POSITION);
        flickrItemList = args.getParcelableArrayList(ARG_ITEMS_LIST);

        viewPager.setAdapter(new FlickrPagerAdapter(getActivity(), flickrItemList, tvTitle, progressBar));
        // Set after the adapter so the count is known; ViewPager clamps a position past the end to
        // the last page.
        viewPager.setCurrentItem(position);

        return rootView;
    }

}
