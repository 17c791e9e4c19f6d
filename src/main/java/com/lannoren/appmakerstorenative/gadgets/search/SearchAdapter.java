/*
 * Feeds an ExpandableListView with search results, where each SearchItem is a group and its datas
 * list holds the child rows. Groups show their title on a theme-derived color. Children show a
 * name, an optional description and a colored dot drawn from one shared oval drawable. The color
 * and drawable are computed in initSettings from the AppContentSettings singleton, so theme
 * changes only show up after that method runs again. Every group is forced open as it is drawn,
 * and together with the fragment's group-click handler this keeps the list permanently expanded.
 */
package com.lannoren.appmakerstorenative.gadgets.search;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.SearchItem;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

public class SearchAdapter extends BaseExpandableListAdapter {


    /**
     * Starts as an empty list so that counts are zero before any data arrives, and setData never
     * replaces it with null.
     */
    private SearchItem.SearchItemsList mData = new SearchItem.SearchItemsList();
    private AppContentSettings mAppContentSettings;
    private int mColor;
    private ShapeDrawable mDrawable;

    /**
     * Cached in each inflated row's tag so that recycled rows skip the findViewById lookups.
     */
    public static class ChildViewHolder {
        TextView title;
        TextView description;
        ImageView circle;

        public ChildViewHolder(View root) {
            title = (TextView) root.findViewById(R.id.text_view_title);
            description = (TextView) root.findViewById(R.id.text_view_description);
            circle = (ImageView) root.findViewById(R.id.view_circle);
        }
    }

    public static class GroupViewHolder {
        TextView title;

        public GroupViewHolder(View root) {
            title = (TextView) root.findViewById(R.id.text_view_title);
        }
    }

    public SearchAdapter() {
        initSettings();
    }



    public void setData(SearchItem.SearchItemsList searchItems) {
        if (searchItems != null) {
            mData = searchItems;
            notifyDataSetChanged();
        }
    }

    public SearchItem.SearchItemsList getData() {
        return mData;
    }

    public void initSettings() {
        mAppContentSettings = AppContentSettings.getInstance();

        // Light themes use the secondary background color and other themes the main background
        // color. The same value tints both the group headers and the child dots.
        if (mAppContentSettings.isLight()){
            mColor = mAppContentSettings.getSecondaryBackgroundColor();
        } else {
            mColor = mAppContentSettings.getBackgroundColor();
        }



        // Only one drawable instance is built, and it is set as the background of every child's
        // circle view, so all dots share its paint color.
        mDrawable = new ShapeDrawable(new OvalShape());
        mDrawable.getPaint().setColor(mColor);
        mDrawable.getPaint().setStyle(Paint.Style.FILL);
        mDrawable.getPaint().setAntiAlias(true);

    }

    @Override
    public SearchItem getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public SearchItem.DataItem getChild(int groupPosition, int childPosition) {
        return (getGroup(groupPosition)).datas.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from addWidgetId and child ids from the item's id. Because hasStableIds
        // returns false, these ids are not declared stable across data changes.
        return getGroup(groupPosition).addWidgetId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_item_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.title.setText(getGroup(groupPosition).title);
        holder.title.setBackgroundColor(mColor);
        // Every group opens the first time it is drawn; once it is expanded, later calls see
        // isExpanded as true and skip this. The cast assumes the adapter is attached to an
        // ExpandableListView.
        if (!isExpanded) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_item_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        SearchItem.DataItem dataItem = getChild(groupPosition, childPosition);
        holder.title.setText(dataItem.name);
        String text = dataItem.text;
        // Empty or null text hides the description, so a recycled row cannot keep a previous
        // item's text visible.
        if (TextUtils.isEmpty(text)){
            holder.description.setVisibility(View.GONE);
        } else {
            // Only the literal "&nbsp;" entity is replaced; other HTML in the text is shown as is.
            holder.description.setText(text.replace("&nbsp;"," "));
            holder.description.setVisibility(View.VISIBLE);
        }
        holder.circle.setBackground(mDrawable);


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group's datas list is non-null; a null list would throw here.
        return getGroup(groupPosition).datas.size();
    }
}
