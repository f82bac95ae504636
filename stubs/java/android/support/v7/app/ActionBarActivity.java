package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's ActionBarActivity, which is not served. On API 14 and later the
 * appcompat of its time left the framework action bar (getActionBar()) and the framework options
 * menu in place; this stand-in does the same by adding nothing to FragmentActivity.
 */
public class ActionBarActivity extends FragmentActivity {
}
