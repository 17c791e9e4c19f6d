/*
 * Runs a search screen in which a SearchView submits queries and each non-empty query is sent as a
 * SearchRequest through the spice manager. The results fill an always-expanded list whose rows
 * open the matching gadget. On first creation the query from an ACTION_SEARCH intent is run; after
 * recreation the last results are restored from the saved Bundle instead. onViewStateRestored
 * builds a new SearchAdapter each time, so initListView has to run before setData is called or any
 * results arrive. A progress bar, the result list and a no-results text are toggled to reflect
 * each search state.
 */
package com.lannoren.appmakerstorenative.gadgets.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetTransactionImpl;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.SearchItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.SearchRequest;

public class SearchMainFragment extends BaseAppFragment {

    public static final String TAG = "SearchMainFragment";
    public static final String QUERY_KEY = "query_key";
    private static final String SEARCH_RESULTS_KEY = "search_results_key";

    private static final String DATA_TYPE_CATEGORY = "category";
    private static final String DATA_TYPE_ITEM = "item";

    private SearchView searchView;
    private ExpandableListView listViewSearchResults;
    private TextView textViewNoResults;
    private ProgressBar progressBar;
    private SearchAdapter mSearchAdapter;
    private GadgetTransactionImpl mGadgetTransactionImpl;

    /**
     * Returns the intent's search query only for ACTION_SEARCH launches and null otherwise;
     * startSearch treats null as empty and does nothing.
     */
    private String getIntentQuery(){
        Intent intent = getActivity().getIntent();

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            return intent.getStringExtra(SearchManager.QUERY);
        }

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGadgetTransactionImpl = new GadgetTransactionImpl(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        searchView = (SearchView) view.findViewById(R.id.search_view);
        listViewSearchResults = (ExpandableListView) view.findViewById(R.id.list_view_search_results);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_loading);
        textViewNoResults = (TextView) view.findViewById(R.id.text_view_no_results);
        searchView.setOnQueryTextListener(onQueryTextListener);
        searchView.setVisibility(View.VISIBLE);
        // Expands the search field instead of showing only the search icon.
        searchView.setIconified(false);
        return view;
    }



    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            SearchItem searchItems = mSearchAdapter.getGroup(groupPosition);
            SearchItem.DataItem dataItem = searchItems.datas.get(childPosition);
            // Children whose type is "item" open with detail information; any other type, such as
            // "category", opens without it.
            boolean hasDetailInformation = dataItem.type.equals(DATA_TYPE_ITEM) ? true : false;
            String widgetType = searchItems.widgetType;
            // Map search widget types to the gadget types used for opening
            switch (searchItems.widgetType){
                case "guestlist" :
                    widgetType = "events";
                    break;
                case "employers" :
                    widgetType = "employees";
                    break;
                case "about":
                    widgetType = "about_us";
                    break;
                case "youtube":
                    widgetType = "you_tube";
                    break;
                default:
                    break;
            }
            // Types not handled by the switch pass through unchanged. The group's addWidgetId and
            // the child's id select what to open.
            mGadgetTransactionImpl.openGadget(widgetType, searchItems.addWidgetId, dataItem.id, hasDetailInformation);
            // Returning false reports the click as unhandled to the list view.
            return false;
        }
    };

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            startSearch(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initListView();

        // A null Bundle means a fresh start, so the intent query is run. Otherwise the parcelled
        // results saved in onSaveInstanceState are shown without a new request, and setData keeps
        // the empty list if none were saved.
        if (savedInstanceState == null) {
            String initQuery = getIntentQuery();

            if (!TextUtils.isEmpty(initQuery)){
                searchView.setQuery(initQuery, true);
            }

            startSearch(initQuery);

        } else {
            SearchItem.SearchItemsList data = savedInstanceState.getParcelable(SEARCH_RESULTS_KEY);
            mSearchAdapter.setData(data);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whatever the adapter holds. After a search with no results this is still the
        // previous result list, because an empty result never replaces the adapter's data.
        outState.putParcelable(SEARCH_RESULTS_KEY, mSearchAdapter.getData());
    }

    private void initListView() {
        mSearchAdapter = new SearchAdapter();

        listViewSearchResults.setGroupIndicator(null);
        // Consuming every group click stops groups from collapsing, which keeps the adapter's
        // forced expansion in place.
        listViewSearchResults.setOnGroupClickListener((parent, v, groupPosition, id) -> true);


        listViewSearchResults.setOnChildClickListener(onChildClickListener);
        listViewSearchResults.setAdapter(mSearchAdapter);
    }

    private BaseErrorRequestListener<SearchItem.SearchItemsList> mBaseErrorRequestListener = new BaseErrorRequestListener<SearchItem.SearchItemsList>(getActivity()) {

        @Override
        public void onRequestSuccess(SearchItem.SearchItemsList result) {
            // A null result changes nothing and leaves the progress bar shown. An empty result
            // hides the list and shows the no-results text.
            if (result != null) {
                progressBar.setVisibility(View.GONE);
                if (result.size() > 0) {
                    mSearchAdapter.setData(result);
                    listViewSearchResults.setVisibility(View.VISIBLE);
                    textViewNoResults.setVisibility(View.GONE);
                } else {
                    listViewSearchResults.setVisibility(View.GONE);
                    textViewNoResults.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void startSearch(String search) {
        // Empty or null queries are ignored. Otherwise the list and the no-results text are hidden
        // behind the progress bar until the listener answers.
        if (!TextUtils.isEmpty(search)) {
            progressBar.setVisibility(View.VISIBLE);
            listViewSearchResults.setVisibility(View.GONE);
            textViewNoResults.setVisibility(View.GONE);

            SearchRequest request = new SearchRequest(getActivity(), search);
            getSpiceManager().execute(request, mBaseErrorRequestListener);
        }
    }
}
