/*
 * Keeps a grid of picked image URIs, decoding each one in full on every getView, and a set of
 * selected grid ids. The add button starts a multi-select content pick, and onActivityResult
 * appends the returned URIs to the adapter that feeds the grid. Clicking a cell toggles its id in
 * the selection controller, whose callbacks object wraps this activity; updateSelection turns the
 * count into the selection bar's text and visibility. onCreate must run before either path,
 * because it creates the adapter, views and callbacks they use.
 */
package com.launcher.auto.wallpaper.gallery;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.window.embedding.CallbackForwarder;
import androidx.window.embedding.TargetCallbacks;

import com.launcher.auto.wallpaper.util.MultiSelectionController;
import com.launcher.oreo.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The chosen photos of the gallery wallpaper; the add button picks more, clicking photos selects
 * them.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    private static final String TAG = "GallerySettings";
    /**
     * Ties the pick result back to onActivityResult, which ignores any other request code.
     */
    static final int REQUEST_PICK_PHOTOS = 1;

    public GridView photoGrid;
    public ArrayAdapter<Uri> photos;
    public TextView selectionBar;
    public final MultiSelectionController selectionController = new MultiSelectionController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);
        photoGrid = findViewById(R.id.photo_grid);
        selectionBar = findViewById(R.id.selection_bar);
        ViewCompat.setOnApplyWindowInsetsListener(photoGrid, new CallbackForwarder(this, 0));
        selectionController.setCallbacks(new TargetCallbacks(this));
        // The grid hands over the item id, not the position; ArrayAdapter's getItemId returns the
        // position, so here both are the same number.
        photoGrid.setOnItemClickListener((parent, view, position, id) -> selectionController.toggle(id));
        // Resource id 0 is never inflated, because getView is overridden and builds its own
        // ImageView.
        photos = new ArrayAdapter<Uri>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one; otherwise it creates a fresh
                // ImageView.
                ImageView photo = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                // The stream is closed after decoding. When the open fails, the catch clears the
                // image so a recycled cell does not keep showing the previous photo.
                try (InputStream in = getContentResolver().openInputStream(getItem(position))) {
                    photo.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    Log.e(TAG, "Cannot open photo " + getItem(position), e);
                    photo.setImageBitmap(null);
                }
                return photo;
            }
        };
        photoGrid.setAdapter(photos);
        findViewById(R.id.add_photos).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
                REQUEST_PICK_PHOTOS));
    }

    /** Adds the picked photos, one or several, to the grid; a cancelled pick adds none. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_PHOTOS || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A multi-pick returns its URIs in the clip data, while a single pick may only set
        // getData. The clip is checked first, and getData is used only when there is no clip.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                photos.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            photos.add(data.getData());
        }
    }

    /** Shows the selection bar with the selected count while there is a selection. */
    public void updateSelection(boolean animate) {
        // With 3 items selected the bar reads "3" and is shown; at 0 it is hidden with GONE, so it
        // takes no space.
        int count = selectionController.getSelectedCount();
        selectionBar.setText(String.valueOf(count));
        selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
