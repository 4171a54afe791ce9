/*
 * Stacks a TextClock above a TextView in a vertical LinearLayout. The clock updates itself, while
 * the weather line changes only when handleBack is given new text.
 */
package com.weather.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

/**
 * A digital clock with the weather below it.
 */
public class LiuDigtalClock extends LinearLayout {
    public final TextClock clockView;
    public final TextView weatherView;

    public LiuDigtalClock(Context context) {
        super(context);
        // Vertical orientation places the children in a column in the order they are added, so the
        // clock is first and the weather is under it.
        setOrientation(VERTICAL);
        clockView = new TextClock(context);
        weatherView = new TextView(context);
        addView(clockView);
        addView(weatherView);
    }

    /** Shows the weather text the weather service sends back. */
    public static void handleBack(LiuDigtalClock clock, String text) {
        clock.weatherView.setText(text);
    }
}
