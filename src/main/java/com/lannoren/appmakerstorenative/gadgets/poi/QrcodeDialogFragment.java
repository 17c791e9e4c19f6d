/*
 * Reuses the employees' QR code dialog for points by filling its ARG_QR_CODE argument.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.os.Bundle;

import com.lannoren.appmakerstorenative.gadgets.employees.EmployeesQrcodeDialogFragment;

/**
 * Shows a point's QR code image; the same dialog as the employees' QR code.
 */
public class QrcodeDialogFragment extends EmployeesQrcodeDialogFragment {

    /**
     * The image string travels in the arguments, so it survives the dialog being recreated by the
     * fragment manager.
     */
    public static QrcodeDialogFragment newInstance(String qrImage) {
        Bundle args = new Bundle();
        args.putString(ARG_QR_CODE, qrImage);
        QrcodeDialogFragment fragment = new QrcodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
