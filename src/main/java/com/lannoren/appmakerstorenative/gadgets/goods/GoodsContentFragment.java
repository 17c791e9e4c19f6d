/*
 * Shows one goods item. onCreateView loads the item through the base gadget fragment, fills in the
 * name, toolbar title, image and HTML description, and keeps the original-size image URL and the
 * link in fields. The menu callbacks read those fields: they add a share action only when an image
 * URL exists, and share that URL as text when it is tapped. A non-empty link also reveals a button
 * that opens it.
 */
package com.lannoren.appmakerstorenative.gadgets.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.ShareUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;

public class GoodsContentFragment extends BaseRealmGadgetFragment {

    public static final String ARG_ITEM = "arg_item";

    public static final String APPM = "/appm/";
    public static final String GOODS = "#goods-";

    private String mUrlImage;
    private String mLink;

    public GoodsContentFragment() {}

    public static GoodsContentFragment newInstance() {
        Bundle args = new Bundle();
        GoodsContentFragment fragment = new GoodsContentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_goods_content, container, false);
        TextView textViewName = (TextView) view.findViewById(R.id.textViewNameGoodsContent);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewGoodsContent);
        CustomWebView webView = (CustomWebView) view.findViewById(R.id.htmlTextViewGoodsContent);

        RealmGoodsItem item = getContentGadgetItem(RealmGoodsItem.class);

        // Without an item no view is built, and mUrlImage and mLink are not assigned on this path.
        if (item == null) {
            return null;
        }

        String name = item.getName();
        // A missing photo object gives a null URL, which later keeps the share action out of the
        // menu; the original size is used here, while the list adapter shows the large size.
        mUrlImage = item.getPhoto() != null ? item.getPhoto().getOriginal() : null;
        mLink = item.getLink();

        textViewName.setText(name);
        ActionBarUtils.setTitle(getActivity(), name);

        Glide.with(getActivity())
                .load(mUrlImage)
                .asBitmap()
                .transform(new LogoTransformation(getActivity()))
                .into(imageView);
        webView.loadData(item.getDescription());

        if (!TextUtils.isEmpty(mLink)) {
            if (!mLink.startsWith("http") && !mLink.startsWith("https")) {
                mLink = "http://" + mLink;
            }

            View button = view.findViewById(R.id.btnGo);
            button.setVisibility(View.VISIBLE);
            // The lambda reads mLink when clicked, so it opens the link after the scheme was
            // added.
            button.setOnClickListener(view1 -> IntentUtils.openLink(getActivity(), mLink));
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // mUrlImage is filled in onCreateView; a null or empty value means there is nothing to
        // share, so no share item is inflated.
        if (TextUtils.isEmpty(mUrlImage)) {
            return;
        }

        inflater.inflate(R.menu.share_action, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_item_share) {
            return super.onOptionsItemSelected(item);
        }

        // The image URL, not the item link, is the text that gets shared.
        ShareUtils.shareText(getActivity(), mUrlImage);
        return true;
    }
}
