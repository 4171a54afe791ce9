// Stand-in for the feedback server, which is not part of this project: it keeps each sent
// feedback in a file in the app's files dir and answers the history from it.
package com.example.feedback_server;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FeedbackServer {
    private final File store;

    public FeedbackServer(Context context) {
        store = new File(context.getFilesDir(), "feedback.json");
    }

    /** Keeps the feedback, with the attached image's Uri if any; fails when the store cannot be written. */
    public synchronized void send(String content, Uri image) throws IOException {
        try {
            JSONArray history = new JSONArray(history());
            JSONObject item = new JSONObject()
                    .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("content", content)
                    .put("type", 0);
            if (image != null) {
                item.put("image", image.toString());
            }
            history.put(item);
            Files.write(store.toPath(), history.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The sent feedback as a JSON array of {time, content, type, image}. */
    public synchronized String history() throws IOException {
        if (!store.exists()) {
            return "[]";
        }
        return new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8);
    }
}
