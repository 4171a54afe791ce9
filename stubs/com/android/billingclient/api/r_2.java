// Stand-in for a Play Billing listener (Google-hosted, not served here): a result and a list of details.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzai;

public interface r_2 {
    void d(i_2 result, zzai details);
}
