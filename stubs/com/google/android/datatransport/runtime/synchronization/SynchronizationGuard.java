// Stand-in for the data transport runtime's SynchronizationGuard (Google-hosted, not served here).
package com.google.android.datatransport.runtime.synchronization;

/**
 * Lacks runCriticalSection here.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
