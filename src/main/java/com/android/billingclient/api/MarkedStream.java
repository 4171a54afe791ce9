/*
 * Wraps an input stream in a markable stream and marks it at once, so readers can look ahead and
 * then reset.
 */
package com.android.billingclient.api;

import java.io.InputStream;

import decode.MarkableInputStream;
import util.ToastUtil;

/**
 * Not billing: holds a stream marked at its start, so every reset returns to byte 0.
 */
public final class MarkedStream {
    public final MarkableInputStream stream;

    public MarkedStream(InputStream inputStream, arraypool.ArrayPool arrayPool) {
        this.stream = new MarkableInputStream(inputStream, arrayPool);
        // Under the InputStream mark contract, reading beyond ToastUtil.MARK_LIMIT bytes may
        // invalidate the mark.
        this.stream.mark(ToastUtil.MARK_LIMIT);
    }
}
