/*
 * Renders each Twitter user as a row with an avatar and a display name, reusing row views through
 * a ViewHolder kept in the view tag. Items are read straight from the given list, so changes in a
 * live Realm result show after notifyDataSetChanged.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;
import com.lannoren.appmakerstorenative.utils.Glider;

import java.util.List;

public class TwitterMainFragmentAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<TwitterUser> data;

    public TwitterMainFragmentAdapter(Context context, List<TwitterUser> data) {
        this.context = context;
        this.data = data;
        layoutInflater = ( LayoutInflater ) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the typed user, which the list click handler reads directly without a cast.
     */
    @Override
    public TwitterUser getItem(int position) {
        return data.get( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate( R.layout.fragment_gadget_twitter_main_item, parent, false );
            holder = new ViewHolder();
            holder.imageView = ( ImageView ) convertView.findViewById( R.id.imageViewTwitterMainFragmentItem );
            holder.textViewUserName = ( TextView ) convertView.findViewById( R.id.textViewTwitterMainFragmentItem );
            convertView.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
        }

        TwitterUser twitterUser = getItem( position );

        String profileImageUrl = twitterUser.getProfileImageUrl();
        if (profileImageUrl != null) {
            // Removes every "_normal" from the URL, so ".../abc_normal.jpg" becomes ".../abc.jpg";
            // a null URL skips the image load.
            profileImageUrl = profileImageUrl.replace( "_normal", "" );
            Glider.show( context, profileImageUrl, holder.imageView );
        }

        String name = twitterUser.getName();
        // Falls back to the screen name when no display name is stored.
        if (name != null) {
            holder.textViewUserName.setText( name );
        } else {
            holder.textViewUserName.setText( twitterUser.getScreenName() );
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView textViewUserName;
    }
}
