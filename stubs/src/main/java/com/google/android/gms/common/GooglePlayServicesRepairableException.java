// Stand-in for Play services' exception of the same name (thrown by callers' declared APIs, never by the stand-ins).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(int errorCode) {
        super("Google Play services needs repair: " + errorCode);
    }
}
