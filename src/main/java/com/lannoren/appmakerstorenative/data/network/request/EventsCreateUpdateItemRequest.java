/*
 * Creates or updates an events item on the server, can upload a photo for it, and mirrors the
 * final item into Realm. The item fields go first as JSON. The photo follows as a separate
 * multipart call keyed by the id the server returned, so that call can only happen after the first
 * one succeeds. The stored copy replaces any earlier record with the same id inside one
 * transaction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.FilenameUtils;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.io.File;

import retrofit.RetrofitError;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class EventsCreateUpdateItemRequest extends RetrofitSpiceRequest<RealmEventsItem, LannorenApi> {

  private String apiVersion;
  private String appUid;
  private JsonObject body;
  private String imagePath;
  private boolean isEdit;

  private long addedGadgetId;
  private long itemId;

  public EventsCreateUpdateItemRequest(Context context, long addedGadgetId, JsonObject body,
      String path, long itemId) {
    super(RealmEventsItem.class, LannorenApi.class);

    apiVersion = context.getString(R.string.api_version);
    appUid = context.getString(R.string.api_key);
    this.addedGadgetId = addedGadgetId;
    this.body = body;
    imagePath = path;
    this.itemId = itemId;
    // Any positive itemId selects update; zero or a negative value creates a new item.
    isEdit = itemId > 0;
  }

  @Override
  public RealmEventsItem loadDataFromNetwork() throws Exception {
    setRetryPolicy(null);

    RealmEventsItem result = isEdit ?
        getService().updateEventsItem(apiVersion, appUid, addedGadgetId, itemId, body)
        : getService().createEventsItem(apiVersion, appUid, addedGadgetId, body);

    //upload photo if it exists
    if (!TextUtils.isEmpty(imagePath)) {
      MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
      File file = new File(imagePath);

      String extension = FilenameUtils.getExtension(file.getName());
      // MimeTypeMap returns null for an extension it does not know; the next statement then maps
      // "jpg" to image/jpeg and any other value, including an empty one, to image/png.
      String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      //fall back to a default image mimeType when the extension is unknown
      mimeType = TextUtils.isEmpty(mimeType) ? "jpg".equals(extension) ? "image/jpeg" : "image/png"
          : mimeType;

      multipartTypedOutput
          .addPart("widget_guestlist_data[photo]", new TypedFile(mimeType, file));
      // A failed photo upload is only logged: result still holds the item from the first call, so
      // that item is stored and returned without the new photo.
      try {
        result =
            getService()
                .updateEventsItemImage(apiVersion, appUid, addedGadgetId, result.getId(),
                    multipartTypedOutput);
      } catch (RetrofitError e) {
        e.printStackTrace();
      }
    }

    // The gadget id is taken from the request and set on the result, so the stored item always
    // carries the gadget it was created under.
    result.setGadgetId(addedGadgetId);
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    RealmEventsItem previousRealmEventsItem = realm.where(RealmEventsItem.class)
        .equalTo("id", result.getId()).findFirst();
    // An existing copy with the same id is removed through deleteCascade before insertOrUpdate,
    // and both steps run inside the transaction opened above.
    if (previousRealmEventsItem != null) {
      previousRealmEventsItem.deleteCascade();
    }
    realm.insertOrUpdate(result);
    realm.commitTransaction();
    realm.close();

    return result;
  }

}
