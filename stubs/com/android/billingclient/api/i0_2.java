// Stand-in for Play Billing's table of fixed results (Google-hosted, not served here).
package com.android.billingclient.api;

public final class i0_2 {
    /** The service cannot serve the call: FEATURE_NOT_SUPPORTED. */
    public static final i_2 m = new i_2(-2, "Feature not supported");

    private i0_2() {
    }
}
