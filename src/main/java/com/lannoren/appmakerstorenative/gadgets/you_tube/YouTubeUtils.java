package com.lannoren.appmakerstorenative.gadgets.you_tube;

import java.util.Locale;

public class YouTubeUtils {

    public static String makeHqThumbnailUrl(String videoKey) {
        // The system property "ams.youtube.image.domain" points the thumbnails at another host.
        return String.format(Locale.US, "%s/vi/%s/hqdefault.jpg", System.getProperty("ams.youtube.image.domain", "http://img.youtube.com"), videoKey);
    }
}
