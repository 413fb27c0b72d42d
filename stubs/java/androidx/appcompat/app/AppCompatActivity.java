// Stand-in for androidx.appcompat's AppCompatActivity, which is not served on Maven Central: the
// app's screens only need a plain Activity underneath.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
