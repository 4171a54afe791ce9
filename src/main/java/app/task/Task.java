/*
 * For kind 2, fills the search screen's hot-words view from a UTF-8 file in the app's private
 * files directory; every other kind runs as a no-op.
 */
package app.task;

import com.example.search.SearchActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import search.MultiTypeHolder;

/**
 * Kind 2 shows the saved hot words in the search screen.
 */
public final class Task implements Runnable {
    public final MultiTypeHolder holder;
    public final int kind;

    public Task(MultiTypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // For kind 2, holder.host must be a SearchActivity, or the cast throws.
            SearchActivity activity = (SearchActivity) holder.host;
            File saved = new File(activity.getFilesDir(), "HotWord.txt");
            try {
                // The whole file is read at once; a missing or unreadable file raises IOException
                // and is skipped below.
                activity.hotWordsView.setText(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // Nothing saved yet: the view keeps what it shows.
            }
        }
    }
}
