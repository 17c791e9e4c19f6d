/*
 * Robolectric tests of the radio gadget and MediaStreamingService on a 360 by 3000 dp screen,
 * against a backend replacement that serves the station streams. Most tests open the gadget into
 * the shared radio field and use tap, marked and notification to act and observe. The playing
 * station shows through its row's pause icon and through the text of notification 10, "Playing" or
 * "Paused". Pause, resume and stop are driven by notification actions, by phone call states or by
 * a second tap. One test drives the service directly through its intent factories and a
 * MediaStreamingReceiver, and checks the reported events and the wake lock.
 */
package com.lannoren.appmakerstorenative.gadgets.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The radio gadget streams the seed's stations from the backend replacement. */
@Config(qualifiers = "w360dp-h3000dp")
public class RadioTest extends BackendTestCase {

    /**
     * Each test assigns this activity before calling tap or marked, since both look up rows
     * through it.
     */
    private GadgetActivity radio;

    /** A tap on a station plays its stream and marks its row; a tap on it again pauses it. */
    @Test
    public void tapPlaysTheStationAndTapAgainPausesIt() throws Exception {
        openRadioAndPlay("Demo FM");
        // Playing fetches the station's stream path from the backend, and only the tapped row is
        // marked.
        assertTrue(backend.requests().contains("GET /streams/demo-fm.ogg"));
        assertFalse(marked("Jazz Radio"));
        assertEquals("Playing", text(notification()));
        // The notification's channel must be registered with the NotificationManager.
        assertNotNull(radio.getSystemService(NotificationManager.class).getNotificationChannel(notification().getChannelId()));

        tap("Demo FM");
        waitFor(() -> "Paused".equals(text(notification())));
        assertFalse(marked("Demo FM"));
    }

    /** The notification's buttons pause, resume and stop the stream; a tap then plays the station again. */
    @Test
    public void notificationButtonsPauseResumeAndStop() throws Exception {
        openRadioAndPlay("Demo FM");

        // Action 0 toggles between pause and play, and its title reads "Play" while paused; action
        // 1 stops playback and removes notification 10.
        notification().actions[0].actionIntent.send();
        waitFor(() -> "Paused".equals(text(notification())));
        assertFalse(marked("Demo FM"));

        assertEquals("Play", notification().actions[0].title.toString());
        notification().actions[0].actionIntent.send();
        waitFor(() -> marked("Demo FM"));

        notification().actions[1].actionIntent.send();
        waitFor(() -> notification() == null);
        assertFalse(marked("Demo FM"));

        tap("Demo FM");
        // After a stop, a tap must start the service and the notification again.
        waitFor(() -> marked("Demo FM") && "Playing".equals(text(notification())));
    }

    /** A ringing call pauses the stream; idle resumes it, but not a stream the user paused. */
    @Test
    public void callPausesAndIdleResumesOnlyWhatTheCallPaused() throws Exception {
        openRadioAndPlay("Demo FM");
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) radio.getSystemService(Context.TELEPHONY_SERVICE));

        // A ringing call pauses the stream and idle resumes it. In the second half the user pauses
        // first, so the same ring and idle must leave the stream paused.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitFor(() -> !marked("Demo FM"));
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor(() -> marked("Demo FM") && "Playing".equals(text(notification())));

        tap("Demo FM");
        waitFor(() -> "Paused".equals(text(notification())));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The condition is true at once; the call only gives the state changes a chance to be
        // handled before the check.
        waitFor(() -> true);
        assertEquals("Paused", text(notification()));
        assertFalse(marked("Demo FM"));
    }

    /** The service's public calls, and a receiver that hears their status while registered. */
    @Test
    public void publicCallsReportToTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // The receiver records each status as "command:id" and each error as "error:id" in order.
        MediaStreamingService.MediaStreamingReceiver receiver = new MediaStreamingService.MediaStreamingReceiver(app) {
            @Override
            public void onStatusChanged(int command, long id) {
                events.add(command + ":" + id);
            }

            @Override
            public void onError(long id) {
                events.add("error:" + id);
            }
        };
        receiver.register();
        // Starts the service on the jazz stream with station id 10052, which every reported event
        // carries.
        app.startService(MediaStreamingService.getStartServiceAndPlayIntent(app,
                backend.getUrl() + "/streams/jazz.mp3", 10052, "Jazz Radio"));
        waitFor(() -> events.contains(MediaStreamingService.COMMAND_PLAY + ":10052"));
        // The wake lock taken while playing must be held, and released again by the stop below.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        receiver.getStatusAsync();
        app.startService(MediaStreamingService.getPausePlayingIntent(app));
        app.startService(MediaStreamingService.getStopPlayingIntent(app));
        waitFor(() -> events.size() == 4);
        // The four events are the play report, the status reply to getStatusAsync with the same
        // code, then the pause and stop reports, with codes 3 and 2.
        assertEquals(java.util.Arrays.asList("1:10052", "1:10052", "3:10052", "2:10052"), events);
        assertFalse(wakeLock.isHeld());

        app.startService(MediaStreamingService.getStartServiceAndPlayIntent(app,
                backend.getUrl() + "/streams/jazz.mp3", 10052, "Jazz Radio"));
        waitFor(() -> wakeLock.isHeld());
        // Unregistering while playing again means the stop and the later status request add
        // nothing, so the count stays at 5: the four above plus this restart's play report.
        receiver.unregister();
        MediaStreamingService.stopService(app);
        waitFor(() -> !wakeLock.isHeld());
        receiver.getStatusAsync();
        waitFor(() -> true);
        assertEquals(5, events.size());
    }

    /** A station without a stream url stops the service instead of crashing it. */
    @Test
    public void stationWithoutStreamUrlStopsTheService() throws Exception {
        // Station 2, "Jazz Radio", loses its url before the gadget opens, so tapping it must stop
        // the service rather than play.
        gadget(1005).getAsJsonArray("items").get(1).getAsJsonObject().remove("url");
        radio = Robolectric.buildActivity(GadgetActivity.class, tapGadgetInList("Radio")).setup().get();
        waitFor(() -> findText(radio.findViewById(android.R.id.content), "Jazz Radio") != null);

        tap("Jazz Radio");
        assertTrue(shadowOf(runningService(MediaStreamingService.class)).isStoppedBySelf());
        assertFalse(marked("Jazz Radio"));
    }

    /** A station whose stream is not found tells the user the stream cannot be played. */
    @Test
    public void streamNotFoundShowsTheError() throws Exception {
        // Station 2's url points to a path the backend does not serve, so playback fails with an
        // error toast and the row stays unmarked.
        gadget(1005).getAsJsonArray("items").get(1).getAsJsonObject().addProperty("url", backend.getUrl() + "/streams-gone/jazz.mp3");
        radio = Robolectric.buildActivity(GadgetActivity.class, tapGadgetInList("Radio")).setup().get();
        waitFor(() -> findText(radio.findViewById(android.R.id.content), "Jazz Radio") != null);

        tap("Jazz Radio");
        waitFor(() -> "Sorry, your phone cannot play radio stream".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(marked("Jazz Radio"));
    }

    private void openRadioAndPlay(String station) throws Exception {
        radio = Robolectric.buildActivity(GadgetActivity.class, tapGadgetInList("Radio")).setup().get();
        waitFor(() -> findText(radio.findViewById(android.R.id.content), station) != null);
        tap(station);
        waitFor(() -> marked(station) && "Playing".equals(text(notification())));
    }

    private void tap(String station) {
        ((View) findText(radio.findViewById(android.R.id.content), station).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row shows the pause icon, which marks the station that plays. */
    private boolean marked(String station) {
        View row = (View) findText(radio.findViewById(android.R.id.content), station).getParent();
        ImageView status = row.findViewById(R.id.status);
        // Constant states are compared because each getDrawable call returns a new drawable
        // instance.
        return status.getDrawable().getConstantState()
                .equals(radio.getResources().getDrawable(R.drawable.ic_media_pause, null).getConstantState());
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 10 is the player's notification; the result is null when none is posted, which the
        // stop test waits for.
        return shadowOf(manager).getNotification(10);
    }

    private static String text(Notification notification) {
        // A missing notification gives null text, so comparisons such as "Paused".equals(...)
        // return false instead of throwing.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

}
