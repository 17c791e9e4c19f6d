/*
 * Shows a gadget's list of programs, plus a code entry form for opening a program by code when the
 * gadget settings ask for protection. onCreate reads that protection flag from the stored gadget
 * settings, and onCreateView then uses it to reveal the form. Once the activity exists, the
 * program list is requested. A one-item result opens that program at once; otherwise the rows or
 * an empty-state message are shown. A list tap or a successful code lookup replaces the container
 * with a details fragment built from this fragment's arguments plus the chosen program.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.ProgramDetailsByCodeRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramListRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Acts as its own click listener for the send button and its own item listener for the list, so
 * both inputs arrive in this class's callbacks.
 */
public class ProgramMainFragment extends BaseRealmGadgetFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Argument keys for the program screens; this class writes only PROGRAM_ARG, into the bundle
     * handed to the details fragment.
     */
    public static final String PROGRAM_ARG = "program_arg";
    public static final String PROGRAM_STEP_ARG = "program_step_arg";
    public static final String PROGRAM_FORM_RESULT_ARG = "program_form_result_arg";
    public static final String PROGRAM_PARTICIPATION_ID_ARG = "program_participation_id_arg";
    public static final String PROGRAM_PARTICIPATION_ARG = "program_participation_arg";
    private EditText etCode;
    private Button btnSendCode;
    private ListView lvPrograms;
    private TextView tvAddCodeMessage;
    private ProgramsAdapter programsAdapter;
    /**
     * Stays false when the gadget or its settings are missing; it both reveals the code form and
     * is sent with the list request.
     */
    private boolean isProtectedWithCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because onCreate runs before onCreateView, which decides the code form's
        // visibility from this flag.
        readGadgetSettings();
    }

    private void readGadgetSettings() {
        RealmGadget gadget = getRealmGadget();
        if (gadget != null && gadget.getSettings() != null) {
            isProtectedWithCode = gadget.getSettings().isProtectedWithCode();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_program, container, false);
        etCode = (EditText) rootView.findViewById(R.id.etCode);
        btnSendCode = (Button) rootView.findViewById(R.id.btnSendCode);
        lvPrograms = (ListView) rootView.findViewById(R.id.lvPrograms);
        tvAddCodeMessage = (TextView) rootView.findViewById(R.id.tvAddCodeMessage);
        btnSendCode.setOnClickListener(this);
        programsAdapter = new ProgramsAdapter(getActivity());
        lvPrograms.setAdapter(programsAdapter);
        lvPrograms.setOnItemClickListener(this);
        // The code form is only ever shown here, never hidden, so its default state comes from the
        // layout.
        if (isProtectedWithCode) {
            rootView.findViewById(R.id.llContainer).setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRootSubgadgets();
        setDefaultTitle();
        // Runs after the activity exists because the request is built with getActivity().
        fetchProgramsList();
    }

    private void fetchProgramsList() {
        startProgress();
        getSpiceManager().execute(new ProgramListRequest(getActivity(), getGadgetId(), isProtectedWithCode), new RequestListener<Program.ProgramsList>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // On failure only the progress indicator stops: the list stays as it was and the
                // empty-state message is not shown.
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(Program.ProgramsList programsList) {
                stopProgress(false);
                // A single program is opened directly instead of showing the list
                if (programsList != null && programsList.size() == 1) {
                    // Passing false adds no back-stack entry, so Back does not return to a list
                    // that would hold only this program.
                    openProgramDetailsFragment(programsList.get(0), false);
                } else {
                    setListData(programsList);
                }
            }
        });
    }

    private void setListData(Program.ProgramsList data) {
        // Null and empty results both show the message without touching the adapter, so any rows
        // set earlier remain.
        if (data == null || data.size() == 0) {
            tvAddCodeMessage.setVisibility(View.VISIBLE);
        } else {
            programsAdapter.setData(data);
            tvAddCodeMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSendCode) {
            sendCode();
        }
    }

    private void sendCode() {
        String code = etCode.getText().toString();
        // An empty field sends nothing; the text is not trimmed, so spaces alone still start a
        // request.
        if (!code.isEmpty()) {
            startProgress();
            KeyboardUtil.hide(etCode);
            getSpiceManager().execute(new ProgramDetailsByCodeRequest(getActivity(), getGadgetId(), code), new AppSpiceManager.ErrorRequestListener<Program>() {
                @Override
                public void onRequestFailure(int errorCode, ErrorResponse error) {
                    stopProgress(false);
                    // A toast appears only when the response carries a nested error object;
                    // otherwise the failure only stops the progress indicator.
                    if (error != null && error.error != null) {
                        Toaster.showError(getActivity(), error.error.message);
                    }
                }

                @Override
                public void onRequestSuccess(Program program) {
                    stopProgress(false);
                    openProgramDetailsFragment(program, true);
                }

                @Override
                public void onNoNetwork() {
                    stopProgress(false);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Programs opened from the list get a back-stack entry, so Back returns to the list.
        openProgramDetailsFragment(programsAdapter.getItem(position), true);
    }

    private void openProgramDetailsFragment(Program program, boolean addDetailsFragmentToBackStack) {
        // The details fragment receives this fragment's own arguments bundle with the program
        // added, so every key already in it passes through too.
        Bundle arguments = getArguments();
        arguments.putParcelable(PROGRAM_ARG, program);
        ProgramDetailsFragment detailsFragment = new ProgramDetailsFragment();
        detailsFragment.setArguments(arguments);
        // Replaces whatever sits in R.id.container, which also holds this fragment, so the list
        // leaves the screen.
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.container, detailsFragment);
        if (addDetailsFragmentToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

}
