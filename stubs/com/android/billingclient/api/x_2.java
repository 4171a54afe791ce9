// Stand-in for a Play Billing listener (Google-hosted, not served here): a result and one value.
package com.android.billingclient.api;

public interface x_2 {
    void a(i_2 result, Object value);
}
