package com.lannoren.appmakerstorenative.gadgets.you_tube;

import java.util.Locale;

public class YouTubeUtils {

    public static String makeHqThumbnailUrl(String videoKey) {
        return String.format(Locale.US, "http://img.youtube.com/vi/%s/hqdefault.jpg", videoKey);
    }
}
