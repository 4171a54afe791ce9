/*
 * A feedback screen. On creation it restores the cached draft, wires up image picking and sending,
 * and fetches the history of sent feedback on a pool thread. Network work runs off the main thread
 * and reports back only through handler messages, so the workers never update views directly.
 * Workers write content or history before sending the matching message.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.feedback_server.FeedbackServer;
import com.launcher.oreo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import feedback.FeedbackHandler;
import model.FeedbackItem;

/**
 * Sends feedback and lists what was sent. The sender, which talks to the feedback server, sets
 * content or history and sends 100 (sent), 200 (failed) or 300 (history loaded) to handler.
 */
public class MainActivity extends Activity {
    private static final String TAG = "FeedbackClient";
    /**
     * onActivityResult ignores results that arrive under any other request code.
     */
    static final int REQUEST_PICK_IMAGE = 1;

    public ProgressDialog progressDialog;
    public RadioGroup radioGroup;
    public EditText contentEdit;
    public TextView imageLabel;
    public ImageView imagePreview;
    public View addImageView;
    public View addImageButton;
    /**
     * The ArrayAdapter keeps this very list, so changes to it appear after the adapter is
     * notified.
     */
    public final ArrayList<FeedbackItem> items = new ArrayList<>();
    public ArrayAdapter<FeedbackItem> adapter;
    public SharedPreferences.Editor editor;
    public String content;
    public String history;
    public FeedbackItem feedbackItem;
    public FeedbackHandler handler;
    public FeedbackServer server;
    /** The picked image; a send carries it while its preview shows. */
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main);
        progressDialog = new ProgressDialog(this);
        radioGroup = findViewById(R.id.feedback_type);
        contentEdit = findViewById(R.id.feedback_content);
        imageLabel = findViewById(R.id.image_label);
        imagePreview = findViewById(R.id.image_preview);
        addImageView = findViewById(R.id.add_image_view);
        addImageButton = findViewById(R.id.add_image_button);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ((ListView) findViewById(R.id.feedback_list)).setAdapter(adapter);
        // The draft survives restarts in a private preferences file under content_cache, with an
        // empty string as the default.
        SharedPreferences cache = getSharedPreferences("feedback", MODE_PRIVATE);
        editor = cache.edit();
        contentEdit.setText(cache.getString("content_cache", ""));
        // Handler and server exist before any worker starts, so background code never sees either
        // of them as null.
        handler = new FeedbackHandler(this);
        server = new FeedbackServer(this);
        addImageButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE));
        findViewById(R.id.feedback_send).setOnClickListener(v -> send());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // On failure, history keeps its earlier value (null on first load), and message
                // 300 is still sent.
                history = server.history();
            } catch (IOException e) {
                Log.e(TAG, "Cannot load the feedback history", e);
            }
            handler.sendEmptyMessage(300);
        });
    }

    /** Sends the typed text, and the image while its preview shows, in the background. */
    void send() {
        content = contentEdit.getText().toString();
        // A hidden preview means no image is sent, even if one was picked earlier.
        Uri image = imagePreview.getVisibility() == View.VISIBLE ? imageUri : null;
        // Nothing in this class dismisses the dialog; that happens wherever messages 100 and 200
        // are handled.
        progressDialog.show();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // Success leads to message 100 and IOException to 200.
                server.send(content, image);
                handler.sendEmptyMessage(100);
            } catch (IOException e) {
                Log.e(TAG, "Cannot send feedback", e);
                handler.sendEmptyMessage(200);
            }
        });
    }

    /** Shows the picked image in place of the add button. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and empty results all leave the previous image as
        // it was.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        imageUri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            imagePreview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e(TAG, "Cannot open image " + imageUri, e);
            // A failed open clears the bitmap, but the preview is still made visible below, so a
            // later send carries the uri.
            imagePreview.setImageBitmap(null);
        }
        imagePreview.setVisibility(View.VISIBLE);
        addImageView.setVisibility(View.GONE);
        // After one pick the add button no longer takes clicks, and this class never restores it.
        addImageButton.setClickable(false);
        // The label is the uri's last path segment, which for a uri ending in a media id is just
        // that id.
        imageLabel.setText(imageUri.getLastPathSegment());
    }
}
