/*
 * Shows the prime plan layout, keeps the yearly price view, and stores itself in
 * billingClient.d.c. Response code 0 shows nothing, and any other code shows the debug message in
 * a short toast.
 */
package com.torrovex.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.i_2;
import com.launcher.oreo.R;

import java.util.List;

import billing.PurchaseHandler;

/**
 * Offers the prime plan. The billing client runs new ActionRunnable(6, price, this) once it knows
 * the yearly price, and reports purchase updates here.
 */
public class PrimeActivity extends Activity implements PurchaseHandler {
    public TextView yearlyPriceView;
    public final a_2 billingClient = new a_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_s20);
        yearlyPriceView = findViewById(R.id.yearly_price);
        // This is set after the view lookup, so yearlyPriceView already exists before anything can
        // call back.
        billingClient.d.c = this;
    }

    /** A failed update is shown to the user; the plan stays unpaid until a purchase arrives. */
    @Override
    public void onPurchasesResult(i_2 result, List purchases) {
        // Only a non-zero code is shown; the purchases list is not read here.
        if (result.responseCode != 0) {
            Toast.makeText(this, result.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
