package com.launcher.auto.wallpaper.gallery;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.window.embedding.a_2;
import androidx.window.embedding.d;

import com.launcher.auto.wallpaper.util.MultiSelectionController;
import com.launcher.oreo.R;

/**
 * The chosen photos of the gallery wallpaper; clicking photos selects them.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public GridView photoGrid;
    public TextView selectionBar;
    public final MultiSelectionController selectionController = new MultiSelectionController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);
        photoGrid = findViewById(R.id.photo_grid);
        selectionBar = findViewById(R.id.selection_bar);
        ViewCompat.setOnApplyWindowInsetsListener(photoGrid, new a_2(this, 0));
        selectionController.setCallbacks(new d(this));
        photoGrid.setOnItemClickListener((parent, view, position, id) -> selectionController.toggle(id));
    }

    /** Shows the selection bar with the selected count while there is a selection. */
    public void updateSelection(boolean animate) {
        int count = selectionController.getSelectedCount();
        selectionBar.setText(String.valueOf(count));
        selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
