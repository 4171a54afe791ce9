// Stand-in for the data transport runtime's ClientHealthMetricsStore (Google-hosted, not served here): a list of metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.List;

public class ClientHealthMetricsStore {
    public final List<Object> metrics = new ArrayList<>();

    public Object loadClientMetrics() {
        return new ArrayList<>(metrics);
    }
}
