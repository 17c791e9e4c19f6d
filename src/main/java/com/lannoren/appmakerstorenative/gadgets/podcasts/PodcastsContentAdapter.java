/*
 * Binds a list of RSS podcast entries to list rows, showing each title, a formatted publication
 * date and a playing indicator, and starts a file download from each row's button. getView fills
 * the rows and records in mHolderCache which holder currently shows which position.
 * setPlayingStatus uses that map to flip the indicator on visible rows without rebuilding the
 * list, and getView reapplies the stored playing state when rows are recycled. The save button
 * first asks for permission to write to external storage, and hands the item to
 * PodcastsDownloadFile only once that permission is held.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PodcastsContentAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<RssItem> data;
    /**
     * Dates always use English month names whatever the device locale: day number, full month
     * name, four-digit year.
     */
    private SimpleDateFormat simpleDateFormatTrue = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
    private Activity mActivity;
    /**
     * Adapter position of the row marked as playing; -1 means none, and setStatusInternal ignores
     * negative positions.
     */
    private long mLastPlayingId = -1;
    private boolean mLastIsPlaying;
    /**
     * Maps each adapter position to the holder now showing it, so status changes can reach
     * on-screen rows directly.
     */
    private SparseArray<ViewHolder> mHolderCache;

    public PodcastsContentAdapter(Activity activity, List<RssItem> data) {
        mActivity = activity;
        this.data = data;

        layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHolderCache = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RssItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; setPlayingStatus and the fragment's click handler both
        // rely on that.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_gadget_podcasts_list_item, parent, false);

            holder = new ViewHolder();
            holder.textViewTitle = (TextView) view.findViewById(android.R.id.text1);
            holder.textViewDate = (TextView) view.findViewById(android.R.id.text2);
            holder.imageViewStatus = (ImageView) view.findViewById(R.id.status);
            holder.buttonSaveFile = (ImageButton) view.findViewById(R.id.button);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled holder still has an entry under the position it showed before. Removing that
        // entry keeps each holder under one position only, so a status update for the old position
        // cannot touch a row that now shows another item.
        int oldIndex = mHolderCache.indexOfValue(holder);
        if (oldIndex >= 0)
            mHolderCache.removeAt(oldIndex);
        mHolderCache.put(position, holder);
        // The indicator must be reapplied on every bind, since a recycled view may still carry the
        // previous row's state.
        holder.imageViewStatus.setVisibility(position == mLastPlayingId && mLastIsPlaying ? View.VISIBLE : View.INVISIBLE);

        final RssItem podcastsItem = getItem(position);
        holder.textViewTitle.setText(podcastsItem.getTitle());
        // A zero or negative publication time means no date, and the date view is cleared.
        if (podcastsItem.getPubDateMillis() > 0)
            holder.textViewDate.setText(simpleDateFormatTrue.format(new Date(podcastsItem.getPubDateMillis())));
        else
            holder.textViewDate.setText("");

        holder.buttonSaveFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without write permission this click only raises the request and does nothing
                // else; the user must tap again after granting it.
                if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    return;
                }

                // Items with no MIME type are saved as audio, which PodcastsDownloadFile turns
                // into an .mp3 file.
                if(podcastsItem.getType() != null){
                    new PodcastsDownloadFile(mActivity, podcastsItem.getUrl(), podcastsItem.getTitle(), podcastsItem.getType());
                }else {
                    new PodcastsDownloadFile(mActivity, podcastsItem.getUrl(), podcastsItem.getTitle(), "audio/mp3");
                }

                Toaster.showShort(mActivity, "Loading started");
            }
        });

        return view;
    }

    public void setPlayingStatus(long id, boolean isPlaying){
        // The previously playing row is cleared first, so at most one visible row shows the
        // indicator; with mLastPlayingId still at -1 this step does nothing.
        setStatusInternal(mLastPlayingId, false);

        mLastPlayingId = id;
        mLastIsPlaying = isPlaying;

        setStatusInternal(id, isPlaying);
    }

    private void setStatusInternal(long id, boolean isPlaying){
        if(id >= 0){
            // Rows scrolled out of view may have no holder here; getView sets their state when
            // they are bound again.
            ViewHolder holder = mHolderCache.get((int) id);
            if(holder != null) {
                holder.imageViewStatus.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private class ViewHolder{
        TextView textViewTitle;
        TextView textViewDate;
        ImageView imageViewStatus;
        ImageButton buttonSaveFile;
    }

}
