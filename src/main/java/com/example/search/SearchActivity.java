/*
 * A live app search. Each edit of the query rebuilds the result list from the launcher activities
 * whose labels match, keeping the component names in a parallel list in adapter order. Tapping a
 * result offers two actions in a dialog and forwards the chosen code, with a shortcut for that
 * component, to an action handler. The hot-words holder is created here so the feed can call back
 * into this screen.
 */
package com.example.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.launcher.oreo.R;

import java.util.ArrayList;
import java.util.Locale;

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
    public EditText queryEdit;
    public ListView resultsList;
    /** The activities of the listed results, in list order. */
    private final ArrayList<ComponentName> results = new ArrayList<>();
    /**
     * Kept index-aligned with results; search clears and fills both together, and the click
     * handler relies on that.
     */
    private ArrayAdapter<CharSequence> resultsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        hotWordsView = findViewById(R.id.hot_words);
        hotWordsCallback = new MultiTypeHolder(this, getApplicationContext(), 4);
        queryEdit = findViewById(R.id.search_query);
        resultsList = findViewById(R.id.search_results);
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        resultsList.setAdapter(resultsAdapter);
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a search on every change, so each keystroke rescans all launchable apps.
                search(s.toString());
            }
        });
        resultsList.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes results directly, which works because results and the adapter share
            // one order.
            ShortcutInfo shortcut = new ShortcutInfo(new Intent().setComponent(results.get(position)));
            CharSequence[] actions = {getText(R.string.send_to_desktop), getText(R.string.locate)};
            // Dialog item 0 maps to action 100 and item 1 to 103.
            new AlertDialog.Builder(this).setItems(actions,
                    (dialog, which) -> onResultAction(shortcut, which == 0 ? 100 : 103)).show();
        });
    }

    /** Lists the launchable apps whose label contains the query, ignoring case; an empty query lists none. */
    void search(String query) {
        // Both lists are cleared first, so an empty query leaves the list blank rather than stale.
        results.clear();
        resultsAdapter.clear();
        if (query.isEmpty()) {
            return;
        }
        PackageManager packageManager = getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Flag 0 returns every activity matching MAIN and LAUNCHER, which are the apps with
        // launcher icons.
        for (ResolveInfo app : packageManager.queryIntentActivities(launchable, 0)) {
            CharSequence label = app.loadLabel(packageManager);
            // The query "Cam" matches "Camera" and "Webcam", because both sides are lowercased;
            // Locale.ROOT keeps that case folding independent of the device language.
            if (label.toString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                ActivityInfo activity = app.activityInfo;
                // The component is built from package and class names, so the later intent targets
                // exactly this activity.
                results.add(new ComponentName(activity.packageName, activity.name));
                resultsAdapter.add(label);
            }
        }
    }

    /** Runs an action of a result, such as 100 (send to desktop) or 103 (locate). */
    public void onResultAction(ShortcutInfo shortcut, int action) {
        // A fresh NativeLibraryLoader is built for each action and given the code; nothing is kept
        // between actions.
        new NativeLibraryLoader(new ContextHolder(getApplicationContext()), shortcut, this).onActionClick(action);
    }
}
