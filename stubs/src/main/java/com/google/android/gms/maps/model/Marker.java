// Stand-in for Play services maps' Marker: a marker a GoogleMap keeps, with the values of its MarkerOptions.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;
    private List<Marker> owner;

    /**
     * The options' icon is not kept here, while the real marker is drawn with it.
     */
    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    /** Called by the map that keeps this marker. */
    public void setOwner(List<Marker> owner) {
        this.owner = owner;
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (owner != null) owner.remove(this);
        owner = null;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
