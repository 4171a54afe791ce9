package com.android.billingclient.api;

import java.io.InputStream;

import decode.MarkableInputStream;
import util.ToastUtil;

/**
 * Not billing: holds a stream marked at its start, so every reset returns to byte 0.
 */
public final class m_2 {
    public final MarkableInputStream a;

    public m_2(InputStream inputStream, arraypool.ArrayPool arrayPool) {
        this.a = new MarkableInputStream(inputStream, arrayPool);
        this.a.mark(ToastUtil.MARK_LIMIT);
    }
}
