/*
 * Binds each stored tweet to a row showing the author's avatar and name, the linkified text, and a
 * formatted date that links to the tweet. For a retweet the row shows the retweeted author and
 * creation time instead of the retweeting account's. Mentions and hashtags become twitter.com
 * links through regex patterns and transform filters. Rows reuse inflated views through a
 * ViewHolder kept in the view tag. The list is read directly, so a live Realm result passed in is
 * reflected on the next notifyDataSetChanged.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;
import com.lannoren.appmakerstorenative.utils.Glider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterContentFragmentAdapter extends BaseAdapter {

    public static final String STATUS = "/status/";

    public static final String HTTP_TWITTER_COM = "http://twitter.com/";
    public static final String HTTPS_TWITTER_COM_HASHTAG = "https://twitter.com/hashtag/";
    public static final String SRC_HASH = "?src=hash";

    /**
     * Parses the API's creation time, made of weekday, month, day, time, zone and year; the
     * English locale keeps day and month names parseable whatever the device language.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH );
    /**
     * Output form: day, full month name and year.
     */
    private SimpleDateFormat simpleDateFormatTrue = new SimpleDateFormat( "d MMMM yyyy" );

    private Pattern patternScreenName = Pattern.compile( "@[a-zA-Z0-9]+" );
    private Pattern patternHashTag = Pattern.compile( "#[a-zA-Z0-9]+" );
    /**
     * The formatted date holds only letters, digits and spaces, so this matches all of it as one
     * link.
     */
    private Pattern patternDate = Pattern.compile( "[\\w\\s]+" );

    private LayoutInflater layoutInflater;
    private Context context;
    private List<TwitterResponse> data;

    public TwitterContentFragmentAdapter(Context context, List<TwitterResponse> data) {
        this.context = context;
        this.data = data;
        layoutInflater = ( LayoutInflater ) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get( position );
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since rows carry no stable id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate( R.layout.fragment_gadget_twitter_content_item, parent, false );
            holder = new ViewHolder();
            holder.imageView = ( ImageView ) convertView.findViewById( R.id.imageViewTwitterContentItem );
            holder.textViewUserName = ( TextView ) convertView.findViewById( R.id.textViewUserNameTwitterContentItem );
            holder.textViewBody = ( TextView ) convertView.findViewById( R.id.textViewBodyTwitterContentItem );
            holder.textViewDate = ( TextView ) convertView.findViewById( R.id.textViewDateTwitterContentItem );
            convertView.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
        }

        TwitterResponse twitterResponse = data.get( position );

        holder.textViewBody.setText( twitterResponse.getText() );
        // Runs first because this mask form clears existing URL spans before adding its own; the
        // pattern-based calls below add links without clearing.
        Linkify.addLinks( holder.textViewBody, Linkify.ALL );

        Linkify.addLinks( holder.textViewBody, patternScreenName,
                HTTP_TWITTER_COM );

        Linkify.addLinks( holder.textViewBody, patternHashTag,
                HTTPS_TWITTER_COM_HASHTAG, null, new Linkify.TransformFilter() {
                    public final String transformUrl( final Matcher matcher, String url ) {
                        return url.replaceAll( "#", "" ) + SRC_HASH;
                    }
                } );

        TwitterUser twitterUser;
        String createdAt;
        // For a retweet the original author and time are shown instead of the retweeter's.
        if (twitterResponse.getRetweetedStatus() != null) {
            twitterUser = twitterResponse.getRetweetedStatus().getUser();
            createdAt = twitterResponse.getRetweetedStatus().getCreatedAt();
        } else {
            twitterUser = twitterResponse.getUser();
            createdAt = twitterResponse.getCreatedAt();
        }

        holder.textViewUserName.setText( twitterUser.getName() );

        String profileImageUrl = twitterUser.getProfileImageUrl();

        Glider.show( context, profileImageUrl, holder.imageView );

        try {
            Date date = simpleDateFormat.parse( createdAt );
            holder.textViewDate.setText( simpleDateFormatTrue.format( date ) );

            String namePattern = HTTP_TWITTER_COM + twitterUser.getScreenName() + STATUS;
            Linkify.addLinks( holder.textViewDate, patternDate, namePattern, null, new Linkify.TransformFilter() {
                @Override
                public String transformUrl( Matcher match, String url ) {
                    return String.valueOf( twitterResponse.getIdStr() );
                }
            } );
        } catch (ParseException e) {
            // A creation time not in the expected format skips both setting the date text and
            // adding its link.
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView textViewUserName;
        TextView textViewBody;
        TextView textViewDate;
    }
}
