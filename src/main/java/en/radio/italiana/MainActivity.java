package en.radio.italiana;

import android.app.Activity;
import android.os.Bundle;

import en.radio.italiana.db.DBAdapter;

/**
 * The launcher activity: opens the app's database when the app starts, which creates its schema,
 * and closes it when the activity goes away.
 */
public class MainActivity extends Activity {

    private DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbAdapter = new DBAdapter(this).open();
    }

    @Override
    protected void onDestroy() {
        // Also closes the shared static handle, so static calls such as dropTables throw until
        // some adapter opens again.
        dbAdapter.close();
        super.onDestroy();
    }
}
