// Stand-in for Play Billing's internal immutable list (Google-hosted, not served here).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class zzai extends AbstractList<Object> {
    private static final zzai EMPTY = new zzai();

    private zzai() {
    }

    public static zzai zzk() {
        return EMPTY;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
