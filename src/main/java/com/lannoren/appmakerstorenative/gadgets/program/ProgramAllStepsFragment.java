/*
 * Lists a program's steps once the participation has been fetched. onCreateView builds a list with
 * a send button as its footer and starts the participation request. The result feeds the adapter
 * with the program's steps and the stored form results. Step clicks and the send button both do
 * nothing until that result has arrived, because both need the participation.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ProgramParticipationRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramSendFormResultsToUserRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * All steps of a joined program with the state of each (not started, in progress, finished). A
 * step opens its form; "send by email" first shows check boxes on the steps with results, then
 * mails the checked ones to the user.
 */
public class ProgramAllStepsFragment extends BaseRealmGadgetFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String ARG_PARTICIPATION_ID = "participation_id";
    private static final String ARG_PROGRAM = "program";

    private Program mProgram;
    private Participation mParticipation;
    private ProgramStepsAdapter mAdapter;

    /**
     * The caller's arguments are copied into a new bundle, so gadget arguments pass through and
     * the caller's bundle is left unchanged. putLong unboxes participationId, so it must not be
     * null.
     */
    public static ProgramAllStepsFragment newInstance(Bundle args, Long participationId, Program program) {
        Bundle bundle = new Bundle(args);
        bundle.putLong(ARG_PARTICIPATION_ID, participationId);
        bundle.putParcelable(ARG_PROGRAM, program);
        ProgramAllStepsFragment fragment = new ProgramAllStepsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read each time the view is built, because the program arrives only through the
        // arguments.
        mProgram = getArguments().getParcelable(ARG_PROGRAM);
        ListView listView = new ListView(getActivity());
        Button btnSend = new Button(getActivity());
        btnSend.setId(R.id.btnSendOnEmail);
        btnSend.setText(R.string.send_mail);
        btnSend.setOnClickListener(this);
        listView.addFooterView(btnSend);
        mAdapter = new ProgramStepsAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Runs on every view creation, including a return through the back stack, so the list is
        // always rebuilt from a fresh request.
        loadParticipation();
        return listView;
    }

    private void loadParticipation() {
        getSpiceManager().execute(new ProgramParticipationRequest(getActivity(), getGadgetId(),
                getArguments().getLong(ARG_PARTICIPATION_ID)), new BaseErrorRequestListener<Participation>(getActivity()) {
            @Override
            public void onRequestSuccess(Participation result) {
                super.onRequestSuccess(result);
                // The answer can arrive after the fragment has left its activity; in that case it
                // is dropped.
                if (isAdded()) {
                    mParticipation = result;
                    mAdapter.setData(mProgram.steps, result.formResults);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past getCount belong to the footer; e.g. with three steps the footer is
        // position 3 and is ignored.
        if (mParticipation == null || position >= mAdapter.getCount()) {
            return;
        }
        // Replaces this screen in R.id.container and adds the change to the back stack, so Back
        // returns to the step list.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, ProgramStepFragment.newInstance(getArguments(), mAdapter.getItem(position), mParticipation))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onClick(View v) {
        if (mParticipation == null) {
            return;
        }
        // While the check boxes are hidden, this tap only reveals them and sends nothing.
        if (mAdapter.isHideCheckboxes()) {
            mAdapter.setHideCheckboxes(false);
            return;
        }
        // One request is started per checked step, and each success shows its own toast, so two
        // checked steps give two toasts.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final Step step = mAdapter.getItem(i);
            if (step.checked) {
                // No address given: the server mails the signed-in user.
                getSpiceManager().execute(new ProgramSendFormResultsToUserRequest(getActivity(), getGadgetId(),
                        mParticipation.id, step.id, null), new BaseErrorRequestListener<Void>(getActivity()) {
                    @Override
                    public void onRequestSuccess(Void result) {
                        super.onRequestSuccess(result);
                        if (isAdded()) {
                            Toaster.showShort(getActivity(), R.string.data_sent_successfully);
                        }
                    }
                });
            }
        }
        // The check boxes are hidden again as soon as the requests start, whether or not any step
        // was checked or any request succeeds.
        mAdapter.setHideCheckboxes(true);
    }
}
