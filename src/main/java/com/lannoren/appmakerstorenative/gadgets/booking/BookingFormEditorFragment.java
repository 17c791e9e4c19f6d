/*
 * A booking form screen for one gadget, opened for a chosen date and time slot. It shows a form
 * header above a searchable list of the gadget's services, reusing contact details saved from the
 * last successful booking. On submit it validates the fields and checks the slot against stored
 * bookings for that day, proposing a later slot if it overlaps. It then sends a create request,
 * and a 422 reply may carry a server-suggested slot. The time slot fields are rewritten whenever a
 * suggested slot is accepted, and all date math uses the app's configured timezone.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.adapters.BookingServicesAdapter;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.BookingCreateRequest;
import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.user_realm.BookingFields;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BookingFormEditorFragment extends BaseRealmGadgetFragment implements BaseRealmAdapter.OnItemClickListener<BookingService> {

    public static final String ARG_INTERVAL_MINUTES = "arg_interval_minutes";
    public static final String ARG_DAY = "day";
    public static final String ARG_MONTH = "month";
    public static final String ARG_YEAR = "year";
    public static final String ARG_HOUR = "hour";
    public static final String ARG_MINUTES = "minutes";

    private CheckBox chbIsUrgent;
    private int mIntervalMinutes;
    private CustomDatePicker datePicker;
    private MaterialEditText etName;
    private MaterialEditText etEmail;
    private MaterialEditText etPhone;
    private MaterialEditText etText;
    private ProgressBar progressBar;
    private int mDay;
    private int mMonth;
    private int mYear;
    private int mHour;
    private int mMinutes;
    private int mUrgentDays;
    private LinearLayout llPhone;
    private LinearLayout llBirthdate;
    private LinearLayout llText;
    private boolean mShowPhone;
    private boolean mShowBorn;
    private boolean mShowText;
    private BookingServicesAdapter mBookingServiceAdapter;
    private List<BookingService> mListBookingServices;
    private LinearLayout llServicesContainer;
    private List<BookingService> mAddedBookingServices = new ArrayList<>();
    private SearchView searchView;
    private String mFilterString;
    private TextView tvSelectedServicesLabel;
    private TextView tvServicesLabel;
    private TextView tvNoData;
    private TimeZone mTimeZone;
    private RecyclerView rvContent;

    /**
     * Packs the slot into fragment arguments, with the gadget id under "gadget_id". The month is
     * zero-based, as in Calendar, because createBooking adds one before sending it. The interval
     * is the default slot length in minutes.
     */
    public static BookingFormEditorFragment newInstance(long gadgetId, int intervalMinutes, int day, int month, int year, int hour, int minutes) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        args.putInt(ARG_INTERVAL_MINUTES, intervalMinutes);
        args.putInt(ARG_DAY, day);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_HOUR, hour);
        args.putInt(ARG_MINUTES, minutes);
        BookingFormEditorFragment fragment = new BookingFormEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the booking timezone once from the app content settings. Every Calendar and
     * SimpleDateFormat in this fragment uses it, so the slot fields are read in that zone and not
     * the device's.
     */
    public BookingFormEditorFragment() {
        mTimeZone = TimeZone.getTimeZone(AppContentSettings.getInstance().getTimezone());
    }

    /**
     * Builds the RecyclerView in code and inflates the form as the adapter's header, so the form
     * and the service rows scroll as one list. Arguments are read before initSettings and
     * getUrgent, which both depend on the slot and gadget id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionBarUtils.setTitle(getActivity(), getString(R.string.create_booking));

        rvContent = new RecyclerView(getActivity());
        rvContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        int padding = getResources().getDimensionPixelSize(R.dimen.default_margin);
        rvContent.setPadding(padding, padding, padding, padding);
        rvContent.setClipToPadding(false);

        // Passing rvContent with attach=false gives the header RecyclerView layout params without
        // adding it directly; the adapter places it.
        View v = inflater.inflate(R.layout.fragment_gadget_booking_form_editor_freagment, rvContent, false);

        mBookingServiceAdapter = new BookingServicesAdapter(getActivity());
        mBookingServiceAdapter.setHeaderView(v);
        mBookingServiceAdapter.setOnItemClickListener(this);
        rvContent.setAdapter(mBookingServiceAdapter);

        Bundle args = getArguments();
        mIntervalMinutes = args.getInt(ARG_INTERVAL_MINUTES);
        mDay = args.getInt(ARG_DAY);
        mMonth = args.getInt(ARG_MONTH);
        mYear = args.getInt(ARG_YEAR);
        mHour = args.getInt(ARG_HOUR);
        mMinutes = args.getInt(ARG_MINUTES);
        chbIsUrgent = (CheckBox) v.findViewById(R.id.check_box_is_urgent);
        etName = (MaterialEditText) v.findViewById(R.id.edit_text_name);
        etEmail = (MaterialEditText) v.findViewById(R.id.edit_text_email);
        llPhone = (LinearLayout) v.findViewById(R.id.linear_layout_phone);
        llBirthdate = (LinearLayout) v.findViewById(R.id.linear_layout_birthdate);
        llText = (LinearLayout) v.findViewById(R.id.linear_layout_text);
        llServicesContainer = (LinearLayout) v.findViewById(R.id.llServicesContainer);
        etPhone = (MaterialEditText) v.findViewById(R.id.edit_text_phone);
        etText = (MaterialEditText) v.findViewById(R.id.edit_text_text);
        datePicker = (CustomDatePicker) v.findViewById(R.id.date_picker_birthdate);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        tvSelectedServicesLabel = (TextView) v.findViewById(R.id.tvSelectedServicesLabel);
        tvServicesLabel = (TextView) v.findViewById(R.id.tvServicesLabel);
        searchView = (SearchView) v.findViewById(R.id.searchView);
        tvNoData = (TextView) v.findViewById(R.id.tvNoData);
        // Capping the picker at the current time prevents a birth date in the future.
        datePicker.setMaxDate((new Date()).getTime());
        initSettings();

        // The urgent checkbox is offered only when getUrgent finds the booked day inside the
        // urgent window; otherwise it stays hidden and the request never marks the booking urgent.
        if (getUrgent()) {
            chbIsUrgent.setVisibility(View.VISIBLE);
        } else {
            chbIsUrgent.setVisibility(View.GONE);
        }

        initSavedFields();
        return rvContent;
    }

    /**
     * Prefills the contact fields from the first BookingFields record in the user Realm, as
     * written by saveFieldsToRealm. With no record the fields stay empty. Hidden phone or text
     * rows are still filled.
     */
    private void initSavedFields() {
        Realm realm = RealmUtils.getUserRealm();
        BookingFields fields = realm.where(BookingFields.class).findFirst();
        if (fields != null) {
            etEmail.setText(fields.getEmail());
            etName.setText(fields.getName());
            etPhone.setText(fields.getPhone());
            etText.setText(fields.getText());
        }
        realm.close();
    }

    /**
     * Reads the gadget's settings from the default Realm: urgent days and which optional fields
     * are shown. If the gadget has services, it loads them into the adapter and enables the search
     * filter. With no gadget found, all flags stay false and no services are listed.
     */
    private void initSettings() {
        boolean b;
        Realm realm = Realm.getDefaultInstance();
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", getGadgetId()).findFirst();
        if (gadget != null) {
            GadgetSettings settings = gadget.getSettings();
            mUrgentDays = settings.getUrgentDays();
            b = settings.isFieldBorn();
            mShowBorn = b;

            b = settings.isFieldPhone();
            mShowPhone = b;

            b = settings.isFieldText();
            mShowText = b;

            setVisibility(mShowPhone, llPhone);
            setVisibility(mShowBorn, llBirthdate);
            setVisibility(mShowText, llText);
            if (!ListUtils.isEmpty(gadget.getBookingServices())) {
                // copyFromRealm detaches the services, so the list stays usable after
                // realm.close(). onItemClick and the filter can also add and remove entries
                // without a transaction.
                mListBookingServices = realm.copyFromRealm(gadget.getBookingServices());
                mBookingServiceAdapter.setData(mListBookingServices);
                initFilter();
            }
        }
        realm.close();
    }

    /**
     * Filters on every keystroke. Returning false from submit leaves the SearchView's default
     * submit handling in place.
     */
    private void initFilter() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mFilterString = newText;
                filterServices();
                return true;
            }
        });
        searchView.setVisibility(View.VISIBLE);
    }

    // True when the end of the booked day lies within the gadget's urgent-days window from today.
    private boolean getUrgent() {
        // Today is taken at 00:00:00 and the booked day at 23:59:59, both in seconds. Milliseconds
        // are not reset, so the division truncates them.
        Calendar calendar = Calendar.getInstance(mTimeZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long today = calendar.getTimeInMillis() / 1_000;

        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long bookingDate = calendar.getTimeInMillis() / 1_000;

        // Example: with mUrgentDays 0, a booking today gives a difference of about 86399 seconds,
        // which is not <= 0. The checkbox is then hidden even for same-day bookings.
        return bookingDate - today <= mUrgentDays * 86440;
    }

    /**
     * Only ever switches the row on. A false flag leaves whatever visibility the layout was
     * inflated with.
     */
    private void setVisibility(boolean visible, LinearLayout linearLayout) {
        if (visible)
            linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a required-field check only for optional fields the gadget shows, so hidden inputs
     * never block submission.
     */
    private void setValidateIsEmpty(boolean field, MaterialEditTextMassValidator validator, MaterialEditText editText) {
        if (field)
            validator.add(editText, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
    }

    /**
     * Validates the form, resolves slot overlaps, then builds and sends the create request. The
     * accept button of the next-slot dialog calls this again with the moved slot, so validation
     * and the overlap check run again on every attempt.
     */
    private void createBooking() {
        KeyboardUtil.hide(getView());
        MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator validatorEmpty = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        // Name and email are always required. Email also gets a format check, and both validators
        // share one empty-check instance.
        validator.add(etName, validatorEmpty);
        validator.add(etEmail, validatorEmpty);
        validator.add(etEmail, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));
        setValidateIsEmpty(mShowPhone, validator, etPhone);
        setValidateIsEmpty(mShowText, validator, etText);

        if (!validator.validate()) {
            showErrorDialog();
            return;
        }

        // When the slot overlaps, hasIntersections has already opened the next-slot dialog, so
        // submission stops here. The user's choice in that dialog decides whether it restarts.
        if (hasIntersections()) {
            return;
        }

        // mMonth is zero-based from Calendar, so one is added for the request. For example, 0
        // (January) is sent as 1.
        BookingCreateJson bookingCreateJson = new BookingCreateJson(mDay, mMonth + 1, mYear, mMinutes, mHour);
        BookingCreateJson.Request request = new BookingCreateJson.Request();
        request.setDeviceUdid(AndroidIdDeviceParameter.generateAndroidId(getActivity()));
        bookingCreateJson.setRequest(request);

        BookingCreateJson.WidgetBookingData data = new BookingCreateJson.WidgetBookingData();
        // The urgent flag is set only when checked; otherwise the field keeps its default in the
        // request.
        if (chbIsUrgent.isChecked()) {
            data.setIsUrgent(1);
        }

        // The adapter is created in onCreateView, so after that the selected services are always
        // attached, possibly as an empty list.
        if (mBookingServiceAdapter != null) {
            data.setBookingServices(mAddedBookingServices);
        }
        data.setClientName(etName.getText().toString());
        data.setClientEmail(etEmail.getText().toString());
        if (mShowPhone)
            data.setClientPhone(etPhone.getText().toString());
        // The birth month from the picker is zero-based like Calendar's, hence the plus one; year
        // and day pass through unchanged.
        if (mShowBorn) {
            data.setClientBornYear(String.valueOf(datePicker.getYear()));
            data.setClientBornMonth(String.valueOf(datePicker.getMonth() + 1));
            data.setClientBornDay(String.valueOf(datePicker.getDayOfMonth()));
        }
        if (mShowText)
            data.setClientText(etText.getText().toString());

        bookingCreateJson.setWidgetBookingData(data);

        // The progress bar is hidden again by showProgress in every request callback while the
        // fragment is added.
        progressBar.setVisibility(View.VISIBLE);
        requestBookingCreate(bookingCreateJson);
    }

    /**
     * Returns true after offering a later slot when the requested slot overlaps a stored booking
     * of the same day. The length is the sum of the selected services' minutes, or the default
     * interval when none are selected. For example, services of 30 and 45 minutes give 75, so to =
     * from + 4500 seconds.
     */
    private boolean hasIntersections() {
        int duration = 0;
        if (!ListUtils.isEmpty(mAddedBookingServices)) {
            for (BookingService bookingService: mAddedBookingServices) {
                duration+=bookingService.getIntervalMinutes();
            }
        } else {
            duration = mIntervalMinutes;
        }

        Calendar calendar = Calendar.getInstance(mTimeZone);
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);
        calendar.set(Calendar.HOUR_OF_DAY, mHour);
        calendar.set(Calendar.MINUTE, mMinutes);
        calendar.set(Calendar.SECOND, 0);
        int from = (int) (calendar.getTimeInMillis() / 1_000);
        int to = from + duration * 60;

        // Seconds stay at zero from the step above, so the day window runs from 00:00:00 to
        // 23:59:00 of the booked day. Only bookings whose start falls in it are checked.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int sod = (int) (calendar.getTimeInMillis() / 1_000);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        int eod = (int) (calendar.getTimeInMillis() / 1_000);

        RealmResults<RealmBookingItem> results = getRealm().where(RealmBookingItem.class)
                .equalTo("gadgetId", getGadgetId())
                .between("startAt", sod, eod)
                .findAllSorted("startAt");

        // The candidate moves forward in steps of the default interval, not the booking length,
        // until a window of the full length overlaps nothing. Calendar.add handles crossing into
        // the next day.
        if (hasIntersections(results, from, to)) {
            do {
                calendar.setTimeInMillis(((long)from) * 1_000);
                calendar.add(Calendar.MINUTE, mIntervalMinutes);
                from = (int) (calendar.getTimeInMillis() / 1_000);
                to = from + duration * 60;
            } while (hasIntersections(results, from, to));

            // The timestamp passed on is the start of the first free candidate.
            final long time = calendar.getTimeInMillis();
            bookNextAvailablePeriod(time);
            return true;
        }

        return false;
    }

    /**
     * Uses a half-open overlap test. A booking ending exactly when the next starts does not clash:
     * for 10:00–10:30 stored and 10:30–11:00 requested, 10:30 < 10:30 is false.
     */
    private boolean hasIntersections(List<RealmBookingItem> items, long beginAt, long endAt) {
        for (RealmBookingItem item: items) {
            if (beginAt < item.getEndAt() && endAt > item.getStartAt())
                return true;
        }
        return false;
    }

    /**
     * Asks whether to book at the given time, formatted in the booking zone and the device locale.
     * Accepting copies that time into the slot fields and submits again; cancelling leaves the
     * form unchanged and nothing is sent.
     */
    private void bookNextAvailablePeriod(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault());
        sdf.setTimeZone(mTimeZone);
        String title = getString(R.string.booking_next_available_timeslot);
        final Date date = new Date(time);
        new AlertDialog.Builder(getActivity())
                .setMessage(String.format(title, sdf.format(date)))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The Calendar here uses mTimeZone, the same zone the date came from, so
                        // the fields read back follow the booking zone.
                        Calendar c = Calendar.getInstance(mTimeZone);
                        c.setTime(date);
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        mHour = c.get(Calendar.HOUR_OF_DAY);
                        mMinutes = c.get(Calendar.MINUTE);
                        createBooking();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void requestBookingCreate(BookingCreateJson bookingCreateJson) {
        // Each callback checks isAdded because the reply can arrive after the fragment is
        // detached. Touching views or dialogs then would fail.
        final BaseErrorRequestListener<Void> listener = new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void result) {
                if (isAdded()) {
                    showProgress(false);
                    showSuccessDialog();
                }
            }

            @Override
            public void onRequestFailure(int errorCode, ErrorResponse error) {
                if (isAdded()) {
                    showProgress(false);
                    // A 422 with base detail messages is treated as a possible slot suggestion.
                    // Any other failure, or a 422 without those details, gets the listener's
                    // default error handling.
                    if (errorCode == 422
                            && error != null
                            && error.error != null
                            && error.error.details != null
                            && error.error.details.base != null) {

                        extractNextUpdateFromError(error.error.details.base);
                    } else {
                        super.onRequestFailure(errorCode, error);
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                if (isAdded()) {
                    showProgress(false);
                    super.onNoNetwork();
                }
            }
        };

        getSpiceManager().execute(new BookingCreateRequest(getActivity(), getGadgetId(), bookingCreateJson), listener);
    }

    /**
     * Looks for a base message starting with the prefix and parses the remainder as "dd MMM HH:mm"
     * with Locale.US, so English month names are matched whatever the device locale. No matching
     * message ends in the not-available toast.
     */
    private void extractNextUpdateFromError(ArrayList<String> baseError) {
        final String prefix = "Next available slot is ";
        for (String error: baseError) {
            if (error.startsWith(prefix)) {
                String nextD = error.replace(prefix, "");
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", Locale.US);
                sdf.setTimeZone(mTimeZone);
                try {
                    final Date date = sdf.parse(nextD);
                    Calendar calendar = Calendar.getInstance(mTimeZone);
                    calendar.setTime(date);
                    // The pattern has no year, so SimpleDateFormat yields its 1970 default. The
                    // booked year is set instead; month, day and time come from the message.
                    calendar.set(Calendar.YEAR, mYear);
                    bookNextAvailablePeriod(calendar.getTimeInMillis());
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    showError();
                }
                break;
            }
        }
        showError();
    }

    /**
     * Shown at the top of the screen as a long toast, for server rejections that carry no usable
     * slot.
     */
    private void showError() {
        Toaster.showLongAndGravity(getActivity(),
                getString(R.string.this_interval_is_not_available),
                Gravity.TOP);
    }

    private void showErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.please_fix_errors_and_try_again))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * On OK, saves the contact details for next time and reports to the target fragment with
     * result code 10 and extra "request" true. It then leaves the screen. This needs a target
     * fragment set by whoever opened this one.
     */
    private void showSuccessDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.your_request_has_been_sent))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveFieldsToRealm();

                        Intent intent = new Intent();
                        intent.putExtra("request", true);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 10, intent);
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Writes all four contact fields with insertOrUpdate in the user Realm, including phone and
     * text even when their rows are hidden. initSavedFields reads the first such record back.
     */
    private void saveFieldsToRealm() {
        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BookingFields fields = new BookingFields(etEmail.getText().toString(),
                        etName.getText().toString(),
                        etPhone.getText().toString(),
                        etText.getText().toString());
                realm.insertOrUpdate(fields);
            }
        });
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.create_booking_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The submit menu item is the only trigger for createBooking apart from the next-slot
        // dialog.
        if (item.getItemId() == R.id.booking_submit) {
            createBooking();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showProgress(boolean visibile) {
        if (isAdded()) {
            // INVISIBLE rather than GONE keeps the bar's space in the header, so the form does not
            // shift when it toggles.
            progressBar.setVisibility(visibile ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Case-insensitive substring match on service names against the available list only; selected
     * services are never shown here. An empty or null query shows the whole available list. Label
     * visibility is refreshed afterwards in every case.
     */
    private void filterServices() {
        if (!TextUtils.isEmpty(mFilterString)) {
            List<BookingService> filteredServices = new ArrayList<>();
            for (BookingService bookingService : mListBookingServices) {
                if (bookingService.getName().toUpperCase().contains(mFilterString.toUpperCase())) {
                    filteredServices.add(bookingService);
                }
            }
            mBookingServiceAdapter.setData(filteredServices);
        } else {
            mBookingServiceAdapter.setData(mListBookingServices);
        }
        checkViewsVisibility();
    }

    @Override
    public void onItemClick(int position, final BookingService item) {
        final View serviceView = mBookingServiceAdapter.getServiceView(llServicesContainer);
        Button btnRemove = (Button) serviceView.findViewById(android.R.id.button1);
        btnRemove.setText(R.string.remove);
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llServicesContainer.removeView(serviceView);
                // Both lists hold the same detached objects, so remove and add move the exact
                // instance back and forth.
                mAddedBookingServices.remove(item);
                mListBookingServices.add(item);
                filterServices();
            }
        });
        TextView tvDescription = (TextView) serviceView.findViewById(android.R.id.text1);
        tvDescription.setText(item.getName());
        TextView tvDuration = (TextView) serviceView.findViewById(android.R.id.text2);
        tvDuration.setText(getString(R.string.duration_minutes, item.getIntervalMinutes()));
        llServicesContainer.addView(serviceView);

        mAddedBookingServices.add(item);
        mListBookingServices.remove(item);
        filterServices();
    }

    /**
     * The adapter's count includes the form header, so a count equal to the header count means the
     * filter matched no services and the no-data label is shown. Search and labels hide entirely
     * once every service is selected.
     */
    private void checkViewsVisibility() {
        if (!mListBookingServices.isEmpty()) {
            searchView.setVisibility(View.VISIBLE);
            tvServicesLabel.setVisibility(View.VISIBLE);
            if (mBookingServiceAdapter.getItemCount() == mBookingServiceAdapter.getHeadersCount()) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        } else {
            searchView.setVisibility(View.GONE);
            tvServicesLabel.setVisibility(View.GONE);
        }
        if (mAddedBookingServices.isEmpty()) {
            tvSelectedServicesLabel.setVisibility(View.GONE);
        } else {
            tvSelectedServicesLabel.setVisibility(View.VISIBLE);
        }
    }
}
