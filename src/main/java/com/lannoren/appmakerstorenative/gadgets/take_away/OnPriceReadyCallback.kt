/*
 * Single-method callback carrying a nullable Float.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

/**
 * Receives the price typed into EditCustomPriceDialog; null when the text did not parse as a
 * number.
 */
interface OnPriceReadyCallback {
    fun onPriceReady(price: Float?)
}
