/*
 * Holds the state and helpers shared by gadget list adapters: the gadget list, a click listener,
 * optional header and footer views, and colors and flags copied from the app content settings when
 * the adapter is created. Subclasses read an item by position, then use the helpers to color text
 * for light or dark backgrounds, set row alpha, load the icon through Glide and show an events
 * badge. Because settings are copied in the constructor, a later settings change reaches only
 * adapters created after it.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;
import com.lannoren.appmakerstorenative.utils.svg.SvgDecoder;
import com.lannoren.appmakerstorenative.utils.svg.SvgDrawableTranscoder;
import com.lannoren.appmakerstorenative.utils.svg.SvgSoftwareLayerSetter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.util.List;

public abstract class GadgetListBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int ALPHA = 70;
    private List<RealmGadget> mData;
    private Context mContext;
    private OnGadgetItemClickListener mOnGadgetItemClickListener;
    /**
     * Normal and pressed row colors, taken from the main and secondary main background colors in
     * the constructor.
     */
    protected int normalColor;
    protected int pressedColor;
    protected boolean isLight;
    protected boolean isTransparentColors;

    public GadgetListBaseAdapter(Context context) {
        mContext = context;
        AppContentSettings settings = AppContentSettings.getInstance();
        pressedColor = settings.getSecondaryMainBackgroundColor();
        normalColor = settings.getMainBackgroundColor();
        isLight = settings.isMainLight();
        isTransparentColors = settings.isTransparentColors();
    }

    /**
     * Stores the given list reference and redraws all rows; passing null makes the count zero.
     */
    public void setData(List<RealmGadget> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list from setData and a position inside its size.
     */
    public RealmGadget getItem(int position) {
        return mData.get(position);
    }

    public void setOnGadgetItemClickListener(OnGadgetItemClickListener listener) {
        mOnGadgetItemClickListener = listener;
    }

    protected void applyTransparency(View view) {
        if (view != null) {
            // Rows are drawn at 90% opacity when transparent colors are on and fully opaque
            // otherwise; a null view is ignored.
            view.setAlpha(isTransparentColors ? 0.9f : 1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected void onItemClicked(RealmGadget gadget) {
        // Clicks that happen before a listener is set are dropped.
        if (mOnGadgetItemClickListener != null) {
            mOnGadgetItemClickListener.onGadgetClicked(gadget);
        }
    }

    protected void setTextViewStyle(TextView textView) {
        // The text color contrasts with the background and the 1 px shadow uses the opposite
        // color; on a light theme text is black with a white shadow.
        if (isLight) {
            textView.setTextColor(Color.BLACK);
            textView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.WHITE);
        } else {
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
        }
    }

    protected void loadIcon(RealmGadget gadget, ImageView holderIcon) {
        String iconUrl = gadget.getOriginalIcon();

        // SVG icons use a custom Glide chain: the Uri is read as a stream, decoded to SVG and
        // transcoded to a PictureDrawable. The raw source is cached on disk, so the cache decoder
        // decodes the stored file with the same SVG decoder. Other icons use Glide's default
        // loading of the URL string.
        if (gadget.isIconDynamicSVG()) {
            Glide.with(mContext)
                    .using(Glide.buildStreamModelLoader(Uri.class, mContext), InputStream.class)
                    .from(Uri.class)
                    .as(SVG.class)
                    .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new FileToStreamDecoder<>(new SvgDecoder()))
                    .decoder(new SvgDecoder())
                    .animate(android.R.anim.fade_in)
                    .listener(new SvgSoftwareLayerSetter<Uri>())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(iconUrl))
                    .into(holderIcon);
        } else {
            Glide.with(mContext)
                    .load(iconUrl)
                    .into(holderIcon);
        }
    }

    protected void setEventsCounter(RealmGadget gadget, TextView tvCounter) {
        // Hidden first so a recycled row does not keep a badge from the previous gadget.
        tvCounter.setVisibility(View.GONE);
        if ("events".equals(gadget.getKey())) {
            if (isLight) {
                tvCounter.setTextColor(Color.BLACK);
            } else {
                tvCounter.setTextColor(Color.WHITE);
            }
            tvCounter.setBackground(AppThemeUtils.getBadgeDrawable(getContext()));
            long count = gadget.getEventsCount();
            // A count of 0 leaves the badge hidden; a count of 3 shows "3".
            if (count > 0) {
                tvCounter.setVisibility(View.VISIBLE);
                tvCounter.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Only stored and returned here; nothing in this class draws them.
     */
    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    protected Context getContext() {
        return mContext;
    }
}
