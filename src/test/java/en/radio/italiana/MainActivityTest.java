/*
 * Checks that starting the app the way the host would leaves a database file with the full schema.
 * The launch intent comes from the package manager and is checked to name MainActivity.
 * Robolectric then drives that activity to resumed. A separate read-only connection counts the
 * tables, and only after that connection closes is the activity destroyed.
 */
package en.radio.italiana;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import en.radio.italiana.db.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: the host resolves the manifest's launcher and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartCreatesTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs onCreate, onStart and onResume, so the activity has opened its DBAdapter
        // before the file is read.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, launch).setup();

        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath(DBAdapter.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // sqlite_sequence and android_metadata are kept by SQLite and Android, so leaving them out
        // counts only the schema's own tables.
        try (Cursor c = file.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                new String[]{"table", "sqlite_sequence", "android_metadata"})) {
            c.moveToFirst();
            // 24 is the size of DBAdapterTest's TABLES set.
            assertEquals(24, c.getInt(0));
        }
        file.close();
        // Destroying runs onDestroy, which closes the activity's adapter.
        start.destroy();
    }
}
