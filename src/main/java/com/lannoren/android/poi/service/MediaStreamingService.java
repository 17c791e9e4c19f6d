/*
 * Plays an audio stream URL in a service driven by start intents, and reports its state through
 * local broadcasts and a status notification. Static helpers build play, stop and pause intents,
 * and onStartCommand decodes them. MediaPlayer callbacks finish preparation or handle errors, and
 * each state change sends an event that MediaStreamingReceiver subclasses turn into onPlay, onStop
 * or onPause. The flags mIsStopped, mIsPaused and isContentLoaded track the player. A phone-state
 * listener pauses playback during calls and resumes it when the line goes idle.
 */
package com.lannoren.android.poi.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lannoren.android.poi.util.RadioLauncherUtils;

import java.io.IOException;

public final class MediaStreamingService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private static final String TAG = MediaStreamingService.class.getSimpleName();

    /**
     * Extra keys shared by command intents and broadcast events, so the receiver reads the same
     * keys the service writes.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_COMMAND = "command";
    private static final String EXTRA_ID = "id";
    public static final int COMMAND_PLAY = 1;
    public static final int COMMAND_STOP = 2;
    public static final int COMMAND_PAUSE = 3;
    /**
     * Status query; the service answers with a PLAY, PAUSE or STOP broadcast instead of changing
     * state.
     */
    public static final int COMMAND_GET_STATUS = 6;

    private MediaPlayer mMediaPlayer;
    /**
     * Starts true so a status query before any playback reports stop.
     */
    private boolean mIsStopped = true;
    private boolean mIsPaused;
	    
    private LocalBroadcastManager mLocalBroadcast;

    /**
     * Content id echoed in every broadcast; it keeps its last value until an intent carries
     * EXTRA_ID.
     */
    private long mCurrentPlayingId;
    /**
     * Set only in onPrepared and cleared on stop or error; continuePlaying checks it so a player
     * that never finished preparing is not started.
     */
    private boolean isContentLoaded;

    private TelephonyManager mTelephonyManager;
    private IncomingCallListener mCallListener;

    /**
     * Carries no command extra, so onStartCommand treats it as COMMAND_PLAY by default.
     */
    public static Intent getStartServiceAndPlayIntent(Context context, String urlToPlay, long contentId) {
        Intent playIntent = new Intent(context, MediaStreamingService.class);
        playIntent.putExtra(EXTRA_URL, urlToPlay);
        playIntent.putExtra(EXTRA_ID, contentId);
        return playIntent;
    }

    public static Intent getStopPlayingIntent(Context context) {
        Log.i(TAG, "::getStopPlayingIntent:");
        Intent stopPlayingIntet = new Intent(context, MediaStreamingService.class);
        stopPlayingIntet.putExtra(EXTRA_COMMAND, COMMAND_STOP);
        return stopPlayingIntet;
    }

    public static Intent getPausePlayingIntent(Context context) {
        Log.i(TAG, "::getPausePlayingIntent:");
        Intent pausePlayingIntet = new Intent(context, MediaStreamingService.class);
        pausePlayingIntet.putExtra(EXTRA_COMMAND, COMMAND_PAUSE);
        return pausePlayingIntet;
    }

    /**
     * Stops the service outright, so onDestroy releases the player; a stop intent instead leaves
     * the service running with a reset player.
     */
    public static void stopService(Context context) {
        Intent stopService = new Intent(context, MediaStreamingService.class);
        context.stopService(stopService);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding hands back the service instance itself through MediaStreamingBinder.
        return new MediaStreamingBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mLocalBroadcast = LocalBroadcastManager.getInstance(this);

        mTelephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        mCallListener = new IncomingCallListener();
        // Registered for the whole service lifetime and removed again in onDestroy.
        mTelephonyManager.listen(mCallListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stays non-sticky only for a null intent, an unknown command or a failed play; every
        // handled command returns START_STICKY so the system recreates the service if it is
        // killed.
        int result = START_NOT_STICKY;
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_URL);
            // A missing command defaults to play, so an intent with no command and no url fails
            // below and stops the service. Example: getStopPlayingIntent carries command 2 and no
            // url, so it reaches COMMAND_STOP.
            int command = intent.getIntExtra(EXTRA_COMMAND, COMMAND_PLAY);
            if (intent.hasExtra(EXTRA_ID)) {
                mCurrentPlayingId = intent.getLongExtra(EXTRA_ID, -1);
            }

            switch (command) {
                case COMMAND_PLAY:
                    boolean started = loadNewUrlAndPLay(url);
                    if (started) {
                        result = START_STICKY;
                    } else {
                        Log.e(TAG, "::onStartCommand: No data url provided. Stopping");
                        sendBroadcastEvent(COMMAND_STOP);
                        RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_STOP);
                        stopSelf(startId);
                    }
                    break;
                case COMMAND_STOP:
                    // Passing true also cancels the status notification; the service itself keeps
                    // running.
                    stopPlaying(true);
                    result = START_STICKY;
                    break;
                case COMMAND_PAUSE:
                    // Pause toggles: a paused player resumes, a playing one pauses, and a stopped
                    // one is left alone.
                    if (mIsPaused) {
                        continuePlaying();
                    } else if (!mIsStopped) {
                        pausePlaying();
                    }
                    result = START_STICKY;
                    break;
                case COMMAND_GET_STATUS:
                	// Paused is checked first because mIsStopped stays false while paused.
                	if (mIsPaused) {
                		sendBroadcastEvent(COMMAND_PAUSE);
                	} else if (mIsStopped) {
                		sendBroadcastEvent(COMMAND_STOP);
                	} else {
                		sendBroadcastEvent(COMMAND_PLAY);
                	}
                	result = START_STICKY;
                	break;
                default:
                    break;
            }
        }
        return result;
    }

    private void sendBroadcastEvent(int command) {
        Intent broadcast = new Intent(MediaStreamingReceiver.ACTION_MEDIA_STREAMING_EVENT);
        broadcast.putExtra(EXTRA_COMMAND, command);
        // Every event carries the current content id so receivers can tell which item changed.
        broadcast.putExtra(EXTRA_ID, mCurrentPlayingId);
        mLocalBroadcast.sendBroadcast(broadcast);
    }

    /**
     * Returns true once asynchronous preparation has started; playback actually begins in
     * onPrepared. A null url returns false after the player has been reset.
     */
    private boolean loadNewUrlAndPLay(String url) {
        boolean result = true;
        // The loading notification is shown before the url is checked; for a null url it stays
        // until onStartCommand posts the stop state.
        RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_LOADING);
        try {
            // Resetting first returns the player to the idle state, which setDataSource requires;
            // this step also broadcasts stop and leaves foreground mode.
            stopPlaying(false);
            if (url == null) {
                return false;
            }
            // Semicolons are removed from the url before it is handed to the player.
            mMediaPlayer.setDataSource(url.replace(";", ""));
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs in the background; success calls onPrepared and failure calls
            // onError.
            mMediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = false;
        } catch (SecurityException e) {
            e.printStackTrace();
            result = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private void continuePlaying() {
        // Needs loaded content and a player that is not playing; otherwise nothing changes and no
        // event is sent.
        if (!mMediaPlayer.isPlaying() && isContentLoaded) {
            mMediaPlayer.start();
            mIsStopped = false;
            mIsPaused = false;
            RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_PLAY);
            sendBroadcastEvent(COMMAND_PLAY);
        }
    }

    private void pausePlaying() {
        // Does nothing unless the player is actually playing, so a pause during loading or after
        // stop is ignored.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPaused = true;
            RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_PAUSE);
            sendBroadcastEvent(COMMAND_PAUSE);
        }
    }

    private void stopPlaying(boolean clearNotification) {
        // stop is called only while playing; reset always follows so the player can accept a new
        // source.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.reset();
        mIsStopped = true;
        mIsPaused = false;
        isContentLoaded = false;
        sendBroadcastEvent(COMMAND_STOP);
        stopForeground(true);
        if (clearNotification) {
            RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_STOP);
        }
    }

    @Override
    public void onDestroy() {
        // The call listener is unregistered before the player is released, so no later call-state
        // callback reaches a released player.
        mTelephonyManager.listen(mCallListener, PhoneStateListener.LISTEN_NONE);
        mMediaPlayer.release();
        RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_STOP);
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation ends. Foreground mode then uses the id from
        // getNotificationId, the same one generatePlayNotification uses, so later pause and stop
        // states update or cancel this notification.
        mp.start();
        isContentLoaded = true;
        int notificationId = RadioLauncherUtils.getNotificationId(this);
        startForeground(notificationId, RadioLauncherUtils.getPlayNotification(this, RadioLauncherUtils.STATE_PLAY));
        mIsStopped = false;
        mIsPaused = false;
        sendBroadcastEvent(COMMAND_PLAY);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Resetting returns the player to idle so a later play can set a new source.
        mp.reset();
        mIsStopped = true;
        mIsPaused = false;
        isContentLoaded = false;
        stopForeground(true);
        sendBroadcastEvent(COMMAND_STOP);
        RadioLauncherUtils.generatePlayNotification(this, RadioLauncherUtils.STATE_STOP);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }

    public class MediaStreamingBinder extends Binder {
        /**
         * Gives a bound client direct access to the running service instance.
         */
        public MediaStreamingService getService() {
            return MediaStreamingService.this;
        }
    }

    public abstract static class MediaStreamingReceiver extends BroadcastReceiver {
        /**
         * Built from the service's package name, the same action sendBroadcastEvent uses.
         */
        public static final String ACTION_MEDIA_STREAMING_EVENT = MediaStreamingService.class.getPackage().getName() + ".action_media_streaming_event";
        private final LocalBroadcastManager mLocalBroadcast;
        private Context mContext;

        public MediaStreamingReceiver(Context context) {
            mLocalBroadcast = LocalBroadcastManager.getInstance(context);
            mContext = context;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing command reads as 0 and a missing id as -1. Codes other than play, stop and
            // pause, including the status code, are ignored.
            int command = intent.getIntExtra(EXTRA_COMMAND, 0);
            long id = intent.getLongExtra(EXTRA_ID, -1);
            switch (command) {
                case COMMAND_PLAY:
                    onPlay(id);
                    break;
                case COMMAND_STOP:
                    onStop(id);
                    break;
                case COMMAND_PAUSE:
                    onPause(id);
                    break;
            }
        }

        public void register() {
            IntentFilter filter = new IntentFilter(ACTION_MEDIA_STREAMING_EVENT);
            // Registers with the local broadcast manager, so only broadcasts sent within this app
            // process arrive.
            mLocalBroadcast.registerReceiver(this, filter);
        }

        public void unregister() {
            mLocalBroadcast.unregisterReceiver(this);
        }
        
        /**
         * Asks the service for its state; the answer arrives later through onReceive. If the
         * service was not running, this creates it, and a fresh instance reports stop.
         */
        public void getStatusAsync() {
            Intent pausePlayingIntet = new Intent(mContext, MediaStreamingService.class);
            pausePlayingIntet.putExtra(EXTRA_COMMAND, COMMAND_GET_STATUS);
        	mContext.startService(pausePlayingIntet);
        }

        public abstract void onPlay(long id);

        public abstract void onStop(long id);

        public abstract void onPause(long id);
    }

    public class IncomingCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
              // Ringing and an active call both pause; pausePlaying ignores a player that is not
              // playing.
              case TelephonyManager.CALL_STATE_RINGING:
              case TelephonyManager.CALL_STATE_OFFHOOK:
                  Log.d("PhoneCallReceiver", "state CALL_STATE_RINGING | CALL_STATE_OFFHOOK");

                  pausePlaying();
                  break;
              case TelephonyManager.CALL_STATE_IDLE:
                  Log.d("PhoneCallReceiver", "state CALL_STATE_IDLE");
                  
                  // Resumes only when content is loaded and the player is not already playing.
                  continuePlaying();
                  break;                

              default:
                  break;
            } 
        }
    }
}
