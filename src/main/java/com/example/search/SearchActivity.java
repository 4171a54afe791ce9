package com.example.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.launcher.oreo.R;

import decode.NativeLibraryLoader;
import holder.ContextHolder;
import model.ShortcutInfo;
import search.MultiTypeHolder;

/**
 * Searches apps; shows the hot words the feed sends and runs the actions of a result.
 */
public class SearchActivity extends Activity {
    public TextView hotWordsView;
    /** The hot-words feed calls back(text) on it. */
    public MultiTypeHolder hotWordsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        hotWordsView = findViewById(R.id.hot_words);
        hotWordsCallback = new MultiTypeHolder(this, getApplicationContext(), 4);
    }

    /** Runs an action of a result, such as 100 (send to desktop) or 103 (locate). */
    public void onResultAction(ShortcutInfo shortcut, int action) {
        new NativeLibraryLoader(new ContextHolder(getApplicationContext()), shortcut, this).onActionClick(action);
    }
}
