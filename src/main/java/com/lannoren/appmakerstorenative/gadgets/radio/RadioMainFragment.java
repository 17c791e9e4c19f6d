/*
 * Lists radio stations from Realm and starts, toggles or switches playback in
 * MediaStreamingService when a row is tapped. A nested receiver, registered from onResume until
 * onPause, keeps mCurrentPlayingId and the adapter's highlighted row in step with the service's
 * broadcasts. It asks the service for its status on resume and whenever the Realm data changes.
 * Tapping the row with the remembered id sends the pause toggle, while tapping any other row sends
 * a play intent with that station's URL, id and title.
 */
package com.lannoren.appmakerstorenative.gadgets.radio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.realm.RealmResults;

import org.jetbrains.annotations.NotNull;

public class RadioMainFragment extends BaseRealmGadgetListFragment<RealmRadioItem> {
    private static final long NOTHING_PLAYING = -1;
    private RadioStatusReceiver mRadioReceiver;
    /**
     * Starts at 0, which is the field default and not NOTHING_PLAYING. Every status broadcast sets
     * it, so a station that stopped or failed starts again on a tap instead of toggling pause.
     */
    private long mCurrentPlayingId;

    @Override
    public Fragment getChildFragment(RealmRadioItem realmObject) {
        // No child screen is opened; taps are handled in onItemClick.
        return null;
    }

    @NotNull
    @Override
    public Class<RealmRadioItem> getRealmClass() {
        return RealmRadioItem.class;
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmRadioItem> getNewAdapter() {
        return new RadioListAdapter(getActivity());
    }

    @Override
    public String getSearchableField() {
        return "title";
    }

    @Override
    protected boolean isReplaceOneItem() {
        return false;
    }

    private class RadioStatusReceiver extends MediaStreamingService.MediaStreamingReceiver {
        public RadioStatusReceiver(Context context) {
            super(context);
        }

        @Override
        public void onStatusChanged(int command, long id) {
            RadioListAdapter adapter = (RadioListAdapter) getListAdapter();
            if (adapter != null) {
                // Anything but PLAY, including PAUSE and STOP, is recorded as nothing playing, so
                // a paused station shows the play icon, and a tap on it builds a new player
                // instead of resuming.
                boolean isPlaying = (command == MediaStreamingService.COMMAND_PLAY);

                if (!isPlaying) {
                    id = NOTHING_PLAYING;
                }

                mCurrentPlayingId = id;

                adapter.setPlayingStatus(id);
            }
        }

        @Override
        public void onError(long id) {
            // Only the message is shown here; the STOP event that the service sends just before
            // the error has already reset the row.
            Toaster.showError(getActivity(), "Sorry, your phone cannot play radio stream");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment with the activity context and registered only while the
        // fragment is resumed.
        mRadioReceiver = new RadioStatusReceiver(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Broadcasts sent while the fragment is paused are missed, which is why onResume asks for
        // the status again.
        mRadioReceiver.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        mRadioReceiver.register();
        // The receiver is registered before the request goes out, so the reply broadcast is not
        // missed.
        mRadioReceiver.getStatusAsync();
    }

    @Override
    public void onChange(RealmResults<RealmRadioItem> element) {
        super.onChange(element);

        // trigger a check for the current status
        mRadioReceiver.getStatusAsync();
    }

    @Override
    public void onItemClick(int position, RealmRadioItem item) {
        Activity activity = getActivity();
        final long id = item.getId();
        // if was already selected then toggle pause
        if (id == mCurrentPlayingId) {
            activity.startService(MediaStreamingService.getPausePlayingIntent(activity));
            mCurrentPlayingId = NOTHING_PLAYING;
        } else {
            // start new radio station streaming
            String url = item.getUrlOgg();
            // The Ogg URL is preferred, and the plain URL is used when the Ogg one is null or
            // empty.
            if (TextUtils.isEmpty(url))
                url = item.getUrl();

            // trim surrounding whitespace from the url
            if (url != null) url = url.trim();
            // A null URL is still sent, and the service then stops playback and stops itself.
            activity.startService(MediaStreamingService.getStartServiceAndPlayIntent(activity,
                    url, id, item.getTitle()));

            // Set before any broadcast arrives; a later PAUSE, STOP or error event resets it to
            // NOTHING_PLAYING.
            mCurrentPlayingId = id;
        }
    }
}
