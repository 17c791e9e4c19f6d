/*
 * Shows a grid of Flickr photos for one gadget, backed by a Realm cache keyed by the gadget's
 * parentId. onCreate takes an unmanaged copy of the gadget item and starts a network fetch, from
 * either a photoset API or an RSS feed depending on the item's data type. onActivityCreated starts
 * the progress indicator and shows whatever is cached. Each successful fetch replaces the cached
 * rows for this parentId and then rebuilds the grid through setAdapter, which also wires taps to a
 * full-screen pager. The cache and the network can reach setAdapter in either order, and the later
 * call replaces the grid.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem;
import com.lannoren.appmakerstorenative.data.network.FlickerApi;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.SimpleXMLConverter;

public class FlickrContentFragment extends BaseRealmGadgetFragment {

    private GridView gridView;

    /**
     * Unmanaged copy of the gadget item, or null when none is found; its URL, data type and
     * photoset id choose and shape the request.
     */
    private RealmFlickrItem mItem;

    public FlickrContentFragment() {
    }

    public static FlickrContentFragment newInstance() {
        Bundle args = new Bundle();
        FlickrContentFragment fragment = new FlickrContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItem = getContentGadgetItem(RealmFlickrItem.class);
        // copyFromRealm detaches the item from Realm, so the network callbacks read a plain
        // object.
        if (mItem != null) {
            mItem = getRealm().copyFromRealm(mItem);
        }
        // The fetch starts before the view exists. If it finishes before onCreateView, setAdapter
        // returns early on the null gridView, but the rows are already saved, and loadItemsFromDB
        // in onActivityCreated then shows them.
        fetchFlickrItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_flickr_content, container, false);
        gridView = (GridView) view.findViewById(R.id.gridViewFlickr);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Progress starts before the cache read, so when rows exist, setAdapter stops it straight
        // away.
        startProgress();
        loadItemsFromDB();
    }

    private void loadItemsFromDB() {
        // Loads only rows saved for this gadget; with none cached the progress indicator keeps
        // running until a fetch finishes.
        RealmResults<FlickrItem> flickrItems = getRealm().where(FlickrItem.class).equalTo("parentId", getParentId()).findAll();
        if (!flickrItems.isEmpty()) {
            List<FlickrItem> flickrItemsCopy = getRealm().copyFromRealm(flickrItems);
            setAdapter(new ArrayList<>(flickrItemsCopy));
        }
    }

    private void fetchFlickrItems() {
        if (mItem == null || !CheckInternetConnection.isConnected(getActivity())) {
            return;
        }
        // Without a gadget item or a connection nothing is fetched and only the cache is shown.
        if ("photoset".equals(mItem.getDataType())) {
            getFlickrItemsByPhotoset();
        } else {
            // Any other data type, including null, takes the RSS path.
            getFlickrItemsByRss();
        }
    }

    /**
     * Stops progress and swaps in a new adapter; does nothing before the view exists. The pager
     * receives the same list on a tap, so position indexes straight into it.
     */
    private void setAdapter(final ArrayList<FlickrItem> flickrItemList) {

        if (gridView == null) return;

        stopProgress(false);
        FlickrContentFragmentAdapter gadgetsSelectorFragmentAdapter = new FlickrContentFragmentAdapter(getActivity(), flickrItemList);
        gridView.setAdapter(gadgetsSelectorFragmentAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The pager replaces the grid in the same container under back-stack name
                // "flickr", so Back returns to the grid.
                FlickrContentViewPageFragment newContentFragment = FlickrContentViewPageFragment.newInstance(flickrItemList, position);
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, newContentFragment).addToBackStack("flickr").commit();
            }
        });

    }

    private void getFlickrItemsByRss() {

        RestAdapter restAdapter;

        // Strips host and feed path to leave the query: a URL ending
        // "photos_public.gne?id=abc&lang=en-us" leaves "?id=abc&lang=en-us", and substring(1)
        // drops the "?".
        String intermediateString = mItem.getUrl().replaceAll("https?://api.flickr.com", "");
        intermediateString = intermediateString.replaceAll("/services/feeds/photos_public.gne", "");
        intermediateString = intermediateString.isEmpty() ? "" : intermediateString.substring(1);
        // Pairs are split on "&" and then on "="; the first "id" pair with a value wins, so
        // "id=abc" gives userId "abc". With no such pair userId stays null and is still sent.
        StringTokenizer tokens = new StringTokenizer(intermediateString, "&");
        String userId = null;
        StringTokenizer tempToken;
        // Look for the "id" query parameter
        while (tokens.hasMoreTokens()) {
            // An empty query or a parameter without a value is skipped.
            tempToken = new StringTokenizer(tokens.nextToken(), "=");
            String type = tempToken.hasMoreTokens() ? tempToken.nextToken() : "";

            if (type.equals("id") && tempToken.hasMoreTokens()) {
                userId = tempToken.nextToken();
                break;
            }

            if (!tokens.hasMoreTokens()) {
                break;
            }
        }

        // The feed is parsed as XML, and the "ams.flickr.domain" system property can replace the
        // default plain-http host.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("ams.flickr.domain", "http://api.flickr.com"))
                .setConverter(new SimpleXMLConverter())
                .build();


        FlickerApi service = restAdapter.create(FlickerApi.class);
        service.getFlickerItemsByRSS(userId, "en-us", "rss_200", new Callback<FlickrResponseRss>() {
            @Override
            public void success(FlickrResponseRss model, Response response) {
                List<FlickrResponseRss.Item> loadFlickerItemList = model.getChannel().getItemList();

                String title;
                String urlImage;
                String author;
                ArrayList<FlickrItem> flickrItemList = new ArrayList<>();

                for (FlickrResponseRss.Item item : loadFlickerItemList) {
                    author = item.getNickname();

                    try {
                        // An empty list leaves the title null. RSS items keep the feed nickname as
                        // author and have no small-image URL.
                        title = item.getList().get(0);
                    } catch (IndexOutOfBoundsException e) {
                        title = null;
                    }
                    urlImage = item.getContent().getUrl();

                    flickrItemList.add(new FlickrItem(getParentId(), title, urlImage, author));
                }
                // Saving before setAdapter keeps the cache current even when the view is gone.
                saveInDB(flickrItemList);
                setAdapter(flickrItemList);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error);
            }

        });
    }

    private void getFlickrItemsByPhotoset() {

        // Unlike the RSS path, the default host is https and the response uses the adapter's
        // default converter, not XML.
        String endpoint = System.getProperty("ams.flickr.domain", "https://api.flickr.com");

        RestAdapter restAdapter;

        final String photosetId = mItem.getPhotosetId();

        restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .build();


        final FlickerApi service = restAdapter.create(FlickerApi.class);

        service.getFlickerItemsByPhotoset(getString(R.string.flickr_api_key), photosetId,
                new Callback<FlickrResponsePhotoset>() {
                    @Override
                    public void success(FlickrResponsePhotoset responseData, Response response) {

                        // A status other than "ok" only stops progress: no toast and no save, and
                        // any cached grid stays.
                        if (!"ok".equals(responseData.getStatus())) {
                            if (gridView != null) stopProgress(false);
                            return;
                        }

                        final String author = responseData.getPhotoset().getNickname();

                        String title;
                        String urlImage;
                        String urlSmallImage;
                        ArrayList<FlickrItem> flickrItemList = new ArrayList<>();

                        for (FlickrResponsePhotoset.FlickerPhoto flickerPhoto : responseData.getPhotoset().getFlickerPhotoArrayList()) {

                            // The system property "ams.flickr.static.domain" points the photos at another host.
                            urlImage = System.getProperty("ams.flickr.static.domain", "https://farm" + flickerPhoto.getFarm() + ".staticflickr.com") + "/" +
                                    flickerPhoto.getServer() + "/" + flickerPhoto.getId() + "_"
                                    + flickerPhoto.getSecret();

                            // With farm 5, server 42, id 7 and secret "ab", the base ends
                            // "/42/7_ab", so urlSmallImage ends "7_ab.jpg" and urlImage, which the
                            // pager loads, ends "7_ab_b.jpg".
                            urlSmallImage = urlImage + ".jpg";
                            urlImage = urlImage + "_b.jpg";
                            title = flickerPhoto.getTitle();

                            flickrItemList.add(new FlickrItem(getParentId(), title, urlImage, urlSmallImage, author));
                        }
                        saveInDB(flickrItemList);
                        setAdapter(flickrItemList);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showError(error);
                    }

                });
    }

    /**
     * Shared by both fetch paths. The toast shows the download-failure text, followed by a space
     * and Retrofit's message when there is one. Rows already shown stay.
     */
    private void showError(RetrofitError error) {

        if (gridView != null) stopProgress(false);

        String errMessage = error.getMessage();
        if (errMessage != null) {
            Toaster.showError(getActivity(), getString(R.string.failed_to_download_data) + " " + errMessage);
        } else {
            Toaster.showError(getActivity(), getString(R.string.failed_to_download_data));
        }
    }

    /**
     * One transaction deletes every row with this parentId and inserts the new list, so the cache
     * holds only the last fetch, and an empty fetch clears it.
     */
    private void saveInDB(final ArrayList<FlickrItem> flickrItemList) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(FlickrItem.class).equalTo("parentId", getParentId()).findAll().deleteAllFromRealm();
                realm.insertOrUpdate(flickrItemList);
            }
        });
    }

}
