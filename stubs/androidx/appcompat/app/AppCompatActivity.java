// Stand-in for androidx.appcompat's AppCompatActivity (Google-hosted, not served here): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends plain Activity here; the real class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
