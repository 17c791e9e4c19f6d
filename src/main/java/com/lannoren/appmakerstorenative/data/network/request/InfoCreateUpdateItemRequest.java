/*
 * Creates or updates an information item on the server, can upload its photo, and stores the final
 * item in Realm. The constructor used sets the mode: the four-argument one creates, and the
 * five-argument one updates the given item id. The photo goes up in a second multipart call after
 * the item exists, using the id the server returned. If a local copy already exists, its distance
 * value is carried over before that copy is replaced.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.FilenameUtils;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.io.File;

import retrofit.RetrofitError;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class InfoCreateUpdateItemRequest extends RetrofitSpiceRequest<RealmInformationItem, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private JsonObject body;
    private String imagePath;
    private boolean isEdit;
    private Context context;

    private long addedGadgetId;
    private long itemId;

    public InfoCreateUpdateItemRequest(Context context, long addedGadgetId, JsonObject body, String path) {
        super(RealmInformationItem.class, LannorenApi.class);

        this.context = context;
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedGadgetId = addedGadgetId;
        this.body = body;
        imagePath = path;
    }

    /**
     * Edit mode follows from using this constructor alone; itemId is sent as given, even when it
     * is zero or negative.
     */
    public InfoCreateUpdateItemRequest(Context context, long addedGadgetId, JsonObject body, String path, long itemId) {
        this(context, addedGadgetId, body, path);
        this.itemId = itemId;
        isEdit = true;
    }

    @Override
    public RealmInformationItem loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        RealmInformationItem result = isEdit ? getService().updateInformationItem(apiVersion, appUid, addedGadgetId, itemId, body)
                : getService().createInformationItem(apiVersion, appUid, addedGadgetId, body);

        //upload photo if it exists
        if (!TextUtils.isEmpty(imagePath)) {
            MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
            File file = new File(imagePath);

            String extension = FilenameUtils.getExtension(file.getName());
            // When MimeTypeMap has no type for the extension it returns null, which the fallback
            // below turns into image/jpeg for "jpg" and image/png for anything else.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            //fall back to a default image mimeType when the extension is unknown
            mimeType = TextUtils.isEmpty(mimeType) ? "jpg".equals(extension) ? "image/jpeg" : "image/png" : mimeType;

            multipartTypedOutput.addPart("widget_information_data[photo]", new TypedFile(mimeType, file));
            // A failed photo upload is only logged; result keeps the item from the first call, so
            // it is still stored and returned.
            try {
                result = getService().updateInformationItemImage(apiVersion, appUid, addedGadgetId, result.getId(), multipartTypedOutput);
            } catch (RetrofitError e) {
                e.printStackTrace();
            }
        }

        // The gadget id from the request is set on the result so the stored item is tied to its
        // gadget.
        result.setGadgetId(addedGadgetId);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmInformationItem previousRealmInformationItem = realm.where(RealmInformationItem.class).equalTo("id", result.getId()).findFirst();
        if (previousRealmInformationItem != null) {
            // The stored distance is copied onto the result before the old copy is deleted, so the
            // value survives the replacement; a brand-new item keeps whatever distance the
            // response gave it.
            result.setDistance(previousRealmInformationItem.getDistance());
            previousRealmInformationItem.deleteCascade();
        }
        realm.insertOrUpdate(result);
        realm.commitTransaction();
        realm.close();

        return result;
    }

}
