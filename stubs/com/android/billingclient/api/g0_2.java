// Stand-in for Play Billing's log entry factory (Google-hosted, not served here): an entry is its reason, type and result.
package com.android.billingclient.api;

public final class g0_2 {
    public final int reason;
    public final int type;
    public final i_2 result;

    private g0_2(int reason, int type, i_2 result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }

    public static g0_2 a(int reason, int type, i_2 result) {
        return new g0_2(reason, type, result);
    }
}
