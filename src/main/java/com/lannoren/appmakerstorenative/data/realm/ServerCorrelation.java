/*
 * Turns the issuance time of a stamp the server has just returned into a device-to-server clock
 * offset. The offset is kept as a single Realm row with a fixed primary key, and getInMillis reads
 * it back from any Realm instance.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for the offset between the device clock and the server clock, in milliseconds
 * (device minus server). One row is kept, so every insertOrUpdate replaces it.
 */
public class ServerCorrelation extends RealmObject {

    private static final long SINGLE_ROW_ID = 1;

    @PrimaryKey
    private long id;

    private long correlationMillis;

    public ServerCorrelation() {
    }

    /**
     * Builds the offset from a stamp the server has just issued: its last issuance time is the
     * server's time of the request that the device started at timeMillis. Returns null when the
     * stamp is missing or has no issuance.
     */
    public static ServerCorrelation create(RealmStampItem serverStamp, long timeMillis) {
        if (serverStamp == null || serverStamp.getIssuances() == null || serverStamp.getLastUpdateSec() == 0) {
            return null;
        }
        ServerCorrelation correlation = new ServerCorrelation();
        correlation.id = SINGLE_ROW_ID;
        // Example: the request started at 1,000,000 ms on the device and the stamp's last update
        // is 990,000 ms, so the offset is 10,000 ms. Subtracting the offset from a device time
        // gives the server's time.
        correlation.correlationMillis = timeMillis - serverStamp.getLastUpdateMillis();
        return correlation;
    }

    /**
     * The stored offset, or 0 when none is stored yet.
     */
    public static long getInMillis(Realm realm) {
        ServerCorrelation correlation = realm.where(ServerCorrelation.class).findFirst();
        return correlation != null ? correlation.correlationMillis : 0;
    }
}
