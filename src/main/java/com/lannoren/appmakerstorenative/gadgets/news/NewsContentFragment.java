/*
 * Shows one RSS item passed in as a Parcelable argument. It sets the activity title, loads the
 * item image through Glider, renders the body in a CustomWebView and wires a button to open the
 * item's link. The body uses content first, then description, and is hidden when both are blank.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;

public class NewsContentFragment extends Fragment {

  public static final String ARG_RSS_ITEM = "arg_rss_item";

  public static NewsContentFragment newInstance(RssItem rssItem) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_RSS_ITEM, rssItem);

    NewsContentFragment fragment = new NewsContentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_gadget_news_content, container, false);
    ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
    CustomWebView webView = (CustomWebView) v.findViewById(R.id.webView);
    Button button = (Button) v.findViewById(R.id.button);

    RssItem rssItem = getArguments().getParcelable(ARG_RSS_ITEM);
    // Returning null leaves the fragment without a view when the argument is missing.
    if (rssItem == null) {
      return null;
    }

    getActivity().setTitle(rssItem.getTitle());
    Glider.show(getActivity(), rssItem.getUrlImage(), imageView);
    String content = rssItem.getContent();
    String description = rssItem.getDescription();
    // Blank means null or whitespace only. For example, content of "  \n" falls through to the
    // description.
    if (!isEmpty(content)) {
      webView.loadData(content);
    } else if (!isEmpty(description)) {
      webView.loadData(description);
    } else {
      webView.setVisibility(View.GONE);
    }

    final String link = rssItem.getLink();
    // TextUtils.isEmpty counts only null and "" as empty, unlike the local isEmpty, so a link made
    // only of spaces still shows the button.
    if (TextUtils.isEmpty(link)) {
      button.setVisibility(View.GONE);
    } else {
      button.setOnClickListener(v1 -> IntentUtils.openLink(getActivity(), link));
    }

    return v;
  }

  /**
   * Strips every whitespace character before checking the length, so null, "" and " \t\n" all
   * count as empty.
   */
  private boolean isEmpty(String str) {
    return str == null || str.replaceAll("\\s", "").isEmpty();
  }
}
