// Stand-in for androidx.appcompat's AppCompatActivity: a plain framework Activity whose support
// action bar is the framework action bar of the window.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Framework ActionBar here, not AppCompat's ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
