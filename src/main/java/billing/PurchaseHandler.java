/*
 * A callback that takes a result object and an untyped list of purchases.
 */
package billing;

import com.android.billingclient.api.i_2;

import java.util.List;

public interface PurchaseHandler {
    void onPurchasesResult(i_2 result, List purchases);
}
