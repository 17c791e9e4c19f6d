/*
 * Shows a QR code image from a URL in a dialog without a title. newInstance stores the URL in the
 * arguments, and onCreateView reads it back and starts a Glide load. The listener then puts the
 * loaded drawable, or a fallback icon, into the image view.
 */
package com.lannoren.appmakerstorenative.gadgets.employees;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class EmployeesQrcodeDialogFragment extends DialogFragment {

    public static EmployeesQrcodeDialogFragment newInstance(String qrCode) {
        Bundle args = new Bundle();
        args.putString(ARG_QR_CODE, qrCode);
        EmployeesQrcodeDialogFragment fragment = new EmployeesQrcodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String ARG_QR_CODE = "arg_qr_code";
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_employees_qrcode, container, false);

        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        String imageURL = getArguments().getString(ARG_QR_CODE);

        imageView = (ImageView) view.findViewById(R.id.imageViewEmployeesQrcode);

        // The load targets a size rather than the ImageView, so nothing reaches the screen unless
        // the listener sets it; that is why onException applies the fallback icon itself.
        Glide.with(this)
                .load(imageURL)
                .listener(mRequestListener)
                .error(R.drawable.ic_no_image)
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        return view;
    }

    /**
     * Uses imageView, which onCreateView assigns before the load starts.
     */
    private RequestListener<String, GlideDrawable> mRequestListener = new RequestListener<String, GlideDrawable>() {
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            imageView.setImageResource(R.drawable.ic_no_image);
            // Returning false leaves Glide's own handling of the target in place.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            imageView.setImageDrawable(resource);
            return false;
        }
    };
}
