/*
 * Robolectric tests that drive CallbackForwarder, TargetCallbacks and the task runnables with real
 * activities, views, a recording Canvas and billing objects. Each test checks what a given kind
 * returns, records or calls back. Activities are only built, not set up, unless a test needs their
 * views or billing client.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.util.Pair;

import androidx.window.embedding.CallbackForwarder;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.TargetCallbacks;

import com.android.billingclient.api.*;
import com.example.search.SearchActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.ho;
import com.ironsource.qd;
import com.torrovex.ad.billing.PrimeActivity;

import java.util.*;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;


@RunWith(RobolectricTestRunner.class)
public class StandInCallbacksTest {
    /**
     * Built without setup, so no lifecycle callback runs. It supplies a component name and a
     * Context for the views.
     */
    private final Activity search = Robolectric.buildActivity(SearchActivity.class).get();

    @Test
    public void runsSplitTransportCanvasAccessibilityAndAdHooks() {
        Activity prime = Robolectric.buildActivity(PrimeActivity.class).get();
        // The pair rule links the search screen's component to the prime screen's component.
        SplitPairRule rule = new SplitPairRule(search.getComponentName(), prime.getComponentName());
        // Kind 0 on a placeholder rule matches the prime activity itself. Kind 1 on the pair rule
        // matches the search and prime pair.
        assertTrue(new CallbackForwarder(new SplitPlaceholderRule(prime.getComponentName()), 0).test(prime));
        assertTrue(new CallbackForwarder(rule, 1).test(Pair.create(search, prime)));
        // TargetCallbacks matches a pair made of the search activity and an intent aimed at
        // PrimeActivity.
        assertTrue(new TargetCallbacks(rule).test(Pair.create(search, new Intent(search, PrimeActivity.class))));

        ClientHealthMetricsStore store = new ClientHealthMetricsStore();
        store.metrics.add("dropped");
        // Kind 2 on the metrics store returns the store's metrics list, the one holding dropped.
        assertEquals(store.metrics, new CallbackForwarder(store, 2).execute());
        Uploader uploader = new Uploader();
        // Kind 0 on the uploader runs exactly one upload.
        new CallbackForwarder(uploader, 0).execute();
        assertEquals(1, uploader.uploads);

        List<Rect> clips = new ArrayList<>();
        // Records every clipRect call as a Rect, so the test sees the bounds each view clips to.
        Canvas canvas = new Canvas() {
            @Override
            public boolean clipRect(int left, int top, int right, int bottom) {
                return clips.add(new Rect(left, top, right, bottom));
            }
        };
        MaskableFrameLayout mask = new MaskableFrameLayout(search);
        mask.layout(0, 0, 10, 20);
        // Both views clip to their full laid-out bounds, 10 by 20 and then 5 by 5, in call order.
        new CallbackForwarder(mask, 0).run(canvas);
        NavigationView navigation = new NavigationView(search);
        navigation.layout(0, 0, 5, 5);
        new TargetCallbacks(navigation).run(canvas);
        assertEquals(List.of(new Rect(0, 0, 10, 20), new Rect(0, 0, 5, 5)), clips);
        BottomSheetDragHandleView handle = new BottomSheetDragHandleView(search);
        // perform must both report success and leave the handle activated.
        assertTrue(new CallbackForwarder(handle, 0).perform(handle, null) && handle.isActivated());

        qd qd = new qd();
        ho ho = new ho();
        // The object a returns carries the very instance it was built with, checked by identity.
        assertSame(qd, new CallbackForwarder(qd, 0).a(null, null).handler);
        assertSame(ho, new TargetCallbacks(ho).a(null, null).handler);
    }

    @Test
    public void answersNotSupportedWhenBillingCannotServe() {
        com.android.billingclient.api.a_2 client = new com.android.billingclient.api.a_2();
        List<Object> answers = new ArrayList<>();
        // Each of the three kind 1 runnables answers through its callback and logs one entry on
        // the client.
        new ActionRunnable(1, client, (p_2) (r, list) -> answers.add(list)).run();
        new DispatchRunnable(1, client, (x_2) (r, value) -> answers.add(value)).run();
        new WallpaperRunnable(1, client, (r_2) (r, details) -> answers.add(details)).run();
        for (int i = 0; i < 3; i++) {
            g0_2 entry = (g0_2) client.log.get(i);
            // Reason and type are folded into one number. For i = 1, the expected 2408 means
            // reason 24 and type 8.
            assertEquals(24 * 100 + 7 + i, entry.reason * 100 + entry.type);
            // All three entries carry the same i0_2.m result.
            assertSame(i0_2.m, entry.result);
        }
        // The three answers, in order, are an empty list, null and an empty list.
        assertEquals(new ArrayList<>(), answers.get(0));
        assertNull(answers.get(1));
        assertTrue(((List) answers.get(2)).isEmpty());
    }

    @Test
    public void deliversPurchaseUpdatesToTheListenerOnly() {
        // Set up fully, so its billing client and views exist.
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        new ListenerRunnable(1, prime.billingClient, new i_2(6, "Purchase failed")).run();
        // The toast is posted to the main looper, so it appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        // With a client not tied to the activity, exactly one line is logged under BillingClient.
        new ListenerRunnable(1, new com.android.billingclient.api.a_2(), new i_2(6, "lost")).run();
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());
    }

    @Test
    public void cancelsOnlyATaskStillInFlight() {
        List<String> fallbacks = new ArrayList<>();
        // slow is never run, so it stays in flight; done has already completed.
        FutureTask<Object> slow = new FutureTask<>(() -> null);
        FutureTask<Object> done = new FutureTask<>(() -> null);
        done.run();
        // slow is passed twice, so the second kind 2 run meets a task that is already cancelled.
        for (FutureTask<Object> task : List.of(slow, slow, done)) {
            new ActionRunnable(2, task, (Runnable) () -> fallbacks.add("run")).run();
        }
        // Cancelling a completed FutureTask leaves it not cancelled. Across all three runs the
        // fallback runs exactly once.
        assertTrue(slow.isCancelled() && !done.isCancelled());
        assertEquals(1, fallbacks.size());
    }
}
