/*
 * Plays a radio stream in an Android service that is driven by start intents and reports its state
 * over local broadcasts. Callers build intents with the static helpers. onStartCommand reads an
 * int command, treating a missing one as play: play builds a fresh player for a network URL, while
 * stop, pause and status act on the current player. Player callbacks update the stopped and paused
 * flags, refresh the foreground notification through RadioLauncherUtils, and broadcast PLAY,
 * PAUSE, STOP or REPORT_ERROR with the current station id; each broadcast also takes or drops the
 * wake lock. A phone-state listener pauses playback during calls and resumes it afterwards, and
 * MediaStreamingReceiver is the listening side, which separates errors from status changes.
 */
package com.lannoren.appmakerstorenative.gadgets.radio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.radio.player.ExtractorRendererBuilder;
import com.lannoren.appmakerstorenative.gadgets.radio.player.RadioPlayer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.util.Util;

public final class MediaStreamingService extends Service implements RadioPlayer.Listener {
    private static final String TAG = MediaStreamingService.class.getSimpleName();
    // commands
    public static final int COMMAND_PLAY = 1, COMMAND_STOP = 2,
            COMMAND_PAUSE = 3, COMMAND_PAUSE_NO_RESUME = 4, COMMAND_PLAY_NO_PAUSE = 5,
            COMMAND_GET_STATUS = 6, COMMAND_REPORT_ERROR = 7;
    // extras
    private static final String EXTRA_COMMAND = "command", EXTRA_URL = "url", EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "extra_title";

    private RadioPlayer mPlayer;
    private LocalBroadcastManager mLocalBroadcast;
    /**
     * Station id sent with every broadcast; it is set only from intents that carry an id extra, so
     * stop, pause and status commands keep the previous value.
     */
    private long mCurrentPlayingId;
    /**
     * Created in onCreate and only acquired or released through wakeLock(), which keeps
     * mIsWakeLocked in step with it.
     */
    private PowerManager.WakeLock mWakeLock;
    private String mTitle;
    private boolean mIsWakeLocked;
    /**
     * True from the PREPARING callback until stopPlaying; continuePlaying will not resume before
     * that.
     */
    private boolean isContentLoaded;
    /**
     * Passed to seekTo when preparePlayer builds a new player.
     */
    private long playerPosition;
    /**
     * Starts true, so pause and status commands sent before any play are treated as coming while
     * stopped.
     */
    private boolean mIsStopped = true;
    /**
     * Set from the READY callback, where it is true when the player is ready without
     * playWhenReady; preparing and stopPlaying clear it.
     */
    private boolean mIsPaused;
    /**
     * Static and filled only by getStartServiceAndPlayIntent, so the call listener is attached
     * only after a play intent has been built in this process.
     */
    private static TelephonyManager manager;
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Remembers that this listener, not the user, paused playback, so the idle state resumes
        // only what a call interrupted.
        private boolean pausedForPhoneCall = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Exceptions from pausing or resuming are swallowed so they do not escape the
            // telephony callback.
            try {
                switch (state) {
                    // Ringing and off-hook both pause; once pausedForPhoneCall is set, a second
                    // pause event in the same call is skipped.
                    case TelephonyManager.CALL_STATE_RINGING:
                        pauseInAndroid();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        pauseInAndroid();
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        resumeInAndroid();
                        break;
                    default:
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        private void resumeInAndroid() {
            if (pausedForPhoneCall) {
                pausedForPhoneCall = false;
                // Resumes only if the stream is still paused; a stream that was stopped in the
                // meantime has mIsPaused cleared and stays stopped.
                if (mIsPaused) {
                    continuePlaying();
                }
            }
        }

        private void pauseInAndroid() {
            if (!pausedForPhoneCall) {
                // Only playback that goes on counts as paused by the call; a stream the user paused stays paused.
                pausedForPhoneCall = !mIsStopped && !mIsPaused;
                // pausePlaying has no effect unless the player reports it is playing, so calling
                // it for a stream the user already paused changes nothing.
                if (!mIsStopped) {
                    pausePlaying();
                }
            }
        }
    };

    /**
     * Sets no command extra, so onStartCommand falls back to COMMAND_PLAY; it also stores the
     * TelephonyManager in the static field that onStartCommand uses to attach the call listener.
     */
    public static Intent getStartServiceAndPlayIntent(Context context, String url, long id, String title) {
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Intent i = new Intent(context, MediaStreamingService.class);
        i.putExtra(EXTRA_URL, url);
        i.putExtra(EXTRA_ID, id);
        i.putExtra(EXTRA_TITLE, title);
        return i;
    }

    public static Intent getStopPlayingIntent(Context context) {
        Log.i(TAG, "::getStopPlayingIntent:");
        Intent i = new Intent(context, MediaStreamingService.class);
        i.putExtra(EXTRA_COMMAND, COMMAND_STOP);
        return i;
    }

    /**
     * COMMAND_PAUSE is a toggle: onStartCommand resumes a paused stream and pauses a playing one.
     */
    public static Intent getPausePlayingIntent(Context context) {
        Log.i(TAG, "::getPausePlayingIntent:");
        Intent i = new Intent(context, MediaStreamingService.class);
        i.putExtra(EXTRA_COMMAND, COMMAND_PAUSE);
        return i;
    }

    /**
     * Stopping the service runs onDestroy, not stopPlaying, so no STOP broadcast is sent from
     * here.
     */
    public static void stopService(Context context) {
        Intent i = new Intent(context, MediaStreamingService.class);
        context.stopService(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder returns this same service instance.
        return new MediaStreamingBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcast = LocalBroadcastManager.getInstance(this);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial lock keeps the CPU running with the screen off; it is only created here and is
        // acquired later, when PLAY is broadcast.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Radio Streaming");
    }

    public class MediaStreamingBinder extends Binder {
        public MediaStreamingService getService() {
            return MediaStreamingService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // if service was restarted then just end it
        if (intent == null) return START_NOT_STICKY;


        // Title and id are kept only when present, so later commands reuse the ones from the last
        // play intent in notifications and broadcasts.
        if (intent.hasExtra(EXTRA_TITLE))
            mTitle = intent.getStringExtra(EXTRA_TITLE);
        String url = intent.getStringExtra(EXTRA_URL);
        // A missing command means play, which matches getStartServiceAndPlayIntent, since that
        // helper sets none.
        int command = intent.getIntExtra(EXTRA_COMMAND, COMMAND_PLAY);

        if (intent.hasExtra(EXTRA_ID))
            mCurrentPlayingId = intent.getLongExtra(EXTRA_ID, -1);

        switch (command) {
            case COMMAND_PLAY:
                // Play succeeds only for a non-null network URL, and only then is the call
                // listener registered.
                if (loadNewUrlAndPLay(url)) {
                    if (manager != null) {
                        manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    }
                    return START_STICKY;
                } else {
                    Log.e(TAG, "::onStartCommand: No data url provided. Stopping");

                    // On a bad URL the current stream is stopped as well, and the service stops
                    // itself for this start id.
                    stopPlaying();
                    stopSelf(startId);

                    return START_NOT_STICKY;
                }

            case COMMAND_STOP:
                // Stop releases the player and removes the notification, but the service keeps
                // running.
                stopPlaying();
                return START_STICKY;

            case COMMAND_PAUSE:
                // When the stream is stopped and not paused, this does nothing, yet START_STICKY
                // is still returned.
                if (mIsPaused) {
                    continuePlaying();
                } else {
                    if (!mIsStopped)
                        pausePlaying();
                }
                return START_STICKY;

            case COMMAND_GET_STATUS:
                // Replies with the same event a real change would send, so receivers handle status
                // replies and changes alike; the reply also updates the wake lock.
                if (mIsPaused)
                    sendBroadcastEvent(COMMAND_PAUSE);
                else if (mIsStopped)
                    sendBroadcastEvent(COMMAND_STOP);
                else
                    sendBroadcastEvent(COMMAND_PLAY);
                return START_STICKY;

            default:
                // Every other value, including PAUSE_NO_RESUME, PLAY_NO_PAUSE and REPORT_ERROR,
                // falls through to here.
                return START_NOT_STICKY;
        }
    }

    /**
     * LocalBroadcastManager delivers only inside this app's process. The lock is held only while
     * the last event sent was PLAY, so a PAUSE event, for example, releases it.
     */
    private void sendBroadcastEvent(int command) {
        Intent intent = new Intent(MediaStreamingReceiver.ACTION_MEDIA_STREAMING_EVENT);
        intent.putExtra(EXTRA_COMMAND, command);
        intent.putExtra(EXTRA_ID, mCurrentPlayingId);
        mLocalBroadcast.sendBroadcast(intent);

        wakeLock(command == COMMAND_PLAY);
    }

    /**
     * Android wake locks are reference-counted by default, so the flag guard makes repeated PLAY
     * events acquire only once and lets a single release free the lock.
     */
    private void wakeLock(boolean on) {
        if (on) {
            if (!mIsWakeLocked) {
                Log.d(TAG, "Acquire wakelock");
                mIsWakeLocked = true;
                mWakeLock.acquire();
            }
        } else {
            if (mIsWakeLocked) {
                Log.d(TAG, "Release wakelock");
                mIsWakeLocked = false;
                mWakeLock.release();
            }
        }
    }

    private boolean loadNewUrlAndPLay(String newUrl) {
        try {
            if (newUrl == null) return false;
            Uri uri = Uri.parse(newUrl);

            // if have data url then stop and release player, then create new one with provided url
            if (URLUtil.isNetworkUrl(newUrl)) {
                // The old player is released first so that preparePlayer builds a new one for the
                // new URI.
                releasePlayer();
                preparePlayer(uri);
                return true;
            } else {
                return false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void preparePlayer(Uri uri) {
        // A new player is built only when none exists; with an existing player, this method just
        // resumes it.
        if (mPlayer == null) {
            mPlayer = new RadioPlayer(new ExtractorRendererBuilder(this,
                    Util.getUserAgent(this, "RadioPlayer"), uri));
            mPlayer.prepare();
            mPlayer.addListener(this);

            // maintain latest playing position
            mPlayer.seekTo(playerPosition);
        }
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";

        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                text += "buffering";
                break;
            case ExoPlayer.STATE_ENDED:
                text += "ended";
                break;
            case ExoPlayer.STATE_IDLE:
                text += "idle";
                break;
            case ExoPlayer.STATE_PREPARING:
                text += "preparing";
                // Preparing marks the content as loaded and clears both flags; the later READY
                // event decides between paused and playing.
                isContentLoaded = true;
                mIsStopped = false;
                mIsPaused = false;

                generateNotification(RadioLauncherUtils.STATE_LOADING);
                break;
            case ExoPlayer.STATE_READY:
                text += "ready";
                // Ready with playWhenReady false means paused, and the PAUSE broadcast sent here
                // is what releases the wake lock after pausePlaying.
                mIsPaused = !playWhenReady;

                // generate notification
                if (playWhenReady) {
                    generateNotification(RadioLauncherUtils.STATE_PLAY);
                    sendBroadcastEvent(COMMAND_PLAY);
                } else {
                    generateNotification(RadioLauncherUtils.STATE_PAUSE);
                    sendBroadcastEvent(COMMAND_PAUSE);
                }
                break;
            default:
                text += "unknown";
                break;
        }
    }

    /**
     * Shows the given state with the title from the last play intent.
     */
    private void generateNotification(int stateLoading) {
        RadioLauncherUtils.generatePlayNotification(this, stateLoading, mTitle);
    }

    @Override
    public void onError(Exception e) {
        // Every error stops playback first, even ones with no message, and is reported to the
        // receivers' onError. Only DRM failures and decoder-init failures also get a toast.
        stopPlaying();
        sendBroadcastEvent(COMMAND_REPORT_ERROR);

        String errorString = null;
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Below API 18, DRM is reported as unsupported whatever the reason; from API 18 on,
            // the reason chooses between the unsupported-scheme and unknown messages.
            errorString = getString(Util.SDK_INT < 18 ? R.string.error_drm_not_supported
                    : (unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown));
        } else if (e instanceof ExoPlaybackException
                && e.getCause() instanceof MediaCodecTrackRenderer.DecoderInitializationException) {
            // Special case for decoder initialization failures.
            MediaCodecTrackRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecTrackRenderer.DecoderInitializationException) e.getCause();
            // No decoder name means no decoder was found, either from a query failure, a missing
            // secure decoder, or no decoder for the mime type; a name means the decoder existed
            // but failed to start.
            if (decoderInitializationException.decoderName == null) {
                if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = getString(R.string.error_querying_decoders);
                } else if (decoderInitializationException.secureDecoderRequired) {
                    errorString = getString(R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType);
                } else {
                    errorString = getString(R.string.error_no_decoder,
                            decoderInitializationException.mimeType);
                }
            } else {
                errorString = getString(R.string.error_instantiating_decoder,
                        decoderInitializationException.decoderName);
            }
        }
        if (errorString != null) {
            Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    /**
     * Nulls mPlayer so the next preparePlayer builds a fresh player; flags and notification are
     * left as they are.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            playerPosition = mPlayer.getCurrentPosition();
            mPlayer = null;
        }
    }

    private void continuePlaying() {
        // Needs a player that is not already playing and content that reached PREPARING; mIsPaused
        // is cleared later by the READY callback.
        if (mPlayer != null && !mPlayer.getPlayerControl().isPlaying() && isContentLoaded) {
            mPlayer.setPlayWhenReady(true);
            mIsStopped = false;
        }
    }

    /**
     * Only turns off playWhenReady; mIsPaused is set when the READY callback comes back with it
     * false.
     */
    private void pausePlaying() {
        if (mPlayer != null)
            if (mPlayer.getPlayerControl().isPlaying())
                mPlayer.setPlayWhenReady(false);
    }

    /**
     * Clears every state flag, then broadcasts STOP, which releases the wake lock, and removes the
     * foreground notification.
     */
    private void stopPlaying() {
        releasePlayer();

        mIsStopped = true;
        mIsPaused = false;
        isContentLoaded = false;

        sendBroadcastEvent(COMMAND_STOP);
        generateNotification(RadioLauncherUtils.STATE_STOP);
    }

    @Override
    public void onDestroy() {
        // Releases the wake lock and the player and detaches the call listener; no STOP broadcast
        // is sent, so receivers keep their last status.
        wakeLock(false);
        releasePlayer();
        if (manager != null) {
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        super.onDestroy();
    }

    /**
     * Subclasses receive station events from the service: register and unregister bracket the
     * owner's active period, and getStatusAsync asks for a fresh event.
     */
    public abstract static class MediaStreamingReceiver extends BroadcastReceiver {
        public abstract void onStatusChanged(int command, long id);

        public abstract void onError(long id);

        /**
         * The action is built from the package name, so the service and its receivers share it
         * through this one field.
         */
        public static final String ACTION_MEDIA_STREAMING_EVENT = MediaStreamingService.class.getPackage().getName() +
                ".action_media_streaming_event";
        private final LocalBroadcastManager mLocalBroadcast;
        private Context mContext;

        public MediaStreamingReceiver(Context context) {
            super();

            mLocalBroadcast = LocalBroadcastManager.getInstance(context);
            mContext = context;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The delivered context replaces the stored one, and getStatusAsync then uses it.
            mContext = context;

            // A missing command becomes 0, which matches no command constant and goes to
            // onStatusChanged.
            int command = intent.getIntExtra(EXTRA_COMMAND, 0);
            long id = intent.getLongExtra(EXTRA_ID, -1);

            if (command == COMMAND_REPORT_ERROR) {
                onError(id);
            } else {
                onStatusChanged(command, id);
            }
        }

        public void register() {
            IntentFilter filter = new IntentFilter(ACTION_MEDIA_STREAMING_EVENT);
            mLocalBroadcast.registerReceiver(this, filter);
        }

        public void unregister() {
            mLocalBroadcast.unregisterReceiver(this);
        }

        /**
         * The reply arrives later as an ordinary broadcast; startService also starts the service
         * if it was not running.
         */
        public void getStatusAsync() {
            Intent i = new Intent(mContext, MediaStreamingService.class);
            i.putExtra(EXTRA_COMMAND, COMMAND_GET_STATUS);
            mContext.startService(i);
        }
    }
}
