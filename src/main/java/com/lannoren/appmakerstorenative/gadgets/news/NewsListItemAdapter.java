/*
 * Feeds RSS items to a RecyclerView. setData replaces the list and redraws every row. Each row
 * shows the title, the description as plain text, a localised publication date and an optional
 * picture, and clicks are passed to an optional listener with the position and the item. For the
 * picture, the first jpg, gif or png link found in the description markup wins over the item's own
 * image URL.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.utils.Glider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsListItemAdapter extends RecyclerView.Adapter<NewsListItemAdapter.ViewHolder> {

  /**
   * Day without a leading zero, full month name and four-digit year, with month names in the
   * device's default language.
   */
  private SimpleDateFormat mLocalDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

  private Context mContext;
  /**
   * Null until setData is called; getItemCount reports 0 in that state.
   */
  private List<RssItem> mData;

  private BaseRealmAdapter.OnItemClickListener<RssItem> mOnItemClickListener;
  private Pattern mImageUrlPattern;

  public NewsListItemAdapter(Context context) {
    this.mContext = context;
  }

  public void setOnItemClickListener(BaseRealmAdapter.OnItemClickListener<RssItem> onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }

  /**
   * Keeps the given list reference and redraws all rows.
   */
  public void setData(List<RssItem> data) {
    this.mData = data;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.fragment_gadget_news_secondary_list_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final RssItem rssItem = mData.get(position);

    holder.tvTitle.setText(rssItem.getTitle());

    String htmlText = rssItem.getDescription();
    String imgUrlFromDescription = null;
    if (!TextUtils.isEmpty(htmlText)) {
      // Tags are stripped first and entities are then decoded by fromHtml, so "<p>a &amp; b</p>"
      // shows as "a & b".
      holder.tvDescription.setText(Html.fromHtml(htmlText.replaceAll("<.*?>", "")));

      // look for an image link in the original markup
      Matcher m = getImageUrlPattern().matcher(htmlText);
      if (m.find()) {
        imgUrlFromDescription = m.group();
      }
    } else {
      // Cleared explicitly because view holders are reused for other items.
      holder.tvDescription.setText(null);
    }

    // Only positive timestamps are shown; zero or less means no parsed date.
    if (rssItem.getPubDateMillis() > 0) {
      String date = mLocalDateFormat.format(new Date(rssItem.getPubDateMillis()));
      holder.tvDate.setText(date);
    }

    String urlImage = imgUrlFromDescription != null ? imgUrlFromDescription
            : rssItem.getUrlImage();
    if (!TextUtils.isEmpty(urlImage)) {
      holder.ivPicture.setVisibility(View.VISIBLE);
      Glider.show(mContext, urlImage, holder.ivPicture);
    } else {
      holder.ivPicture.setVisibility(View.GONE);
    }

    // The position is read at click time, so it reflects any moves since this row was bound.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick(holder.getAdapterPosition(), rssItem);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    TextView tvDate;
    ImageView ivPicture;
    TextView tvDescription;

    public ViewHolder(View itemView) {
      super(itemView);

      tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
      tvDate = (TextView) itemView.findViewById(R.id.tvDate);
      ivPicture = (ImageView) itemView.findViewById(R.id.ivPicture);
      tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
    }
  }

  /**
   * Built on the first bind and reused after that. It matches "http:/" or "https:/" followed by
   * one or more slash-led segments and a .jpg, .gif or .png ending. The match is case-sensitive,
   * so ".JPG" does not match.
   */
  private Pattern getImageUrlPattern() {
    if (mImageUrlPattern == null) {
      mImageUrlPattern = Pattern.compile("(http(s?):/)(/[^/]+)+\\.(?:jpg|gif|png)");
    }
    return mImageUrlPattern;
  }
}
