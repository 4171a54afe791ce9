/*
 * Drives the wallpaper, theme store and gallery screens under Robolectric and checks what each one
 * shows, stores or starts. Slow work is released by completing the future of a blocking content
 * provider or by writing a PNG file, and `await` idles the main looper until a visible result
 * appears. Started activities are read from the shadow application in the order they were started,
 * and `sentComponent` expects the live wallpaper change action. The shadow wallpaper manager,
 * toasts, shared preferences and logs hold the outcomes the assertions read.
 */
package com.launcher.oreo.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.android.wallpaperpicker.*;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.launcher.oreo.R;
import com.launcher.theme.store.*;
import com.launcher.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.launcher.theme.store.livewallpaper.videowallpaper.*;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.task.*;
import crop.LoadRequest;
import helper.AppUtils;
import resource.BitmapSource;
import search.MultiTypeHolder;
import wallpaper.*;

/** The wallpaper, theme store and gallery jobs from their screens. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperThemeGalleryTest {
    private static final String CHANGE = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication system = shadowOf(app);
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /**
     * A 40×30 PNG; several assertions expect its height of 30 when no scaling happens.
     */
    public static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private File pngFile() throws Exception {
        return Files.write(new File(app.getFilesDir(), "wall.png").toPath(), png()).toFile();
    }

    /** Idles the main looper until background work shows its result (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms sleep and one main looper idle, so background threads and
        // posted callbacks can both advance before the final assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ComponentName sentComponent() {
        // Consumes the next started activity, so two calls read two successive launches.
        Intent sent = system.getNextStartedActivity();
        assertEquals(CHANGE, sent.getAction());
        return sent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
    }

    /** Serves its file once the test completes it. */
    public static class Images extends SearchRecentSuggestionsProvider {
        /**
         * Each provider instance has its own future, so the `images` and `stale` authorities are
         * released separately.
         */
        final CompletableFuture<File> file = new CompletableFuture<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // `join` blocks until the test completes the future; a future completed exceptionally
            // makes `join` throw instead of opening.
            return ParcelFileDescriptor.open(file.join(), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void cropScreenShowsProgressOnlyForItsLateCurrentLoadThenSetsItsImage() throws Exception {
        var image = Robolectric.setupContentProvider(Images.class, "images").file;
        var crop = Robolectric.buildActivity(WallpaperCropActivity.class,
                new Intent(null, Uri.parse("content://images/wall.png"))).setup().get();
        var none = Robolectric.setupContentProvider(Images.class, "stale").file;
        var stale = Robolectric.buildActivity(WallpaperCropActivity.class,
                new Intent(null, Uri.parse("content://stale/x"))).setup().get();
        // Replacing the current load request makes the stale screen's own load no longer current,
        // so its late result must not show progress.
        stale.currentLoadRequest = new LoadRequest();
        // After one second only the screen whose load is still current shows the progress view.
        main.idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, crop.progressView.getVisibility());
        assertEquals(View.GONE, stale.progressView.getVisibility());

        image.complete(pngFile());
        // The set button is enabled only once the image has loaded, and the progress view is
        // hidden by then.
        await(crop.setWallpaperButton::isEnabled);
        assertEquals(View.GONE, crop.progressView.getVisibility());
        crop.setWallpaperButton.performClick();
        await(crop::isFinishing);
        // Height 30 shows the system wallpaper got the picture unscaled.
        assertEquals(30, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        assertEquals(app.getString(R.string.wallpaper_applied), ShadowToast.getTextOfLatestToast());
        // The stale screen's load fails, so it finishes with the load failure toast rather than
        // applying anything.
        none.completeExceptionally(new FileNotFoundException());
        await(stale::isFinishing);
        assertEquals(app.getString(R.string.wallpaper_load_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerEnablesSetOnlyForLoadedSourceAndOpensMovedSavedWallpapers() throws Exception {
        // Builds a database file in the cache directory with the current schema version and one
        // saved row, before the picker opens.
        var old = SQLiteDatabase.openOrCreateDatabase(
                new File(app.getCacheDir(), "saved_wallpaper_images.db"), null);
        new WallpaperDatabase(app).onCreate(old);
        old.execSQL("INSERT INTO saved_wallpaper_images (image) VALUES ('a.png')");
        old.setVersion(WallpaperDatabase.version);
        old.close();
        var picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                new Intent(null, Uri.fromFile(pngFile()))).setup().get();
        await(picker.setWallpaperButton::isEnabled);
        // The picker's own database returns the row written into the cache-directory file.
        try (Cursor saved = ((WallpaperDatabase) picker.savedWallpapers.data).getReadableDatabase()
                .rawQuery("SELECT image FROM saved_wallpaper_images", null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("a.png", saved.getString(0));
        }

        picker.setWallpaperButtonEnabled(false);
        var source = new BitmapSource();
        // Load state 1 leaves the button disabled after both runnables; only state 2 enables it.
        source.loadState = 1;
        new ListenerRunnable(4, source, picker).run();
        new ActionRunnable(5, source, picker).run();
        assertFalse(picker.setWallpaperButton.isEnabled());
        source.loadState = 2;
        new ActionRunnable(5, source, picker).run();
        assertTrue(picker.setWallpaperButton.isEnabled());
    }

    @Test
    public void downloadedWaveAndParticleWallpapersAreSavedAndSetOnlyWhenTheFileIsThere() throws Exception {
        new File(KKStoreTabHostActivity.wallpaperDir).mkdirs();
        // Only `sea.png` exists, so `gone.png` below is a missing download.
        new File(KKStoreTabHostActivity.wallpaperDir, "sea.png").createNewFile();
        var prefs = PreferenceManager.getDefaultSharedPreferences(app);
        var task = new ApplyTask(app);
        var item = new WallpaperItem();
        item.fileName = "gone.png";
        task.applyWave(item);
        task.applyParticle(item);
        // A missing file starts no activity for either wallpaper kind.
        assertNull(system.getNextStartedActivity());

        item.fileName = "sea.png";
        item.title = "Sea";
        task.applyWave(item);
        // The wave wallpaper stores the file name and then starts the change action for the wave
        // service.
        assertEquals("sea.png", prefs.getString("wave_image", null));
        assertEquals(new ComponentName(app, XperiaZ01WallpaperServices.class), sentComponent());
        task.applyParticle(item);
        assertEquals("Sea", prefs.getString("particle_title", null));
        assertEquals("sea.png", prefs.getString("particle_file", null));
        assertEquals(new ComponentName(app, ParticleWallpaperServices.class), sentComponent());
    }

    @Test
    public void liveWallpaperRequestsFallBackInTurnAndSwallowFailures() {
        var screen = Robolectric.buildActivity(Activity.class).setup().get();
        var video = Robolectric.setupService(VideoWallpaperService.class);
        // Runnable kind 6 asks to set the video service as live wallpaper.
        new WallpaperRunnable(6, screen, video).run();
        assertEquals(new ComponentName(screen, VideoWallpaperService.class), sentComponent());
        // From here Robolectric only starts activities that resolve, so the repeated request
        // fails; the failure is logged under AppUtils, not thrown.
        system.checkActivities(true);
        new WallpaperRunnable(6, screen, video).run();
        assertEquals(2, ShadowLog.getLogsForTag("AppUtils").size());

        AppUtils.setLiveWallpaper(app, VideoWallpaperService.class);
        // With nothing resolvable, `setLiveWallpaper` starts nothing.
        assertNull(system.getNextStartedActivity());
        String[] actions = {CHANGE, "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", "com.bn.nook.CHANGE_WALLPAPER"};
        // Resolvers are added from the last action to the first, so each round a higher-priority
        // action becomes resolvable and is chosen: nook, then chooser, then the change action.
        for (int i = 2; i >= 0; i--) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(actions[i]), new ResolveInfo());
            AppUtils.setLiveWallpaper(app, VideoWallpaperService.class);
            assertEquals(actions[i], system.getNextStartedActivity().getAction());
        }
    }

    @Test
    public void themeWallpaperIsScaledSetAndPreviewedThenScreenCloses() throws Exception {
        var apply = Robolectric.buildActivity(ThemeApplyActivity.class, new Intent()
                .putExtra(ThemeApplyActivity.EXTRA_WALLPAPER_PATH, pngFile().getPath())).setup().get();
        // The screen finishes on its own once the wallpaper is applied.
        await(apply::isFinishing);
        int screenHeight = app.getResources().getDisplayMetrics().heightPixels;
        // The preview and the lock screen wallpaper are scaled to the screen height, while the
        // system wallpaper keeps the PNG's 30.
        assertEquals(screenHeight, ((BitmapDrawable) apply.previewView.getDrawable()).getBitmap().getHeight());
        var wallpapers = shadowOf(WallpaperManager.getInstance(app));
        assertEquals(screenHeight, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
        assertEquals(30, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        assertEquals(app.getString(R.string.wallpaper_applied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void latestThemesRefreshAndProgressButtonMovesToItsTarget() {
        var store = Robolectric.buildActivity(Activity.class).setup().get();
        var latest = new ThemeLatestView(store);
        // A stale entry, so the assertions show the delivered list replaces the old one rather
        // than adding to it.
        latest.themeList.add("Old");
        store.setContentView(latest);
        main.idle();
        // Delivers the two new names to the view as a finished result.
        new MultiTypeHolder(0, new ArrayList<>(List.of("Neon", "Wood")), latest).back(null);
        main.idle();
        assertEquals(2, latest.getChildCount());
        assertEquals("Neon", ((TextView) latest.getChildAt(0)).getText().toString());

        var button = new DownloadProgressButton(app);
        // With the choreographer paused, animation frames advance only as the looper clock moves.
        ShadowChoreographer.setPaused(true);
        button.setTargetProgress(80);
        // Ten 16 ms frames move the progress part of the way, so the value is strictly between 0
        // and 80.
        for (int frame = 0; frame < 10; frame++) {
            main.idleFor(Duration.ofMillis(16));
        }
        assertTrue(button.progress > 0 && button.progress < 80);
        // A further second is enough for the progress to reach exactly 80.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(80, button.progress, 0.01);
    }

    @Test
    public void galleryGridPaddedForInsetsFilledByThePickAndSelectionBarFollowsSelection() throws Exception {
        var gallery = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        // Insets of 24 at the top and 48 at the bottom.
        var insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build();
        var grid = gallery.photoGrid;
        // The grid returns the insets unchanged, so they are not consumed.
        assertEquals(insets, grid.dispatchApplyWindowInsets(insets));
        // The grid keeps padding 8 on the left, top and right and gets 152 at the bottom for these
        // insets.
        assertEquals(List.of(8, 8, 8, 152), List.of(grid.getPaddingLeft(), grid.getPaddingTop(),
                grid.getPaddingRight(), grid.getPaddingBottom()));

        gallery.findViewById(R.id.add_photos).performClick();
        var pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // The pick request allows several items to be chosen.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        var photo = Uri.fromFile(pngFile());
        var photos = new Intent();
        photos.setClipData(ClipData.newRawUri(null, photo));
        // The same URI is added twice, and both items are expected in the grid.
        photos.getClipData().addItem(photos.getClipData().getItemAt(0));
        // A cancelled result adds nothing; only the OK result fills the grid with two items.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_CANCELED, photos);
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, photos);
        main.idle();
        assertEquals(2, grid.getChildCount());
        // Height 30 is the PNG's own height, so the thumbnail drawable is not scaled.
        assertEquals(30, ((ImageView) grid.getChildAt(1)).getDrawable().getIntrinsicHeight());

        Runnable clickBoth = () -> {
            grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
            grid.performItemClick(null, 1, grid.getItemIdAtPosition(1));
        };
        // Selecting both items shows the bar with the count "2".
        clickBoth.run();
        assertEquals(View.VISIBLE, gallery.selectionBar.getVisibility());
        assertEquals("2", gallery.selectionBar.getText().toString());
        // Clicking both again clears the selection, and the bar is hidden.
        clickBoth.run();
        assertEquals(View.GONE, gallery.selectionBar.getVisibility());
    }

    @Test
    public void logoRevealStartsAtIntroEndOnlyAndRunsTheCallback() {
        var host = Robolectric.buildActivity(Activity.class).setup().get();
        var logo = new AnimatedMuzeiLogoFragment();
        int[] revealed = {0};
        logo.revealCallback = () -> revealed[0]++;
        host.getFragmentManager().beginTransaction().add(android.R.id.content, logo).commitNow();
        // The reveal view stays invisible until the intro ends.
        assertEquals(View.INVISIBLE, logo.revealView.getVisibility());
        main.idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, logo.revealView.getVisibility());
        // After two seconds the view is visible and the callback has run exactly once.
        assertEquals(1, revealed[0]);
    }
}
