/*
 * Routes each message either to a wrapped handler or to MainActivity's feedback screen, depending
 * on the kind fixed at construction. For the activity, message code 100 records a sent feedback,
 * 200 reports a failed send and 300 loads history, each updating the activity's fields, list and
 * adapter directly.
 */
package feedback;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.feedback_client.MainActivity;
import com.launcher.oreo.R;

import common.FeedbackParser;
import model.FeedbackItem;
import toast.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Kinds 0 and 1 forward to a wrapped handler and ignore {@link WindowManager.BadTokenException};
 * any other kind handles the feedback results of {@link MainActivity}.
 */
public final class FeedbackHandler extends Handler {
    /**
     * Set once by a constructor: the Handler constructor takes any int, while the activity
     * constructor always sets 2.
     */
    public final int kind;
    public final Object target;

    public FeedbackHandler(int kind, Handler target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 falls to the default branch, which casts target to MainActivity.
     */
    public FeedbackHandler(MainActivity activity) {
        kind = 2;
        target = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
    	switch (kind) {
        case 0:
        case 1:
            // The exception is caught and ignored, so that message is simply dropped.
            try {
                ((Handler) target).handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }
            return;
        default:
    	    int what = msg.what;
            MainActivity activity = (MainActivity) target;
            if (what == 100) {
                activity.progressDialog.cancel();
                activity.radioGroup.clearCheck();
                ToastUtil.make(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.feedback_succeed)).show();
                // The pattern gives a 24-hour, zero-padded time with seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                activity.feedbackItem = new FeedbackItem();
                activity.feedbackItem.time = dateFormat.format(new Date());
                activity.feedbackItem.content = activity.content;
                activity.feedbackItem.type = 0;
                activity.feedbackItem.sent = true;
                // Index 0 puts the new entry at the top, ahead of older history.
                activity.items.add(0, activity.feedbackItem);
                // After a success the cached draft is cleared; a failure (200) stores the content
                // instead, so typed text survives.
                activity.editor.putString("content_cache", "");
                activity.editor.commit();
                activity.contentEdit.setText("");
                // Returns the image picker to its empty state so another image can be added.
                activity.imageLabel.setText(activity.getResources().getString(R.string.feedback_add_image));
                activity.imagePreview.setVisibility(View.GONE);
                activity.addImageView.setVisibility(View.VISIBLE);
                activity.addImageButton.setClickable(true);
                activity.adapter.notifyDataSetChanged();
            } else if (what == 200) {
                activity.progressDialog.cancel();
                ToastUtil.make(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.feedback_fail)).show();
                activity.editor.putString("content_cache", activity.content);
                activity.editor.commit();
            } else if (what == 300) {
                // History is parsed only when it is non-null and non-empty, but the adapter is
                // refreshed either way.
                if (!(activity.history == null || activity.history.equals(""))) {
                    activity.items.addAll(FeedbackParser.parse(activity.history));
                }
                activity.adapter.notifyDataSetChanged();
            }
            // Reached for every activity message, including codes other than 100, 200 and 300.
            super.handleMessage(msg);
            return;
    	}
    }
}
