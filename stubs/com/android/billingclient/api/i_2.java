// Stand-in for Play Billing's result type (Google-hosted, not served here): a response code and a debug message.
package com.android.billingclient.api;

public final class i_2 {
    public final int responseCode;
    public final String debugMessage;

    public i_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
