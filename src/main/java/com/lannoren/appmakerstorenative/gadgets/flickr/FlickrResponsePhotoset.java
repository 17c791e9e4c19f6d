/*
 * Gson model of a photoset answer: the set's owner name and photo list, plus the status string.
 * Gson fills only the keys that are present, so photoset and its photo list stay null when the
 * answer lacks them.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of flickr.photosets.getPhotos in JSON: "stat" is "ok" or "fail".
 */
public class FlickrResponsePhotoset {

    @SerializedName("photoset")
    private Photoset photoset;

    @SerializedName("stat")
    private String status;

    public Photoset getPhotoset() {
        return photoset;
    }

    public String getStatus() {
        return status;
    }

    public static class Photoset {

        /**
         * Read from ownername, and named to match the nickname field of FlickrResponseRss.Item.
         */
        @SerializedName("ownername")
        private String nickname;

        @SerializedName("photo")
        private ArrayList<FlickerPhoto> flickerPhotoArrayList;

        public String getNickname() {
            return nickname;
        }

        public ArrayList<FlickerPhoto> getFlickerPhotoArrayList() {
            return flickerPhotoArrayList;
        }
    }

    /**
     * The parts of a photo's static URL, https://farm{farm}.staticflickr.com/{server}/{id}_{secret}.jpg.
     */
    public static class FlickerPhoto {

        /**
         * All four URL parts are strings, farm included, so they can be joined into a URL with no
         * number conversion.
         */
        private String id;
        private String secret;
        private String server;
        private String farm;
        private String title;

        public String getId() {
            return id;
        }

        public String getSecret() {
            return secret;
        }

        public String getServer() {
            return server;
        }

        public String getFarm() {
            return farm;
        }

        public String getTitle() {
            return title;
        }
    }
}
