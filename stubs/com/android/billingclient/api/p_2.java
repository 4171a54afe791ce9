// Stand-in for a Play Billing listener (Google-hosted, not served here): a result and a list.
package com.android.billingclient.api;

import java.util.List;

public interface p_2 {
    void e(i_2 result, List list);
}
