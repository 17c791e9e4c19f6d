/*
 * Shows a Facebook page's recent posts in a ListFragment. onActivityCreated adds a header and a
 * footer button, reads the RealmFacebookItem matching the gadget_id and param_id arguments, sets
 * the title, and makes the button open the item's URL. It takes the page name from the URL's last
 * path segment and, when online, starts FacebookAsyncTask. The task fetches the page name and feed
 * through restfb on a background thread, maps each post to a FacebookItem, and onPostExecute
 * installs a FacebookContentFragmentAdapter. onDetach cancels the running task.
 */
package com.lannoren.appmakerstorenative.gadgets.facebook;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.restfb.Connection;
import com.restfb.DefaultFacebookClient;
import com.restfb.FacebookClient;
import com.restfb.Parameter;
import com.restfb.types.Post;
import com.restfb.types.User;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class FacebookContentFragment extends ListFragment {
    public static final String HTTP_WWW_FACEBOOK_COM = "http://www.facebook.com/";
    public static final String HTTPS_WWW_FACEBOOK_COM = "https://www.facebook.com/";
    public static final String HTTPS = "https";
    public static final String ARG_FACEBOOK_ITEM = "arg_facebook_item";
    private FacebookAsyncTask facebookAsyncTask;

    public static FacebookContentFragment newInstance() {
        Bundle arguments = new Bundle();
        FacebookContentFragment fragment = new FacebookContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated with a null parent, as ListView header and footer views must be added through
        // addHeaderView and addFooterView.
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_facebook_list_header_text_view, null);
        TextView headerTitle = (TextView) header.findViewById(R.id.header);

        getListView().addHeaderView(header);
        View footer = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_list_footer_button, null);
        Button button = (Button) footer.findViewById(R.id.button);
        getListView().addFooterView(footer);

        // The Realm instance is closed in finally. That is why the URL is copied into a local
        // String before the click lambda captures it, because managed Realm objects cannot be read
        // after close. Missing gadget_id or param_id arguments read as 0 through Bundle.getLong.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmFacebookItem realmFacebookItem = realm.where(RealmFacebookItem.class)
                    .equalTo("gadgetId", getArguments().getLong("gadget_id"))
                    .equalTo("id", getArguments().getLong("param_id")).findFirst();
            if (realmFacebookItem != null) {
                headerTitle.setText(realmFacebookItem.getTitle());
                final String url = realmFacebookItem.getUrl();
                button.setOnClickListener((view -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }));
                // the page name is the last path segment of the url
                StringTokenizer tokenizer = new StringTokenizer(url.trim(), "/");
                String param = null;
                while (tokenizer.hasMoreElements()) {
                    param = tokenizer.nextToken();
                }
                // Without a connection no task runs and the list gets no adapter.
                if (CheckInternetConnection.isConnected(getActivity())) {
                    facebookAsyncTask = new FacebookAsyncTask();
                    facebookAsyncTask.execute(param);
                }
            }
        } finally {
            realm.close();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // cancel(true) requests interruption, but doInBackground checks isCancelled only once,
        // before the network calls.
        if (facebookAsyncTask != null) {
            facebookAsyncTask.cancel(true);
        }
    }


    private class FacebookAsyncTask extends AsyncTask<String, Void, List<FacebookItem>> {
        public static final String FEED = "/feed";
        public static final String PHOTOS = "/photos/";

        @Override
        protected List<FacebookItem> doInBackground(String... params) {
            List<FacebookItem> data = null;
            try {
                if (!isCancelled()) {
                    FacebookClient facebookClient = new DefaultFacebookClient(getString(R.string.facebook_access_token));
                    ((DefaultFacebookClient) facebookClient).setFacebookGraphEndpointUrl(System.getProperty("ams.facebook.domain", "https://graph.facebook.com"));
                    // Only the page's name field is requested; it becomes the title of posts that
                    // have no name of their own.
                    User page = facebookClient.fetchObject(params[0], User.class, Parameter.with("fields", "name"));
                    Connection<Post> connection = facebookClient.fetchConnection(params[0] + FEED, Post.class, Parameter.with("fields", "name,link,description,picture,updated_time,message"));
                    String headerTile = page.getName();
                    data = new ArrayList<>(25);
                    // Only the posts in this first fetched page of the connection are read; no
                    // further pages are requested.
                    List<Post> postList = connection.getData();
                    for (Post post : postList) {
                        String urlImage = post.getPicture();
                        Date date = post.getUpdatedTime();
                        // The first action's link, if any, becomes the date link in the adapter;
                        // otherwise it is null and the date stays plain text.
                        String urlDate = post.getActions().size() > 0 ? post.getActions().get(0).getLink() : null;
                        String title, urlTitle, description;
                        // A nameless post takes the page name as title and a photo URL built from
                        // the page name and object id, but only when a picture exists. A named
                        // post uses its own link and prefers its message over its description.
                        if (post.getName() == null) {
                            title = headerTile;
                            urlTitle = urlImage != null ? HTTPS_WWW_FACEBOOK_COM + params[0] + PHOTOS + post.getObjectId() : null;
                            description = post.getMessage();
                        } else {
                            title = post.getName();
                            urlTitle = post.getLink();
                            description = !TextUtils.isEmpty(post.getMessage()) ? post.getMessage() : post.getDescription();
                        }
                        data.add(new FacebookItem(urlImage, title, urlTitle, description, date, urlDate));
                    }
                }
            } catch (Exception ex) {
                // publishProgress shows the toast on the UI thread. If the failure happens inside
                // the loop, data already holds the posts mapped so far and is still returned.
                publishProgress();
                ex.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(List<FacebookItem> data) {
            super.onPostExecute(data);
            // The adapter is installed only while attached to an activity and after a successful
            // fetch; an empty list still installs an empty adapter.
            boolean validAction = getActivity() != null & data != null;
            if (validAction) {
                FacebookContentFragmentAdapter adapter = new FacebookContentFragmentAdapter(getActivity(), data);
                setListAdapter(adapter);
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            if (getActivity() != null)
                Toaster.showShort(getActivity(), getString(R.string.incorrect_address_of_the_page));
        }
    }

}
