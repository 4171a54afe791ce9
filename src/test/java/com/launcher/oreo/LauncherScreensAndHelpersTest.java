/*
 * Robolectric tests that reach the launcher's screens and helpers the way the app does. They
 * launch activities, click views, feed activity results, and run posted or queued tasks. They then
 * check broadcasts, toasts, preferences, files and view state. The main looper's clock is advanced
 * by hand through idleFor. png() and await() come from the static import of
 * WallpaperThemeGalleryTest.
 */
package com.launcher.oreo;

import static com.launcher.oreo.wallpaper.WallpaperThemeGalleryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.OverScroller;

import androidx.window.embedding.CallbackForwarder;

import com.android.billingclient.api.ScreenHolder;
import com.da.config.activity.AppRecommendActivity;
import com.example.feedback_client.MainActivity;
import com.example.search.SearchActivity;
import com.launcher.editlib.EditInfoActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.material.widget.DelayedClickListener;
import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView;
import com.weather.widget.LiuDigtalClock;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.IntConsumer;
import java.util.zip.*;

import app.task.*;
import decode.*;
import dispatch.*;
import drawable.AnimatedDrawable;
import events.EventDispatcher;
import feedback.FeedbackHandler;
import holder.ContextHolder;
import library.MissingLibraryException;
import model.ShortcutInfo;
import overscroll.*;
import state.*;

/** The launcher's screens and helpers, each from where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensAndHelpersTest {
    /**
     * The application under test. Its package manager, preferences, files and cache dirs back
     * every check below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void searchedAppSentOrLocatedAndHotWordsShown() {
        // Two launchable apps of one package are registered, so the search has both a match and a
        // non-match.
        for (String label : new String[] {"Chess", "Mail"}) {
            ResolveInfo launchable = new ResolveInfo();
            launchable.nonLocalizedLabel = label;
            launchable.activityInfo = new ActivityInfo();
            launchable.activityInfo.packageName = "com.game";
            launchable.activityInfo.name = "com.game." + label;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launchable);
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.queryEdit.setText("hES");
        // hES matches only Chess, whose label contains hes in another letter case; Mail contains
        // no such run.
        assertEquals(1, search.resultsList.getCount());
        // Clicks the one result, then picks the dialog item at the given index: 0 sends to the
        // desktop and 1 locates the app.
        IntConsumer choose = action -> {
            search.resultsList.performItemClick(null, 0, 0);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        };
        choose.accept(0);
        ComponentName game = new ComponentName("com.game", "com.game.Chess");
        // Built on the same component as the result, for the library loader's action below.
        ShortcutInfo gameShortcut = new ShortcutInfo(new Intent().setComponent(game));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.launcher.oreo.ACTION_SEND_TO_DESKTOP", sent.get(0).getAction());
        // For sending, the component travels in its string form.
        assertEquals(game.toString(), sent.get(0).getStringExtra("componentName"));
        assertEquals("Sent to desktop", ShadowToast.getTextOfLatestToast());
        // Action 103 adds a toast both for a shortcut with an empty intent and through the library
        // loader. That brings the count to 3, with no further broadcast.
        search.onResultAction(new ShortcutInfo(new Intent()), 103);
        new NativeLibraryLoader(new ContextHolder(app), gameShortcut, app).onActionClick(103);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(1, sent.size());
        choose.accept(1);
        // Locating sends the ComponentName itself as a parcelable extra, and closes the search
        // screen.
        assertEquals("com.launcher.oreo.ACTION_PISITIONING", sent.get(1).getAction());
        assertEquals(game, sent.get(1).getParcelableExtra("componentName"));
        assertTrue(search.isFinishing());
        search.queryEdit.setText("");
        // An empty query leaves no results.
        assertEquals(0, search.resultsList.getCount());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Empty hot words store no time at all.
        search.hotWordsCallback.back("");
        assertFalse(prefs.contains("hotwords_time"));
        search.hotWordsCallback.back("weather, news");
        // Nonempty words are stored with a time of the form yyyy-MM-dd HH:mm:ss and shown in the
        // hot words view.
        assertTrue(prefs.getString("hotwords_time", "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("weather, news", search.hotWordsView.getText().toString());
    }

    @Test
    public void feedbackSentListedAndLoadedFromTheHistory() throws Exception {
        MainActivity feedback = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences cache = feedback.getSharedPreferences("feedback", 0);
        // A PNG written into the files dir gives the picker a real file Uri to return.
        Uri shot = Uri.fromFile(Files.write(new File(app.getFilesDir(), "shot.png").toPath(), png()).toFile());
        feedback.addImageButton.performClick();
        // The button starts the picker for a result. Feeding back RESULT_OK with the file Uri is
        // what fills the image label and preview.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        assertEquals("shot.png", feedback.imageLabel.getText().toString());
        assertEquals(30, feedback.imagePreview.getDrawable().getIntrinsicHeight());
        feedback.contentEdit.setText("Icons vanish");
        feedback.findViewById(R.id.feedback_send).performClick();
        // Sending finishes off the main thread, so the test polls until the list fills.
        await(() -> !feedback.items.isEmpty());
        assertEquals("Thanks, your feedback was sent", ShadowToast.getTextOfLatestToast());
        assertEquals("Icons vanish", feedback.adapter.getItem(0).content);
        assertEquals("", feedback.contentEdit.getText().toString());
        // A successful send leaves an empty draft in the feedback preferences.
        assertEquals("", cache.getString("content_cache", null));
        // A second screen reloads the history, which also kept the attached image's file name.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !again.items.isEmpty());
        assertEquals("Icons vanish", again.adapter.getItem(0).content);
        assertTrue(again.server.history().contains("shot.png"));

        File store = new File(app.getFilesDir(), "feedback.json");
        // Replacing the history file with a directory makes the next save fail.
        assertTrue(store.delete() && store.mkdir());
        again.contentEdit.setText("Slow start");
        again.findViewById(R.id.feedback_send).performClick();
        // A failed send keeps the text as the draft, and a newly launched screen restores it into
        // the edit box.
        await(() -> "Slow start".equals(cache.getString("content_cache", null)));
        assertEquals("Feedback could not be sent", ShadowToast.getTextOfLatestToast());
        assertEquals("Slow start", Robolectric.buildActivity(MainActivity.class).setup().get().contentEdit.getText().toString());
        int[] calls = {0};
        // Every message makes this handler throw the error a closed window gives.
        Handler closedWindow = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                calls[0]++;
                throw new WindowManager.BadTokenException();
            }
        };
        // Both kinds pass the message on at once, with no looper idling. Because the test still
        // passes, neither lets the exception out.
        new FeedbackHandler(0, closedWindow).handleMessage(Message.obtain());
        new FeedbackHandler(1, closedWindow).handleMessage(Message.obtain());
        assertEquals(2, calls[0]);
    }

    @Test
    public void pickedIconGoesToCrop() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.findViewById(R.id.pick_icon).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A cancelled pick starts nothing further.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // A picked image goes straight to the crop action, with the same Uri and an outputX of 48.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(image, crop.getData());
        assertEquals(48, crop.getIntExtra("outputX", 0));
    }

    /**
     * Writes a 4 by 4 PNG into the cache dir under the name the URL ends with. It then launches
     * the recommend screen for that URL and runs the main-looper tasks already due.
     */
    private AppRecommendActivity recommend(String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), name))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AppRecommendActivity.class).putExtra(AppRecommendActivity.EXTRA_RESOURCE_URL, "https://ads.test/media/" + name);
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
        idleFor(0);
        return activity;
    }

    @Test
    public void recommendedMediaShownByFileNameAndOpened() throws IOException {
        // The file name picks the view: a .png name shows a bitmap and a .gif name an animated
        // drawable.
        assertTrue(recommend("a.png").mediaView.imageView.getDrawable() instanceof BitmapDrawable);
        assertTrue(recommend("b.gif").mediaView.imageView.getDrawable() instanceof AnimatedDrawable);
        // The upper-case .PNG name is not treated as an image, so the video view is shown instead.
        AppRecommendActivity video = recommend("c.PNG");
        assertEquals(View.VISIBLE, video.mediaView.videoView.getVisibility());
        video.finish();
        // A kind 3 delivery reaching a screen that has already finished sets no drawable.
        new DispatchRunnable(3, new File(app.getCacheDir(), "a.png"), new ScreenHolder(video)).run();
        assertNull(video.mediaView.imageView.getDrawable());
        // Open starts ACTION_VIEW with the screen's URL. Without the URL extra, nothing starts.
        video.findViewById(R.id.open).performClick();
        Intent open = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://ads.test/media/c.PNG", open.getDataString());
        AppRecommendActivity noUrl = Robolectric.buildActivity(AppRecommendActivity.class).setup().get();
        noUrl.findViewById(R.id.open).performClick();
        assertNull(shadowOf(noUrl).getNextStartedActivity());
    }

    @Test
    public void yearlyPriceShown() {
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        // Kind 6 writes the given price into the yearly plan text.
        new ActionRunnable(6, "$9.99", prime).run();
        assertEquals("Yearly plan: $9.99/year", prime.yearlyPriceView.getText().toString());
    }

    /**
     * Sets the view as the content of a new, fully set-up Activity, so it is attached and can draw
     * and animate.
     */
    private <V extends View> V shown(V view) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward and runs every task due by then; 0 runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void guidePulsesAndTermsAcceptedAfterTheRipple() {
        // From here on, frames come only as the looper clock is advanced.
        ShadowChoreographer.setPaused(true);
        GuideSetDefaultView guide = shown(new GuideSetDefaultView(app));
        LauncherLoadingTermsView terms = shown(new LauncherLoadingTermsView(app));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        terms.agreeButton.performClick();
        // The click alone stores nothing; acceptance waits for the animation.
        assertFalse(prefs.getBoolean(LauncherLoadingTermsView.KEY_TERMS_ACCEPTED, false));
        // A paused choreographer draws one frame a step.
        for (int frame = 0; frame < 20; frame++) {
            // Twenty 16 ms steps advance the clock by 320 ms.
            idleFor(16);
        }
        // The pulse has scaled up, equally on both axes.
        assertTrue(guide.animatedView.getScaleX() > 1f);
        assertEquals(guide.animatedView.getScaleX(), guide.animatedView.getScaleY(), 0f);
        assertTrue(prefs.getBoolean(LauncherLoadingTermsView.KEY_TERMS_ACCEPTED, false));
        // Once the terms are accepted, the terms view is gone.
        assertEquals(View.GONE, terms.getVisibility());
    }

    @Test
    public void weatherShownAndStateCompleted() {
        LiuDigtalClock clock = new LiuDigtalClock(app);
        // Kind 0 forwards the weather text to the clock's weather view.
        new CallbackForwarder(clock, 0).back("Sunny 21°");
        assertEquals("Sunny 21°", clock.weatherView.getText().toString());
        FileDescriptorDecoder detail = new FileDescriptorDecoder();
        detail.pool = "1013";
        detail.decoders = "good";
        // pool prints as pressure and decoders as visibility. rising and humidity stay unset and
        // print as null.
        assertEquals("|pressure:1013|rising:null|visibility:good|humidity:null", detail.toString());
        StateHolder holder = new StateHolder();
        StateOwner owner = new StateOwner();
        // Kinds 8 and 0 both complete their holder by setting state to 1.
        new CallbackForwarder(holder, 8).onComplete();
        new CallbackForwarder(owner, 0).onComplete();
        assertEquals(1, holder.state);
        assertEquals(1, owner.state);
    }

    @Test
    public void swipeEdgeKeepsWithinTheWidth() {
        View page = new View(app);
        // A 300 wide page gives the edge effect its width.
        page.layout(0, 0, 300, 100);
        HorizontalEdgeEffect edge = new HorizontalEdgeEffect(page);
        // Positions past either end are clamped: -450 becomes -300 and 20 becomes 0, and exactly 0
        // counts as the start.
        assertEquals(-300, edge.checkPosition(-450, 7).position);
        assertEquals(0, edge.checkPosition(20, 0).position);
        assertTrue(edge.checkPosition(0, 0).atStart);
        OverScroller scroller = new OverScroller(app);
        // From -40, the scroller ends at 0. From 40, moving toward the width, it ends at -300.
        edge.scrollToZero(scroller, -40, 100);
        assertEquals(0, scroller.getFinalX());
        edge.scrollToWidth(scroller, 40, 100);
        assertEquals(-300, scroller.getFinalX());
        // 301 lies past the 300 width.
        assertTrue(edge.exceedsWidth(301f, 0));
    }

    /**
     * Writes a one-entry zip whose bytes are no real library and makes it the app's source APK.
     * Each call replaces the previous one.
     */
    private void apk(String entry) throws IOException {
        File apk = new File(app.getCacheDir(), "base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write("not an ELF library".getBytes());
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void nativeLibraryExtractedFromTheApkThenLoaded() throws IOException {
        // A null context is rejected before anything is read.
        assertThrows(IllegalArgumentException.class, () -> new NativeLibraryLoader(5).loadLibrary(null));
        // An entry stored only under an ABI the device does not support cannot be found.
        apk("lib/none/libmmkv.so");
        assertThrows(MissingLibraryException.class, () -> new NativeLibraryLoader(5).loadLibrary(app));
        // A leftover file placed beside the target in the app's lib dir.
        File stale = new File(app.getDir("lib", 0), "libmmkv.so.old");
        stale.createNewFile();
        // An entry under the first supported ABI is extracted. Loading its non-library bytes then
        // fails with UnsatisfiedLinkError.
        apk("lib/" + Build.SUPPORTED_ABIS[0] + "/libmmkv.so");
        assertThrows(UnsatisfiedLinkError.class, () -> new NativeLibraryLoader(5).loadLibrary(app));
        File extracted = new File(app.getDir("lib", 0), "libmmkv.so");
        assertEquals("not an ELF library", new String(Files.readAllBytes(extracted.toPath())));
        // Extraction also removed the leftover .old file.
        assertFalse(stale.exists());
    }

    @Test
    public void runnablesStartSafelyCallBackAndCommit() {
        Intent noTask = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test"));
        // The same target, but on a copy with FLAG_ACTIVITY_NEW_TASK added.
        Intent open = new Intent(noTask).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Intent intent : Arrays.asList(noTask, open)) {
            // Each runnable runs kind 0 with both intents. The test then expects exactly four
            // started activities, each equal to open.
            new ActionRunnable(0, app, intent).run();
            new DispatchRunnable(0, app, intent).run();
            new ListenerRunnable(0, app, intent).run();
            new WallpaperRunnable(0, app, intent).run();
        }
        for (int i = 0; i < 4; i++) {
            assertEquals(open, shadowOf(app).getNextStartedActivity());
        }
        LiuDigtalClock clock = new LiuDigtalClock(app);
        // Kind 3 must leave the weather text empty, which shows the given Runnable did not run.
        new ActionRunnable(3, (Runnable) () -> clock.weatherView.setText("ran"), new CallbackForwarder(clock, 0)).run();
        assertEquals("", clock.weatherView.getText().toString());
        SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
        // The editor's pending change is saved when the runnable runs, and reads back at once.
        new ListenerRunnable(prefs.edit().putString("theme", "dark"), "theme", null).run();
        assertEquals("dark", prefs.getString("theme", null));
    }

    @Test
    public void postsAndTasksDeliveredOnceEach() {
        List<Runnable> pending = new ArrayList<>();
        List<Object> got = new ArrayList<>();
        // The executor only queues tasks, so delivery happens when the test runs them.
        EventDispatcher events = new EventDispatcher(pending::add);
        events.post("a", got::add);
        events.post("b", got::add);
        pending.remove(0).run();
        pending.remove(0).run();
        // Queued posts are delivered in post order.
        assertEquals(Arrays.asList("a", "b"), got);
        // Running a DispatchRunnable over this dispatcher throws IllegalStateException.
        assertThrows(IllegalStateException.class, new DispatchRunnable(events)::run);
        got.clear();
        // At most 2 workers, so the 40 dispatches queue just 2 runnables.
        BoundedDispatcher tasks = new BoundedDispatcher(new ExecutorDispatcher(pending::add), 2);
        for (int i = 0; i < 40; i++) {
            int n = i;
            // n = 4 adds -4 and n = 6 adds 6, while n = 5 divides by zero.
            tasks.dispatch(() -> got.add(n / (n - 5))); // task 5 throws
        }
        assertEquals(2, pending.size());
        pending.remove(0).run();
        // Running the first worker alone adds 15 results.
        assertEquals(15, got.size());
        // Drains the queue, including any work queued while draining.
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        // 39 of the 40 tasks add a result. The failing task is logged under ExceptionHandler, and
        // the other tasks still run.
        assertEquals(39, got.size());
        assertTrue(ShadowLog.getLogsForTag("ExceptionHandler").get(0).throwable instanceof ArithmeticException);
    }

    @Test
    public void widgetClickDeliveredOnceAfterADelay() {
        int[] clicks = {0};
        View button = shown(new View(app));
        button.setOnClickListener(new DelayedClickListener(v -> clicks[0]++));
        // Two quick clicks give nothing yet. After 300 ms, exactly one click reaches the delegate.
        button.performClick();
        button.performClick();
        assertEquals(0, clicks[0]);
        idleFor(300);
        assertEquals(1, clicks[0]);
        // With a null delegate, a click throws nothing and adds no count.
        button.setOnClickListener(new DelayedClickListener(null));
        button.performClick();
        idleFor(300);
        assertEquals(1, clicks[0]);
    }
}
