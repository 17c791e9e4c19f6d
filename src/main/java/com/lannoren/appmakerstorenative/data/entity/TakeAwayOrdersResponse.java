/*
 * Gson wrapper of the orders answer; orders is null when the JSON has none.
 */
package com.lannoren.appmakerstorenative.data.entity;

import java.util.List;

/**
 * The user's orders of one period.
 */
public class TakeAwayOrdersResponse {

    public List<TakeAwayOrder> orders;
}
