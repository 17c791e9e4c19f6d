package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrResponsePhotoset;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrResponseRss;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Retrofit 1 interface for Flickr. Both calls are asynchronous: the callback runs on the main
 * thread. The feed is read as RSS XML, the photoset through the REST API as JSON.
 */
public interface FlickerApi {

    /**
     * Public photo feed of one user, e.g. format "rss_200".
     */
    @GET("/services/feeds/photos_public.gne")
    void getFlickerItemsByRSS(@Query("id") String userId,
                              @Query("lang") String lang,
                              @Query("format") String format,
                              Callback<FlickrResponseRss> callback);

    /**
     * Photos of one photoset, with the owner's name.
     */
    @GET("/services/rest/?method=flickr.photosets.getPhotos&extras=owner_name&format=json&nojsoncallback=1")
    void getFlickerItemsByPhotoset(@Query("api_key") String apiKey,
                                   @Query("photoset_id") String photosetId,
                                   Callback<FlickrResponsePhotoset> callback);
}
