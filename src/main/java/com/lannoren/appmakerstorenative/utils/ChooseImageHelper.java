/*
 * Lets a Fragment or Activity ask the user for an image, either a new camera photo or one picked
 * from the gallery, and returns its file path as a string. selectImage shows the choice dialog,
 * and each choice first checks its runtime permissions. If a permission is missing it is requested
 * under the same request code, and a grant forwarded to onRequestPermissionsResult retries the
 * action. The host must also forward onActivityResult, on this same instance, because the camera
 * path is kept in a field between launching the camera and reading its result.
 */
package com.lannoren.appmakerstorenative.utils;

import android.Manifest.permission;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.lannoren.appmakerstorenative.R;

import java.io.File;
import java.io.IOException;

public class ChooseImageHelper {
    public static final int REQUEST_CAMERA = 111;
    public static final int REQUEST_GALLERY = 112;
    public static final String TAG = "ChooseImageHelper";
    /**
     * FileProvider builds the photo's content URI under this authority on Lollipop and newer, so a
     * provider with this authority must be declared for the app.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.lannoren.appRadioTrassa.fileprovider";
    public static final String JPG = ".jpg";
    /**
     * The three MENU_ indexes are positions in the take_image_helper string array shown by the
     * dialog, so that array must list photo, gallery and cancel in this order.
     */
    private static final int MENU_PHOTO = 0;
    private static final int MENU_GALLERY = 1;
    private static final int MENU_CANCEL = 2;
    private Activity mActivity;
    private String mImageUrl;
    /**
     * Stays null when the helper is built from an Activity; when set, permission requests and
     * activity launches go through the fragment so their results reach its callbacks.
     */
    private Fragment mFragment;

    public ChooseImageHelper(@NonNull Fragment fragment) {
        mFragment = fragment;
        // getActivity returns null for a detached fragment, and then selectImage does nothing and
        // onActivityResult returns null.
        mActivity = fragment.getActivity();
    }

    public ChooseImageHelper(@NonNull Activity activity) {
        mActivity = activity;
    }

    public void selectImage() {
        if (mActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mActivity.getResources().getString(R.string.select_file));
            builder.setItems(mActivity.getResources().getStringArray(R.array.take_image_helper), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case MENU_PHOTO:
                            makePhoto();
                            break;
                        case MENU_GALLERY:
                            chooseFromGallery();
                            break;
                        case MENU_CANCEL:
                            dialog.dismiss();
                            break;
                        default:
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Routing through the fragment when one exists makes the result arrive in that fragment's
     * onRequestPermissionsResult rather than only the activity's.
     */
    private void requestPermissions(@NonNull String[] permissions, int requestCode) {
        if (mFragment != null) {
            mFragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        }
    }

    private void chooseFromGallery() {
        // If the permission is missing, only the request is sent; the picker opens later, when
        // onRequestPermissionsResult sees the grant and calls this again.
        if (!PermissionUtils.hasPermission(mActivity, permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{
                    permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GALLERY);
        } else {
            openStartActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        }
    }

    private void makePhoto() {
        // Both permissions are requested even if only one is missing; their order here fixes the
        // grantResults indexes read in onRequestPermissionsResult.
        if (!PermissionUtils.hasPermission(mActivity, permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils.hasPermission(mActivity, permission.CAMERA)) {
            requestPermissions(new String[]{
                    permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA}, REQUEST_CAMERA);
        } else {

            File tempFile;
            Intent intent;
            Uri tempUri;
            try {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With no camera app to handle the intent, no temp file is made and nothing is
                // launched.
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    File path = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // The prefix is the current time in milliseconds; createTempFile adds
                    // characters to keep the name unique within the app's external pictures
                    // folder.
                    tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ChooseImageHelper.JPG, path);
                    // Saved before launching because the camera writes the image to EXTRA_OUTPUT,
                    // and this path is what onActivityResult returns.
                    mImageUrl = tempFile.getAbsolutePath();
                    tempUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(mActivity, FILE_PROVIDER_AUTHORITY, tempFile) : Uri.fromFile(tempFile));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    openStartActivityForResult(intent, REQUEST_CAMERA);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mActivity == null || grantResults.length <= 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Index 0 is storage and index 1 is camera, matching the request array; both must
                // be granted before retrying.
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    makePhoto();
                }
                break;
            case REQUEST_GALLERY:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery();
                }
                break;
        }
    }

    private void openStartActivityForResult(@NonNull Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Returns null for any other request code or when nothing can be resolved.
     */
    public String onActivityResult(int requestCode, Intent data) {
        if (mActivity == null) {
            return null;
        }
        String result = null;
        Cursor cursor = null;
        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    Log.d(TAG, "image url: " + mImageUrl);
                    if (data == null) {
                        Log.d(TAG, "intent is null");
                    } else if (data.getExtras() == null) {
                        Log.d(TAG, "intent extras is null");
                    } else {
                        Log.d(TAG, "intent: " + data.getExtras().toString());
                    }
                    // The saved temp path wins; the string "data" extra is used only when no path
                    // was stored.
                    if (mImageUrl != null) {
                        result = mImageUrl;
                    } else if (data != null && data.getExtras() != null) {
                        result = data.getExtras().getString("data");
                    }
                    break;
                case REQUEST_GALLERY:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // Looks up the file path in the MediaStore DATA column; if the query
                        // returns no row, the URI's own path is used instead.
                        final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = mActivity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            result = cursor.getString(columnIndex);
                        } else {
                            result = selectedImage.getPath();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure is printed, and the result assigned so far, possibly null, is returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
