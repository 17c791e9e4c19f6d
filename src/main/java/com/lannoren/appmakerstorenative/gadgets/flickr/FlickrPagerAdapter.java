/*
 * Pages of full-size Flickr images for a ViewPager, one ImageView per position, loaded by Glide
 * from urlImage. The title view and progress bar are shared by all pages. The constructor hides
 * the title and shows the progress bar, the first image to finish loading reveals the title and
 * hides the bar, and setPrimaryItem sets the title text for the current page. A long press offers
 * to save the shown bitmap to the gallery under that title.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.CapturePhotoUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.List;

public class FlickrPagerAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<FlickrItem> flickrItemList;
    /**
     * Item of the page last made primary; only setPrimaryItem sets it.
     */
    private FlickrItem flickrItem;
    private TextView tvTitle;
    private ProgressBar progressBar;

    public FlickrPagerAdapter(Activity mActivity, List<FlickrItem> flickrItemList, TextView tvTitle, ProgressBar progressBar) {
        this.mActivity = mActivity;
        this.flickrItemList = flickrItemList;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.tvTitle.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh ImageView on each call, adds it to the container and returns it as the page
     * key. isViewFromObject compares that key by identity, and destroyItem removes it.
     */
    @Override
    public Object instantiateItem (ViewGroup container, final int position) {

        final ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);

        Glide.with(mActivity)

                .load(flickrItemList.get(position).getUrlImage())
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // Super runs first so the drawable lands in the ImageView. Once any page
                        // loads, even an off-screen neighbour, the progress bar stays gone for
                        // later pages, since nothing shows it again.
                        super.onResourceReady(resource, animation);
                        tvTitle.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new AlertDialog.Builder(mActivity)
                        .setTitle(mActivity.getString(R.string.save_image))
                        .setMessage(mActivity.getString(R.string.save_image_to_gallery))
                        .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }})
                        .setPositiveButton(mActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Only a loaded still image is saved; an animated or still-loading
                                // drawable is skipped.
                                if (!(imageView.getDrawable() instanceof GlideBitmapDrawable)) {
                                    return;
                                }
                                Bitmap bitmap = ((GlideBitmapDrawable) imageView.getDrawable()).getBitmap();
                                // The gallery entry takes tvTitle's current text, which is the
                                // primary page's title; a null result from insertImage shows no
                                // message.
                                if (CapturePhotoUtils.insertImage(mActivity.getContentResolver(), bitmap, tvTitle.getText().toString(), null) != null) {
                                    Toaster.showShort(mActivity, mActivity.getString(R.string.the_image_is_saved));
                                }

                            }
                        })
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object imageView) {
        container.removeView((View) imageView);
    }

    @Override
    public int getCount() {
        return flickrItemList.size();
    }

    /**
     * ViewPager calls this with the page it settles on, so the shared title follows swipes.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        flickrItem = flickrItemList.get(position);
        tvTitle.setText(flickrItem.getTitle());
    }

    @Override
    public boolean isViewFromObject(View view, Object image) {
        return view == ((View) image);
    }

}
