/*
 * Shows a stamp-card gadget: collected stamps as a grid or a counter, a progress bar, a
 * description, and buttons to add or clear stamps, which can be tied to geographic locations. An
 * async Realm query for the gadget's stamp item drives the screen. Each change rebuilds state in a
 * fixed order: stamp info, then collected count, then views, then the location check. A Play
 * services location client is connected in onResume and disconnected in onPause, and each fix
 * re-runs the radius check. Inside a radius with stamps still to collect, a countdown runs to the
 * next allowed time and then starts StampGeoService.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.StampItemsRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives button clicks, Play services connection callbacks and location fixes itself, so it is
 * passed as the listener in each of those registrations.
 */
public class StampMainFragment extends BaseRealmGadgetFragment implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {

    /**
     * Device id built in onCreate, sent with the stamp request and passed to the add/clear dialog.
     */
    private String mSessionId;
    /**
     * Read from the fragment arguments in onCreateView; every Realm query here filters on it.
     */
    private long mGadgetId;

    /**
     * Quantity, unlimited flag and geo flag are refreshed by loadStampInfo on each Realm change;
     * the collected count comes from loadHistory.
     */
    private int mStampsQuantity;
    private int mCollectedStampsCount;
    private boolean mIsUnlimited;
    private boolean mIsGeoStamp;
    /**
     * Server-provided locations plus, when coordinates exist, one built from the item itself;
     * empty means the stamp is not location-bound.
     */
    private List<RealmStampLocation> mStampLocations;

    private RecyclerView rvStamps;
    private TextView tvTitle;
    private TextView tvNotInRadius;
    private NumberProgressBar progressBar;
    private TextView tvCounter;
    private CustomWebView tvDescription;
    private Button btnAddStamp;
    private Button btnClearStamps;
    private TextView tvTimer;
    private LinearLayout llTimer;

    private Location mCurrentLocation;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Kept so the change listener can be removed in onDestroy.
     */
    private RealmResults<RealmStampItem> mStampResults;
    /**
     * Unmanaged copy of the first matching item; it stays null until the first non-empty result
     * arrives, and onLocationChanged checks for that.
     */
    private RealmStampItem mStampItem;

    /**
     * Offset read from ServerCorrelation and added to the timer end time.
     */
    private long mCorrelationTimeMillis;
    private CountDownTimer mCountDownTimer;

    /**
     * Fires when the async query first loads and on every later write. An empty result closes the
     * activity. Otherwise the item is copied out of Realm and the four steps run in order, because
     * setViews and initLocationInfo read the fields the first two set.
     */
    private RealmChangeListener<RealmResults<RealmStampItem>> mStampsChangeListener =
            new RealmChangeListener<RealmResults<RealmStampItem>>() {
                @Override
                public void onChange(RealmResults<RealmStampItem> result) {
                    // The async callback can arrive after the fragment is detached, when
                    // getActivity() would be unusable.
                    if (isAdded()) {
                        if (result.isEmpty()) {
                            getActivity().finish();
                        } else {
                            mStampItem = getRealm().copyFromRealm(result.get(0));
                            mCorrelationTimeMillis = ServerCorrelation.getInMillis(getRealm());

                            loadStampInfo();
                            loadHistory();
                            setViews();
                            initLocationInfo();
                        }
                    }
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSessionId = AndroidIdDeviceParameter.generateAndroidId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gadget_stamp_main, container, false);

        // The client is only built here; connect() is called in onResume and onConnected then
        // starts location reading.
        setHasOptionsMenu(true);
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .build();

        rvStamps = (RecyclerView) v.findViewById(R.id.rvStamps);
        tvTitle = (TextView) v.findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle);
        tvNotInRadius = (TextView) v.findViewById(R.id.tvNotInRadius);
        progressBar = (NumberProgressBar) v.findViewById(R.id.progressBar);
        tvCounter = (TextView) v.findViewById(R.id.stamp_counter);
        tvDescription = (CustomWebView) v.findViewById(R.id.description);
        btnAddStamp = (Button) v.findViewById(R.id.button);
        btnClearStamps = (Button) v.findViewById(R.id.btnClearStamps);
        tvTimer = (TextView) v.findViewById(R.id.timer);
        llTimer = (LinearLayout) v.findViewById(R.id.linear_layout_timer);

        btnAddStamp.setOnClickListener(this);
        btnClearStamps.setOnClickListener(this);

        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        if (GadgetParamBundle.getOpenStamp(getArguments())) {
            Toaster.showShort(getActivity(), getActivity().getString(R.string.added_) +
                    getActivity().getString(R.string._stamp));
        }

        // Sub-gadgets are set up only on first creation, not when the fragment is recreated with
        // saved state.
        if (savedInstanceState == null) {
            initSubgadgets();
        }

        // findAllAsync returns results that fill in later, so the screen is built in the change
        // listener rather than here.
        mStampResults = getRealm().where(RealmStampItem.class).equalTo("gadgetId", mGadgetId).findAllAsync();
        mStampResults.addChangeListener(mStampsChangeListener);

        // The success callback does nothing, so the screen is redrawn only through
        // mStampsChangeListener.
        fetchStampItem();

        return v;
    }

    /**
     * Uses a synchronous findFirst; if no stamp item is stored yet, no sub-gadgets are set up.
     */
    private void initSubgadgets(){
        RealmStampItem item = getRealm().where(RealmStampItem.class).equalTo("gadgetId", mGadgetId).findFirst();
        if (item != null) {
            initSubgadgets(getGadgetItem(getGadgetId(), item.getId()).getSubGadgetIds());
        }
    }

    private void fetchStampItem() {
        StampItemsRequest request = new StampItemsRequest(getActivity(), mSessionId, mGadgetId);
        getSpiceManager().execute(request, new BaseErrorRequestListener<StampResponse>(getActivity()) {
            @Override
            public void onRequestSuccess(StampResponse stampResponse) {

            }
        });
    }

    private void loadStampInfo() {
        mStampsQuantity = mStampItem.getQuantity();
        mIsUnlimited = mStampItem.isUnlimited();

        // A null list is replaced with an empty one so the later add and isEmpty calls work.
        mStampLocations = mStampItem.getLocations();
        if (mStampLocations == null) {
            mStampLocations = new RealmList<>();
        }

        Double lat = mStampItem.getLatitude();
        Double lon = mStampItem.getLongitude();

        // the item's own coordinates count as one more stamp location
        if (lat != null && lon != null) {
            RealmStampLocation defaultLocation = new RealmStampLocation(
                    mStampItem.getRadius(),
                    lat,
                    lon,
                    mStampItem.getAddress(),
                    mStampItem.getTitle()
            );

            mStampLocations.add(defaultLocation);
        }

        mIsGeoStamp = !mStampLocations.isEmpty();
    }

    private void loadHistory() {
        RealmStampItem stampItem = getRealm().where(RealmStampItem.class).equalTo("gadgetId", mGadgetId).findFirst();
        // Re-queries the managed object because a RealmList query needs a managed list and
        // mStampItem is a detached copy. Example: 5 issuances with 2 cleared gives a count of 3.
        mCollectedStampsCount = (int) stampItem.getIssuances().where().equalTo("isCleared", false).count();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Either fine or coarse permission is enough. With neither, no fix is requested and
        // mCurrentLocation stays null, so the not-in-radius text shows the location error string.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can return null; onLocationChanged and the checks after it accept a
            // null location.
            onLocationChanged(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient));

            // Asks for at most two high-accuracy fixes, about 8 to 10 seconds apart, after the
            // last known one.
            LocationRequest request = new LocationRequest()
                    .setInterval(10 * 1000)
                    .setFastestInterval(8 * 1000)
                    .setNumUpdates(2)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    private void setViews() {
        CheckInternetConnection.isConnected(getActivity());

        tvTitle.setText(mStampItem.getTitle());

        // The image grid is used only for a limited card of up to 10 stamps. Example: quantity 4
        // with a last photo gives [photo, photo, photo, last]. Without any photo the entries are
        // null.
        if (mStampsQuantity <= 10 && !mIsUnlimited) {
            ArrayList<String> arrayList = new ArrayList<>(mStampsQuantity);

            String image = mStampItem.getPhoto() != null ? mStampItem.getPhoto().getOriginal() : null;
            String last = mStampItem.getLastPhoto() != null ? mStampItem.getLastPhoto().getOriginal() : null;

            for (int i = 0; i < mStampsQuantity; i++) {
                if (i + 1 == mStampsQuantity && last != null) {
                    arrayList.add(last);
                } else {
                    arrayList.add(image);
                }
            }

            rvStamps.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            StampDataAdapter adapter = new StampDataAdapter(getActivity(), arrayList, mCollectedStampsCount);
            rvStamps.setAdapter(adapter);
            rvStamps.setNestedScrollingEnabled(false);
        }

        // This is the exact opposite of the grid condition, so exactly one of grid or counter is
        // filled in.
        if (mStampsQuantity > 10 || mIsUnlimited) {
            tvCounter.setVisibility(View.VISIBLE);
            if (mIsUnlimited) {
                tvCounter.setText(String.valueOf(mCollectedStampsCount));
            } else {
                // A limited card shows "collected of total" through the stamp_counter format; an
                // unlimited one shows only the collected number.
                tvCounter.setText(getString(R.string.stamp_counter, mCollectedStampsCount, mStampsQuantity));
            }
        } else {
            tvCounter.setVisibility(View.GONE);
        }

        if (!mIsUnlimited) {
            progressBar.setMax(mStampsQuantity);
            progressBar.setProgress(mCollectedStampsCount);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // Location-bound cards never show the manual add button, and a completed card never does
        // either.
        if (mIsGeoStamp || allStampsAreCollected()) {
            btnAddStamp.setVisibility(View.GONE);
        } else {
            btnAddStamp.setVisibility(View.VISIBLE);
        }

        // Clearing is offered on an unlimited card once at least one stamp is held, or when a
        // limited card is complete.
        if ((mIsUnlimited && mCollectedStampsCount > 0) || allStampsAreCollected()) {
            btnClearStamps.setVisibility(View.VISIBLE);
        } else {
            btnClearStamps.setVisibility(View.GONE);
        }

        // Once complete, the issued message replaces the description. Only the description branch
        // sets the web view visible.
        if (allStampsAreCollected() && mStampItem.getIssuedMessage() != null) {
            tvDescription.loadData(mStampItem.getIssuedMessage());
        } else if (mStampItem.getDescription() != null) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.loadData(mStampItem.getDescription());
        }
    }

    /**
     * An unlimited card is never complete. A limited card with quantity 0 counts as complete
     * straight away, since 0 >= 0.
     */
    private boolean allStampsAreCollected() {
        return mCollectedStampsCount >= mStampsQuantity && !mIsUnlimited;
    }

    /**
     * Returns the first location in list order whose radius contains the fix, not the closest.
     * Returns null with no fix or no locations.
     */
    private RealmStampLocation getStampInRadius() {
        if (mCurrentLocation != null && !mStampLocations.isEmpty()) {
            for (RealmStampLocation location : mStampLocations) {
                boolean isLocationInRadius = StampGeoServiceDelegate.isLocationInRadius(
                        mCurrentLocation,
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getRadius()
                );
                if (isLocationInRadius) {
                    return location;
                }
            }
            return null;
        }

        return null;
    }

    /**
     * With a fix, picks the closest location that has a non-empty address. It starts from the
     * first list entry, so that entry is returned if no addressed location gives a distance.
     * Without a fix, it returns the first addressed location.
     */
    private RealmStampLocation getNearestLocationWithAddress() {
        if (mStampLocations != null && !mStampLocations.isEmpty()) {
            if (mCurrentLocation != null) {
                Float minDistance = Float.MAX_VALUE;
                RealmStampLocation mNearestLocation = mStampLocations.get(0);

                for (RealmStampLocation location : mStampLocations) {
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        Float currentDistance = StampGeoServiceDelegate.getDistanceToUserLocation(mCurrentLocation, location.getLatitude(), location.getLongitude());

                        if (currentDistance != null && currentDistance < minDistance) {
                            minDistance = currentDistance;
                            mNearestLocation = location;
                        }
                    }
                }

                return mNearestLocation;
            } else {
                for (RealmStampLocation location : mStampLocations) {
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        return location;
                    }
                }
            }
        }

        return null;
    }

    /**
     * May receive null from getLastLocation. Before the first Realm load mStampItem is null, so
     * only the fix is stored; the change listener runs initLocationInfo later.
     */
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        if (mStampItem != null) {
            initLocationInfo();
        }
    }

    private void initLocationInfo(){
        boolean isInRadius = getStampInRadius() != null;

        // The hint appears only for location-bound cards outside every radius, and only when some
        // location could be picked. Html.fromHtml renders the bold address and the line break.
        if (!isInRadius && mIsGeoStamp) {
            RealmStampLocation nearestLocation = getNearestLocationWithAddress();
            if (nearestLocation != null) {
                String message = getString(R.string.not_in_radius) + " " + "<b>" + nearestLocation.getAddress() + "</b>" + "<br/>";

                if (mCurrentLocation == null) {
                    message += getString(R.string.form_editor_location_error);
                } else {
                    message += "Your location is: " +
                            mCurrentLocation.getLatitude() + ", " + mCurrentLocation.getLongitude();
                }

                tvNotInRadius.setText(Html.fromHtml(message));
                tvNotInRadius.setVisibility(View.VISIBLE);
            }
        } else {
            tvNotInRadius.setVisibility(View.GONE);
        }

        // The countdown is started only when the user is inside a radius and stamps remain, so it
        // runs again after each fix that lands inside.
        if (mIsGeoStamp && !allStampsAreCollected() && isInRadius) {
            enableTimer();
        }
    }

    private void enableTimer() {
        // Example: last update at 10:00 with a 3,600,000 ms interval ends at 11:00, shifted by the
        // server correlation offset.
        long endMillis = mStampItem.getLastUpdateMillis() + mStampItem.getIntervalMillis() + mCorrelationTimeMillis;

        // With "days" accuracy the end moves back to 00:00:00 of the end day, so an 11:00 end
        // becomes that day's midnight.
        if ("days".equals(mStampItem.getAccuracy())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endMillis);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            endMillis = calendar.getTimeInMillis();
        }

        Calendar now = Calendar.getInstance();
        // Zeroing milliseconds keeps the remaining time on whole seconds.
        now.set(Calendar.MILLISECOND, 0);
        long nowInMillis = now.getTimeInMillis();

        Log.d("StampGeoService", "END AT: " + new Date(endMillis).toString() + ", NOW: " + now.getTime().toString() + ", intervalMillis " + mStampItem.getIntervalMillis());

        // If the end time has already passed, no timer is shown or started.
        if (endMillis > nowInMillis) {
            llTimer.setVisibility(View.VISIBLE);
            // Any earlier timer is cancelled so repeated location fixes do not leave several
            // countdowns updating the same view.
            cancelTimer();

            mCountDownTimer = new CountDownTimer(endMillis - nowInMillis, 1000) {
                @Override
                public void onTick(long millis) {
                    setTimer(millis);
                }

                @Override
                public void onFinish() {
                    // The timer can outlive the view; without this guard it would touch views and
                    // call getActivity() after detach.
                    if (isAdded()) {
                        llTimer.setVisibility(View.GONE);
                        onTimerFinished();
                    }
                }
            };
            mCountDownTimer.start();
        }
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void onTimerFinished() {
        StampGeoService.start(getActivity());
    }

    /**
     * Example: 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05". Hours are
     * not wrapped at 24, so 90,000 s shows "25:00:00".
     */
    private void setTimer(long millis) {
        int seconds = (int) (millis / 1000);
        int hours   = seconds / 3600;
        seconds     = seconds - (hours * 3600);
        int minutes = seconds / 60;
        seconds     = seconds - (minutes * 60);

        String sH = hours < 10 ? ("0" + hours) : String.valueOf(hours);
        String sM = minutes < 10 ? ("0" + minutes) : String.valueOf(minutes);
        String sS = seconds < 10 ? ("0" + seconds) : String.valueOf(seconds);

        tvTimer.setText(sH + ":" + sM + ":" + sS);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.stamp_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // History replaces the container and is added to the back stack, so Back returns to this
        // card.
        if (item.getItemId() == R.id.stamp_history) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, StampHistoryFragment.newInstance(mGadgetId))
                    .addToBackStack("stamp")
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // R.id.button is the add-stamp button; other ids are ignored.
        switch (v.getId()) {
            case R.id.btnClearStamps:
                showStampsDialog(true);
                break;

            case R.id.button:
                showStampsDialog(false);
                break;
        }
    }

    /**
     * isClear chooses between clearing and adding in the dialog; mStampItem must already be loaded
     * for its id.
     */
    private void showStampsDialog(boolean isClear) {
        StampCreateDialogFragment dialog = StampCreateDialogFragment.newInstance(
                mSessionId, mGadgetId, mStampItem.getId(), isClear);
        dialog.show(getFragmentManager(), "stamp");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Connects on every resume; onConnected then reads the last location and asks for fresh
        // fixes.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Location updates are removed before disconnecting, and only while connected, since the fused
     * API needs a connected client.
     */
    public void disconnect() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disconnect();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and detaches the Realm listener so neither calls back into a
        // destroyed fragment.
        cancelTimer();
        if (mStampResults != null) {
            mStampResults.removeChangeListener(mStampsChangeListener);
        }
        super.onDestroy();
    }

}
