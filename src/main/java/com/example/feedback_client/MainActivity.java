package com.example.feedback_client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.launcher.oreo.R;

import java.util.ArrayList;

import feedback.FeedbackHandler;
import model.FeedbackItem;

/**
 * Sends feedback and lists what was sent. The sender, which talks to the feedback server, sets
 * content or history and sends 100 (sent), 200 (failed) or 300 (history loaded) to handler.
 */
public class MainActivity extends Activity {
    public ProgressDialog progressDialog;
    public RadioGroup radioGroup;
    public EditText contentEdit;
    public TextView imageLabel;
    public ImageView imagePreview;
    public View addImageView;
    public View addImageButton;
    public final ArrayList<FeedbackItem> items = new ArrayList<>();
    public ArrayAdapter<FeedbackItem> adapter;
    public SharedPreferences.Editor editor;
    public String content;
    public String history;
    public FeedbackItem feedbackItem;
    public FeedbackHandler handler;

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
        editor = getSharedPreferences("feedback", MODE_PRIVATE).edit();
        handler = new FeedbackHandler(this);
    }
}
