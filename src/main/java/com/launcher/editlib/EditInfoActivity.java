/*
 * Lets the user pick an image through a content chooser. The chosen URI, or null on cancel or when
 * no data came back, goes to a callbacks object that wraps this activity. getSaveDir names a
 * folder under external storage, and this class never sets iconPath or sourceUri.
 */
package com.launcher.editlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.window.embedding.TargetCallbacks;

import com.launcher.oreo.R;

/**
 * Edits a launcher item; its icon is picked from the images and then cropped.
 */
public class EditInfoActivity extends Activity {
    public static final String TAG = "EditInfoActivity";
    /**
     * Only results with this code are forwarded, though super still receives every result first.
     */
    static final int REQUEST_PICK_ICON = 15;

    public String iconPath;
    public Uri sourceUri;

    /** Where cropped icons are saved. */
    public static String getSaveDir() {
        // The path is rebuilt from the external storage root on each call, and nothing here
        // creates the folder.
        return Environment.getExternalStorageDirectory().getPath() + "/launcher/icons";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info);
        findViewById(R.id.pick_icon).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_ICON));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_ICON) {
            // Cancel, failure and missing data all turn into null, so the receiver has a single
            // null case to handle.
            new TargetCallbacks(this).onActivityResult(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }
}
