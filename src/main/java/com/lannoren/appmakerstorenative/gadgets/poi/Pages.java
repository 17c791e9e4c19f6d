/*
 * An enum whose lookup turns free text into one of its constants, falling back to the last one.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

/**
 * What a point's notification opens, by the point's push_page text (e.g. "call_phone"); any other
 * text opens its description.
 */
public enum Pages {
    CALL_PHONE,
    SMS_PHONE,
    EMAIL,
    FACEBOOK_URL,
    YOUTUBE_URL,
    QR_IMAGE,
    DESCRIPTION;

    /**
     * The match ignores case, so "Call_Phone" gives CALL_PHONE; null or unmatched text, e.g.
     * "map", gives DESCRIPTION.
     */
    public static Pages getPageByText(String text) {
        for (Pages page : values()) {
            if (page.name().equalsIgnoreCase(text)) {
                return page;
            }
        }
        return DESCRIPTION;
    }
}
