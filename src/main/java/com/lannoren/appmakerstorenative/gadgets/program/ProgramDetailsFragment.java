/*
 * Shows one program from a gadget, works out where the user stands in it, and lets them start it,
 * open the current step or move to the next step. The program passed in the arguments fills the
 * header at once. Two network loads then run side by side: one for the full program with its
 * steps, and one for the user's participation, found directly or through the user's program list.
 * Each load sets its own flag, and the screen is settled only once both flags are true. From then
 * on, the participation decides a ProgramState, and that state picks the button label, a possible
 * timer and what a button tap does.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.AccessCode;
import com.lannoren.appmakerstorenative.data.entity.program.Contact;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.ProgramDetailsRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramListRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramNextStepRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramParticipationRequest;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProgramDetailsFragment extends BaseRealmGadgetFragment implements View.OnClickListener {
    /**
     * Program from the "program_arg" argument; it may be replaced by the user's copy from the
     * program list, and it gets its participationId set after a successful next-step request.
     */
    private Program mBundleProgram;
    /**
     * Full program from the details request; startEditStepFragment searches its steps and
     * showNewGadgetDialog reads its attachedGadgetId. It stays null until that request succeeds.
     */
    private Program mProgramDetails;
    private ProgramState mProgramState;
    private Clock mClock;
    private Participation mParticipation;
    /**
     * This flag and the one below are both read by checkIfLoaded. This one is also set when the
     * user has no participation, so "loaded" can mean "known to be absent".
     */
    private boolean isProgramParticipationLoaded;
    private boolean isProgramDetailsLoaded;

    private TextView tvTitle;
    private TextView tvSubtitle;
    private CustomWebView cstvDescription;
    private CustomWebView cstvDescription2;
    private Button btnNextStep;
    private ImageView ivIcon;
    private ImageView ivIcon2;
    private TextView tvNextStepAvailable;
    private RecyclerView rvContacts;
    private ProgressBar pbBottom;

    /**
     * Opens the matching intent for a tapped contact by its itemType. Any type other than email,
     * phone or link is ignored.
     */
    private ContactsAdapter.OnItemClickListener onItemClickListener = new ContactsAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Contact contact) {
            String contactValue = contact.value;
            switch (contact.itemType) {
                case "email":
                    IntentUtils.sendEmail(getActivity(), contactValue);
                    break;
                case "phone":
                    IntentUtils.callPhone(getActivity(), contactValue);
                    break;
                case "link":
                    IntentUtils.openLink(getActivity(), contactValue);
                    break;
            }
        }
    };

    /**
     * Re-runs processParticipationData once a waiting next step becomes available. The pending run
     * is removed in onDestroy, and processParticipationData itself returns early when the fragment
     * is no longer added.
     */
    private Handler nextStepAvailabilityHandler = new Handler();
    private Runnable nextStepAvailabilityRunnable = new Runnable() {
        @Override
        public void run() {
            processParticipationData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The argument is read without a null check, so the fragment must be created with a
        // "program_arg" Program.
        mBundleProgram = getArguments().getParcelable("program_arg");

        // Realm sub gadgets
        if (savedInstanceState == null) {
            // Skipped when state is restored, so subgadgets are set up only on the first creation.
            initSubgadgets(mBundleProgram.subgadgetIds);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_program_details, container, false);

        // Clock wraps the tvClock view and is started in onResume and stopped in onStop.
        mClock = new Clock((TextView) view.findViewById(R.id.tvClock));

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) view.findViewById(R.id.tvSubtitle);
        cstvDescription = (CustomWebView) view.findViewById(R.id.cstvDescription);
        cstvDescription2 = (CustomWebView) view.findViewById(R.id.cstvDescription2);
        btnNextStep = (Button) view.findViewById(R.id.btnNextStep);
        ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
        ivIcon2 = (ImageView) view.findViewById(R.id.ivIcon2);
        tvNextStepAvailable = (TextView) view.findViewById(R.id.tvNextStepAvailableTime);
        pbBottom = (ProgressBar) view.findViewById(R.id.pbBottom);
        rvContacts = (RecyclerView) view.findViewById(R.id.rvContacts);

        btnNextStep.setOnClickListener(this);

        setViews();

        return view;
    }

    /**
     * Fills only what the bundle program already holds (title, second description, photo), so the
     * screen has content before any request returns. The first description and icon come later
     * from the access code.
     */
    private void setViews() {
        tvTitle.setText(mBundleProgram.title);

        if (TextUtils.isEmpty(mBundleProgram.description)) {
            cstvDescription2.setVisibility(View.GONE);
        } else {
            cstvDescription2.loadData(mBundleProgram.description);
        }

        Photo photo = mBundleProgram.photo;
        if (photo != null && photo.getOriginal() != null) {
            Glide.with(this).load(photo.getOriginal()).into(ivIcon2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The details load and the participation load run side by side. Whichever finishes last
        // passes the checkIfLoaded gate.
        fetchProgramDetails();
        if (mBundleProgram.participationId == null) {
            // In case if the bundle program is not participated yet we should check if there
            // is already user's program with the same id
            fetchUserProgramsList();
        } else {
            fetchParticipation();
        }
    }

    /**
     * On failure or no network, isProgramDetailsLoaded stays false, so checkIfLoaded never passes.
     * The button is then never shown by it, and the participation is never processed.
     */
    private void fetchProgramDetails() {
        getSpiceManager().execute(new ProgramDetailsRequest(getActivity(),
                        getGadgetId(), mBundleProgram.id,
                        null),
                new AppSpiceManager.ErrorRequestListener<Program>() {
                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        if (errorResponse != null && errorResponse.error != null) {
                            Toaster.showError(getActivity(), errorResponse.error.message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(Program program) {
                        mProgramDetails = program;
                        isProgramDetailsLoaded = true;
                        checkIfLoaded();
                    }

                    @Override
                    public void onNoNetwork() {
                        stopProgress(false);
                    }
                });
    }

    /**
     * Finds the user's own copy of the bundle program, if any. A match replaces mBundleProgram so
     * that fetchParticipation uses that copy's participationId. With no match or an empty list,
     * the participation is marked loaded while mParticipation stays null, which later leads to
     * NOT_STARTED.
     */
    private void fetchUserProgramsList() {
        pbBottom.setVisibility(View.VISIBLE);
        getSpiceManager().execute(new ProgramListRequest(getActivity(),
                        getGadgetId(), true),
                new RequestListener<Program.ProgramsList>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // A failed list request hides the spinner but never sets
                        // isProgramParticipationLoaded, so the screen does not proceed past
                        // loading.
                        pbBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestSuccess(Program.ProgramsList result) {
                        boolean found = false;
                        if (result != null && !result.isEmpty()) {
                            for (Program program : result) {
                                if (mBundleProgram.id == program.id) {
                                    found = true;
                                    mBundleProgram = program;
                                    break;
                                }
                            }

                            if (found) {
                                fetchParticipation();
                            } else {
                                isProgramParticipationLoaded = true;
                                checkIfLoaded();
                            }
                        } else {
                            isProgramParticipationLoaded = true;
                            checkIfLoaded();
                        }
                    }
                });
    }

    /**
     * Requires mBundleProgram.participationId to be set, either from the arguments or from the
     * matched program in fetchUserProgramsList.
     */
    private void fetchParticipation() {
        pbBottom.setVisibility(View.VISIBLE);
        getSpiceManager().execute(new ProgramParticipationRequest(getActivity(),
                        getGadgetId(),
                        mBundleProgram.participationId),
                new RequestListener<Participation>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        pbBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestSuccess(Participation participation) {
                        mParticipation = participation;

                        isProgramParticipationLoaded = true;
                        checkIfLoaded();
                    }
                });
    }

    /**
     * Gate that runs once both loads have reported. It shows the button and derives the state for
     * the first time.
     */
    private void checkIfLoaded() {
        if (isProgramParticipationLoaded && isProgramDetailsLoaded) {
            pbBottom.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.VISIBLE);
            processParticipationData();
        }
    }

    /**
     * Derives mProgramState and the button text from mParticipation. It also fills the access code
     * header and contacts when present. It is re-entered from the timer and after a next-step
     * request.
     */
    private void processParticipationData() {
        // The timer and request callbacks can arrive after the fragment has left its activity,
        // when getString and getActivity would not work.
        if (!isAdded()) {
            return;
        }

        if (mParticipation != null && mParticipation.accessCode != null) {
            AccessCode accessCode = mParticipation.accessCode;
            tvSubtitle.setText(accessCode.title);

            if (!TextUtils.isEmpty(accessCode.description)) {
                cstvDescription.loadData(accessCode.description);
            } else {
                cstvDescription.setVisibility(View.GONE);
            }

            Photo photo = accessCode.photo;
            if (photo != null && !TextUtils.isEmpty(photo.getOriginal())) {
                Glide.with(this).load(photo.getOriginal()).into(ivIcon);
            }

            if (accessCode.contacts != null && !accessCode.contacts.isEmpty()) {
                ContactsAdapter adapter = new ContactsAdapter(getActivity());
                rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter.setData(accessCode.contacts);
                adapter.setOnItemClickListener(onItemClickListener);
                rvContacts.setAdapter(adapter);
            }
        }

        // Hidden by default on every pass, and shown again only in the waiting branch below.
        tvNextStepAvailable.setVisibility(View.GONE);

        if (mParticipation != null && mParticipation.currentStep != null) {

            // Finished only when every step is counted and a finish time is set. For example, with
            // stepsCount 3, stepsCompleted 3 and finishedAt set, the state is FINISHED, and the
            // attached-gadget dialog opens on every such pass.
            if (mParticipation.stepsCount == mParticipation.stepsCompleted && mParticipation.finishedAt != null) {
                mProgramState = ProgramState.FINISHED;
                btnNextStep.setText(R.string.program_is_finished);
                showNewGadgetDialog();
            } else {
                if (mParticipation.nextStepAvailableSinceTime == null) {
                    // The next step might be performed any time
                    mProgramState = ProgramState.IN_PROGRESS;
                    btnNextStep.setText(mParticipation.currentStep.title);
                } else {
                    // The server time is in seconds while System.currentTimeMillis is in
                    // milliseconds. For example, 120 seconds becomes 120000 ms.
                    long nextStepTimeMillis = mParticipation.nextStepAvailableSinceTime * 1000L;
                    long currentTimeMillis = System.currentTimeMillis();

                    if (currentTimeMillis < nextStepTimeMillis) {
                        // Time for completing currently sleeping next step hasn't come yet
                        mProgramState = ProgramState.IN_PROGRESS;
                        btnNextStep.setText(mParticipation.currentStep.title);

                        // The availability text and the re-check timer are set only for programs
                        // with more than one step. A one-step program that is waiting stays
                        // IN_PROGRESS until the data is loaded again.
                        if (mParticipation.stepsCount > 1) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault());
                            String time = sdf.format(new Date(nextStepTimeMillis));
                            tvNextStepAvailable.setText(String.format(getString(R.string.program_next_step_available), time));
                            tvNextStepAvailable.setVisibility(View.VISIBLE);
                            // The delay is the time left until availability. For example, if the
                            // next step opens at 500000 ms and the time is now 440000 ms, the
                            // check runs in 60000 ms and then falls into the NEXT_STEP_AVAILABLE
                            // branch.
                            nextStepAvailabilityHandler.postDelayed(nextStepAvailabilityRunnable, nextStepTimeMillis - currentTimeMillis);
                        }
                    } else {
                        mProgramState = ProgramState.NEXT_STEP_AVAILABLE;

                        // The next step is the last one when exactly one step remains. For
                        // example, with stepsCount 4 and stepsCompleted 3 the label is "finish";
                        // with stepsCompleted 2 it is "go to next step".
                        if (mParticipation.stepsCount == mParticipation.stepsCompleted + 1) {
                            // finish
                            btnNextStep.setText(R.string.program_finish);
                        } else {
                            // go to next step
                            btnNextStep.setText(R.string.program_go_to_next_step);
                        }
                    }
                }
            }
        } else {
            // First time user wants to take a step
            mProgramState = ProgramState.NOT_STARTED;
            btnNextStep.setText(R.string.program_start);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.program_details_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.show_steps) {
            showStepsFragment();
        }

        // The superclass is still called for the steps item, so the item is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until the program details have loaded and a participation id exists. That id
     * exists either from the start or after the first successful next-step request.
     */
    private void showStepsFragment() {
        if (mProgramDetails != null && mBundleProgram != null) {
            Long participationId = mBundleProgram.participationId;
            if (participationId != null) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, ProgramAllStepsFragment.newInstance(
                                getArguments(), participationId, mProgramDetails))
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnNextStep) {
            nextStep();
        }
    }

    /**
     * NOT_STARTED and NEXT_STEP_AVAILABLE both ask the server to advance, IN_PROGRESS opens the
     * current step, and FINISHED has no action.
     */
    private void nextStep() {
        switch (mProgramState) {
            case NOT_STARTED:
                sendNextStepRequest();
                break;
            case IN_PROGRESS:
                startEditStepFragment();
                break;
            case NEXT_STEP_AVAILABLE:
                sendNextStepRequest();
                break;
        }
    }

    /**
     * Needs both mParticipation and mProgramDetails loaded. It matches the participation's current
     * step by id against the detailed steps, and if no id matches, nothing is opened.
     */
    private void startEditStepFragment() {
        long currentStepId = mParticipation.currentStep.id;
        for (Step step : mProgramDetails.steps) {
            if (step.id == currentStepId) {
                ProgramStepFragment fragment = ProgramStepFragment.newInstance(getArguments(), step, mParticipation);
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();
                break;
            }
        }

    }

    /**
     * Sends the whole bundle program to be advanced. On success the returned participation
     * replaces the old one, and the state is derived again before deciding whether to open the
     * step.
     */
    private void sendNextStepRequest() {
        startProgress();
        getSpiceManager().execute(new ProgramNextStepRequest(getActivity(),
                        getGadgetId(), mBundleProgram, null),
                new AppSpiceManager.ErrorRequestListener<Participation>() {
                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        stopProgress(false);
                        if (errorResponse != null && errorResponse.error != null) {
                            Toaster.showError(getActivity(), errorResponse.error.message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(Participation participation) {
                        stopProgress(false);
                        mParticipation = participation;
                        // Storing the new id makes showStepsFragment work after the user's first
                        // step, when the bundle program had no participation yet.
                        mBundleProgram.participationId = participation.id;
                        processParticipationData();

                        // This reads the state just derived by processParticipationData, so a
                        // request that completes the program shows the finished label and dialog
                        // instead of a step editor.
                        if (mProgramState != ProgramState.FINISHED) {
                            startEditStepFragment();
                        }
                    }

                    @Override
                    public void onNoNetwork() {
                        stopProgress(false);
                    }
                });
    }

    /**
     * Offers the gadget attached to the program when the program is finished. Without loaded
     * details or an attached gadget id, no dialog appears.
     */
    private void showNewGadgetDialog() {
        if (mProgramDetails == null || mProgramDetails.attachedGadgetId == null) {
            return;
        }

        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.button_continue_program, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openNewGadget();
                    }
                })
                .setNegativeButton(R.string.cancel_program, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setMessage(R.string.program_new_gadget_available)
                .create().show();
    }

    /**
     * Looks the attached gadget up in the local Realm by id and passes its key and id to the
     * activity. This happens only when the gadget is stored locally and the activity implements
     * OnGadgetFragmentInteractionListener; otherwise the tap has no effect.
     */
    private void openNewGadget() {
        long gadgetId = mProgramDetails.attachedGadgetId;

        RealmGadget gadget = getRealm().where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        if (gadget == null) {
            return;
        }

        String gadgetKey = gadget.getKey();
        if (getActivity() instanceof OnGadgetFragmentInteractionListener) {
            OnGadgetFragmentInteractionListener activity = (OnGadgetFragmentInteractionListener) getActivity();
            activity.onNewGadgetSelected(gadgetKey, gadgetId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mClock.startClock();
    }

    @Override
    public void onStop() {
        super.onStop();
        mClock.stopClock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nextStepAvailabilityHandler != null) {
            // Drops a pending availability check so it cannot run after the fragment is destroyed.
            nextStepAvailabilityHandler.removeCallbacks(nextStepAvailabilityRunnable);
        }
    }

    /**
     * Chosen by processParticipationData and read by nextStep and by the next-step request
     * callback. It is null until the first call of processParticipationData.
     */
    private enum ProgramState {
        /**
         * The program is not started yet by user
         */
        NOT_STARTED,
        /**
         * The program is in progress and the current step isn't completed yet
         */
        IN_PROGRESS,
        /**
         * The current step is completed and the user may start another step
         */
        NEXT_STEP_AVAILABLE,
        /**
         * The program is finished
         */
        FINISHED
    }
}
