// Stand-in for the Play Billing client (Google-hosted, not served here): never connects and so never reports a purchase;
// it keeps the log entries it is given and the purchases listener that is set on it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> log = new ArrayList<>();
    public final Listeners d = new Listeners();

    public void k(Object entry) {
        log.add(entry);
    }

    public static final class Listeners {
        /** The purchases listener, a billing.PurchaseHandler, or null. */
        public Object c;
    }
}
