/*
 * Overrides only the thread count of ApiSpiceService and keeps every other setting of the parent
 * service.
 */
package com.lannoren.appmakerstorenative.data.network;

/**
 * Service variant that runs its requests one at a time, so cart changes reach the server in the
 * order they were made.
 */
public class ApiSpiceSingleThreadService extends ApiSpiceService {

    @Override
    public int getThreadCount() {
        return 1;
    }
}
