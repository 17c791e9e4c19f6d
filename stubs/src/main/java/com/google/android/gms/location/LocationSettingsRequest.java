// Stand-in for Play services' LocationSettingsRequest.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    /**
     * Ignores its arguments, unlike Play services' builder, which keeps them.
     */
    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
