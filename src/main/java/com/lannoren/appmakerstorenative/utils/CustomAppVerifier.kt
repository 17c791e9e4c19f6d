package com.lannoren.appmakerstorenative.utils

import com.lannoren.appmakerstorenative.BuildConfig

/**
 * Verifier for custom app types.
 *
 * Usage example:
 *
 * if (CustomAppVerifier.isWeGou()) {
 *      ...code
 * }
 */
class CustomAppVerifier {
    companion object {

        /**
         * True only when the build's application id equals this exact string.
         */
        fun isWeGou() = BuildConfig.APPLICATION_ID == "pro.pifagou.appWeGou"
    }
}
