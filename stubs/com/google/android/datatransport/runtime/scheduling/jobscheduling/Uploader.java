// Stand-in for the data transport runtime's Uploader (Google-hosted, not served here): counts its upload runs.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public int uploads;

    /** The critical section of one upload run; it has no result. */
    public static Object c(Uploader uploader) {
        uploader.uploads++;
        return null;
    }
}
