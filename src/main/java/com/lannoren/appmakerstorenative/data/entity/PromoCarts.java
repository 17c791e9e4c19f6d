/*
 * Gson wrapper for the promo carts answer; getCarts returns the parsed list, or null if the JSON
 * had no "carts".
 */
package com.lannoren.appmakerstorenative.data.entity;

import java.util.List;

/**
 * The session's carts of every shop that the promo gadget shows.
 */
public class PromoCarts {

    private List<TakeAwayOrder> carts;

    public List<TakeAwayOrder> getCarts() {
        return carts;
    }
}
