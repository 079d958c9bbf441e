/*
 * Exercises DBAdapter's construction, open and close, dropTables and version handling against the
 * real database file under Robolectric. Each test builds its own adapter and checks the results on
 * a separate read-write connection from openFile. It uses tables to list the schema and count to
 * read row totals. DATABASE_VERSION is a static shared by every adapter, so the test that changes
 * it puts the old value back in a finally block.
 */
package en.radio.italiana.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each job of DBAdapter, used as a caller uses it, with the database file read back on a
 * connection of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    /** Every table that has a create script: all TABLE_NAME_* but GlobalLingual. */
    private static final Set<String> TABLES = new TreeSet<>(Arrays.asList("UpdateTable", "AboutUs",
            "Banners", "Menu", "Settings", "Stations", "Program", "Producers", "GeneralViews",
            "GVCategories", "StationsCategories", "Languages", "RecentlyPlayed", "Charts",
            "ThemeStyle", "Universal", "Urls", "AdministratorArea", "Authors", "AuthorsCategories",
            "Galleries", "GalleriesCategories", "Pricelist", "PricelistCategories"));

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void constructorCreatesEveryTableAndRebuildKeepsRows() {
        // Constructing alone, without open, is enough for the schema to exist, as the next
        // assertion shows.
        new DBAdapter(context);
        SQLiteDatabase file = openFile();
        assertEquals(TABLES, tables(file));
        // These rows only exist to prove that a second construction at the same version keeps
        // existing data.
        file.execSQL("INSERT INTO Stations (onlineid, name, streaminglink, language_code) VALUES (?, ?, ?, ?)",
                new Object[]{"7", "Uno", "http://localhost/uno", "it"});
        file.execSQL("INSERT INTO RecentlyPlayed (artist, song, station) VALUES (?, ?, ?)",
                new Object[]{"Artista", "Canzone", "Uno"});
        file.close();

        // Same version again, so the tables must survive with their rows: one in Stations and one
        // in RecentlyPlayed.
        new DBAdapter(context);
        file = openFile();
        assertEquals(TABLES, tables(file));
        assertEquals(1, count(file, "Stations"));
        assertEquals(1, count(file, "RecentlyPlayed"));
        file.close();
    }

    @Test
    public void closeLeavesTheSharedHandleClosedUntilTheNextOpen() {
        DBAdapter adapter = new DBAdapter(context);
        // open returns the adapter itself, which lets callers chain it as MainActivity does.
        assertSame(adapter, adapter.open());
        adapter.close();
        try {
            // dropTables is static and works on a handle shared across adapters, so after close it
            // throws IllegalStateException.
            DBAdapter.dropTables();
            fail("dropTables ran on a closed database");
        } catch (IllegalStateException expected) {
            // the shared handle still points at the closed database
        }
        // Reopening refreshes the shared handle, after which dropTables succeeds.
        adapter.open();
        DBAdapter.dropTables();
        adapter.close();
    }

    @Test
    public void dropTablesEmptiesEveryTableAndDropsGlobalLingual() {
        DBAdapter adapter = new DBAdapter(context).open();
        SQLiteDatabase file = openFile();
        // GlobalLingual has no create script, so the test makes it itself; because TABLES leaves
        // it out, the equality check after dropTables shows it was dropped.
        file.execSQL("CREATE TABLE GlobalLingual (id INTEGER PRIMARY KEY, word TEXT)");
        file.execSQL("INSERT INTO GlobalLingual (word) VALUES (?)", new Object[]{"ciao"});
        file.execSQL("INSERT INTO Menu (title, ordering) VALUES (?, ?)", new Object[]{"Home", "1"});
        file.execSQL("INSERT INTO Program (title, timestart, timeend) VALUES (?, ?, ?)", new Object[]{"Notte", 0, 3600});
        file.execSQL("INSERT INTO AuthorsCategories (name) VALUES (?)", new Object[]{"Voci"});
        file.close();

        // The adapter is still open here, so the shared handle is usable.
        DBAdapter.dropTables();

        file = openFile();
        assertEquals(TABLES, tables(file));
        // Passing the table name as the message makes a failure name the table that kept rows.
        for (String table : TABLES)
            assertEquals(table, 0, count(file, table));
        file.close();
        adapter.close();
    }

    @Test
    public void versionRaiseWipesAndRebuildsWhileVersionDropFails() {
        // Creating and closing at the current version stores that version in the file, so the next
        // open sees a raise.
        new DBAdapter(context).open().close();
        SQLiteDatabase file = openFile();
        file.execSQL("INSERT INTO Charts (artist, song) VALUES (?, ?)", new Object[]{"Artista", "Canzone"});
        file.close();

        int version = DBAdapter.DATABASE_VERSION;
        try {
            // Going one version up, for example from N to N+1, must empty Charts and rebuild every
            // table, and the file then reports N+1.
            DBAdapter.DATABASE_VERSION = version + 1;
            new DBAdapter(context).open().close();
            file = openFile();
            assertEquals(version + 1, file.getVersion());
            assertEquals(TABLES, tables(file));
            assertEquals(0, count(file, "Charts"));
            file.close();

            DBAdapter.DATABASE_VERSION = version;
            try {
                new DBAdapter(context);
                fail("opened a database stored at a higher version");
            } catch (SQLiteException expected) {
                // SQLiteOpenHelper refuses to downgrade
            }
        } finally {
            // Runs even when an assertion fails, so later tests see the original version.
            DBAdapter.DATABASE_VERSION = version;
        }
    }

    private SQLiteDatabase openFile() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DBAdapter.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The schema's own tables, leaving out those that SQLite and Android keep. */
    private static Set<String> tables(SQLiteDatabase file) {
        Set<String> names = new TreeSet<>();
        // The table-type filter and the two excluded names are bound in order to the three
        // placeholders.
        try (Cursor c = file.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                new String[]{"table", "sqlite_sequence", "android_metadata"})) {
            while (c.moveToNext())
                names.add(c.getString(0));
        }
        return names;
    }

    private static long count(SQLiteDatabase file, String table) {
        // Table names can't be bound as parameters, so the name is concatenated; callers pass only
        // literal names or entries from TABLES.
        try (Cursor c = file.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            // COUNT(*) always yields exactly one row, so moveToFirst has a row to land on even for
            // an empty table.
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
