/*
 * Backs a RecyclerView that lists guest statuses for an event, with an optional header and footer
 * that appear only once an event item is set. Positions run header first (when mEventsItem is
 * non-null), then one row per entry in mData, then a footer (when the event also has a non-empty
 * description). getItemViewType, getItemCount and getItem all derive from getHeadersCount and
 * getFootersCount, so changing either count rule shifts every index. Item rows look up their
 * status text as a string resource named after the status, and they offer a refuse button that
 * passes the response to an EventsRefusedListener. Each setter calls notifyDataSetChanged, so the
 * whole list rebinds.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventsStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Resource type passed to getIdentifier, so status keys are looked up among the string
     * resources.
     */
    public static final String STRING = "string";

    /**
     * When true, only rows whose response.isI() is true can get the refuse button; when false,
     * every row that is not refused gets it.
     */
    private boolean mShowAllUsers;
    /**
     * Despite the name, this flag hides the participant count and its label in the header.
     */
    private boolean mHideAttendButton;
    private EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList mData;
    private final LayoutInflater mInflater;
    private Context mContext;
    private EventsRefusedListener mRefusedListener;
    private RealmEventsItem mEventsItem;
    /**
     * Shown in the header as the participant count, but only while mHideAttendButton is false.
     */
    private int mPeopleCount;


    public EventsStatusAdapter(Context context, boolean showAllUsers, boolean hideAttendButton) {
        mShowAllUsers = showAllUsers;
        mHideAttendButton = hideAttendButton;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    public void setPeopleCount(int peopleCount) {
        mPeopleCount = peopleCount;
        notifyDataSetChanged();
    }

    public int getPeopleCount() {
        return mPeopleCount;
    }

    public void setData(EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setRefusedListener(EventsRefusedListener refusedListener) {
        mRefusedListener = refusedListener;
    }

    /**
     * Converts an adapter position to an mData index by removing the header offset: with an event
     * set, position 1 maps to index 0. mData must be non-null and position must fall in the item
     * range.
     */
    public EventsCheckGuestStatusResponse getItem(int position) {
        return mData.get(position - getHeadersCount());
    }

    public void setEventsItem(RealmEventsItem eventsItem) {
        mEventsItem = eventsItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.fragment_gadget_events_status_item, viewGroup, false);
            holder = new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.fragment_gadget_events_detail_list_header, viewGroup, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.fragment_gadget_events_detail_list_footer, viewGroup, false);
            holder = new FooterViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ITEM:
                setItemView((ViewHolder) holder, position);
                break;
            case VIEW_TYPE_HEADER:
                setHeaderView((HeaderViewHolder) holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                setFooterView((FooterViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return VIEW_TYPE_HEADER;
        } else if (getFootersCount() > 0 && position >= (getItemCount() - getFootersCount())) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    private void setItemView(ViewHolder holder, int position) {
        final EventsCheckGuestStatusResponse response = getItem(position);
        holder.tvEmail.setText(response.getEmail());
        try {
            // The resource name is the prefix string followed by the raw status. If no resource
            // matches, getIdentifier returns 0 and setText(0) throws Resources.NotFoundException,
            // which is caught. tvStatus then keeps whatever text it had, which on a recycled
            // holder is another row's status.
            String status = mContext.getString(R.string.events_) + response.getStatus();
            int resourceId = mContext.getResources().getIdentifier(status, STRING, mContext.getPackageName());
            holder.tvStatus.setText(resourceId);
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
        String message = response.getMessage();
        if (!TextUtils.isEmpty(message)) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(message);
        } else {
            holder.tvMessage.setVisibility(View.GONE);
        }
        // In show-all mode only the current user's own row may offer refusal; otherwise setButton
        // decides for every row.
        if (mShowAllUsers) {
            if (response.isI()) {
                setButton(holder, response);
            } else {
                holder.btnRefuse.setVisibility(View.GONE);
            }
        } else {
            setButton(holder, response);
        }

        // getPhoto() must be non-null here. An empty original URL hides the avatar instead of
        // loading it.
        String avatar = response.getPhoto().getOriginal();
        if (!TextUtils.isEmpty(avatar)) {
            holder.ivAvatar.setVisibility(View.VISIBLE);
            Glider.show(mContext, avatar, holder.ivAvatar);
        } else {
            holder.ivAvatar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 entries and an event without a description give 1 + 4 + 0 = 5. With mData
        // null, only the header and footer slots remain.
        int size = (mData == null ? getHeadersCount() : mData.size() + getHeadersCount());
        return size + getFootersCount();
    }

    private void setButton(ViewHolder holder, final EventsCheckGuestStatusResponse response) {
        // Rows already refused get no button. The listener field is read at click time, so
        // setRefusedListener may be called after binding.
        if ("refused".equals(response.getStatus())) {
            holder.btnRefuse.setVisibility(View.GONE);
        } else {
            holder.btnRefuse.setVisibility(View.VISIBLE);
            holder.btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRefusedListener != null) {
                        mRefusedListener.refusedAttend(response);
                    }
                }
            });
        }
    }

    private int getHeadersCount() {
        return mEventsItem == null ? 0 : 1;
    }

    /**
     * Requires the event as well, so a footer never appears without the header.
     */
    private int getFootersCount() {
        return (mEventsItem != null && !TextUtils.isEmpty(mEventsItem.getDescription())) ? 1 : 0;
    }

    private void setFooterView(FooterViewHolder holder, int position) {
        // getFootersCount has already ensured that the description is non-empty before this row
        // exists.
        holder.webView.loadData(mEventsItem.getDescription());
    }

    private void setHeaderView(HeaderViewHolder holder, int position) {
        holder.title.setText(mEventsItem.getName());
        //region ========== Group statuses ==========
        if (!ListUtils.isEmpty(mEventsItem.getGroupStatuses())) {
            holder.llGroupStatuses.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (GroupStatus each : mEventsItem.getGroupStatuses()) {
                if (each != null) {
                    builder.append(each.realmGet$message()).append("\n");
                }
            }
            holder.tvGroupStatusBody.setText(builder);
        } else holder.llGroupStatuses.setVisibility(View.GONE);
        //endregion ========== Group statuses ==========

        if (TextUtils.isEmpty(mEventsItem.getAddress())) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(mEventsItem.getAddress());
        }
        // Prints the weekday, day, month name and year on the first line and the 24-hour time on
        // the second, in the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, d MMMM yyy\nHH:mm", Locale.getDefault());
        String timezone = AppContentSettings.getInstance().getTimezone();
        // A non-empty timezone from the app settings replaces the device default zone for the
        // event start time; an empty one leaves the default.
        if (!TextUtils.isEmpty(timezone)) {
            try {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            } catch (Exception ex) {
                TagLog.e(this, "Timezone " + timezone + " not correct " + ex.getMessage());
            }
        }
        holder.date.setText(simpleDateFormat.format(new Date(mEventsItem.getStartAtMillis())));
        if (TextUtils.isEmpty(mEventsItem.getImageUrl())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The header image is decoded as a bitmap and passed through LogoTransformation before
            // display.
            Glide.with(mContext)
                    .load(mEventsItem.getImageUrl())
                    .asBitmap().transform(new LogoTransformation(mContext))
                    .into(holder.image);
        }
        if (mHideAttendButton) {
            holder.tvParticipantsCount.setVisibility(View.GONE);
            holder.tvParticipantsCountLabel.setVisibility(View.GONE);
        } else {
            holder.tvParticipantsCount.setVisibility(View.VISIBLE);
            holder.tvParticipantsCountLabel.setVisibility(View.VISIBLE);
            holder.tvParticipantsCount.setText(String.valueOf(mPeopleCount));
        }
    }

    /**
     * Caches the views of one guest row so binding does no repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmail;
        TextView tvStatus;
        TextView tvMessage;
        Button btnRefuse;
        ImageView ivAvatar;

        public ViewHolder(View view) {
            super(view);
            tvEmail = (TextView) view.findViewById(R.id.events_email);
            tvStatus = (TextView) view.findViewById(R.id.events_status);
            tvMessage = (TextView) view.findViewById(R.id.events_message);
            btnRefuse = (Button) view.findViewById(R.id.events_button_refuse);
            ivAvatar = (ImageView) view.findViewById(R.id.events_avatar);
        }

    }

    /**
     * Caches the header views; llGroupStatuses wraps tvGroupStatusBody so both can be hidden
     * together.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, address, tvParticipantsCount, date, tvParticipantsCountLabel, tvGroupStatusBody;
        LinearLayout llGroupStatuses;

        public HeaderViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.header);
            address = (TextView) view.findViewById(R.id.address);
            tvParticipantsCount = (TextView) view.findViewById(R.id.participants_count);
            date = (TextView) view.findViewById(R.id.date);
            tvParticipantsCountLabel = (TextView) view.findViewById(R.id.participants_count_label);
            llGroupStatuses = (LinearLayout) view.findViewById(R.id.llGroupStatuses);
            tvGroupStatusBody = (TextView) view.findViewById(R.id.tvStatusBody);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private CustomWebView webView;

        public FooterViewHolder(View view) {
            super(view);
            this.webView = (CustomWebView) view.findViewById(R.id.description);
        }
    }

    /**
     * Receives the response whose refuse button was tapped; the adapter itself changes no data.
     */
    public interface EventsRefusedListener {
        void refusedAttend(EventsCheckGuestStatusResponse response);
    }
}
