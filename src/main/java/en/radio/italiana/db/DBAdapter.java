/*
 * Defines the schema of the app's local SQLite cache as a set of CREATE TABLE strings and manages
 * one database file through an inner SQLiteOpenHelper. Building a DBAdapter creates a
 * DatabaseHelper, whose constructor opens the database and runs every create statement at once.
 * open() then stores the writable handle in a static field shared by all instances. The static
 * dropTables() works on that shared handle, so open() must have run on some instance before it is
 * called. Raising DATABASE_VERSION makes the helper's upgrade path drop and recreate every table,
 * discarding all cached rows.
 */
package en.radio.italiana.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Table names and create strings are kept together, so the create lists and the drop list below
 * build the same tables.
 */
public class DBAdapter {

    static String TAG = "App";
    // Database name
    public static final String DATABASE_NAME = "appdb";
    // Table names
    static final String TABLE_NAME_UPDATE = "UpdateTable";
    static final String TABLE_NAME_ABOUTUS = "AboutUs";
    static final String TABLE_NAME_BANNERS = "Banners";
    static final String TABLE_NAME_MENU = "Menu";
    static final String TABLE_NAME_SETTINGS = "Settings";
    static final String TABLE_NAME_STATIONS = "Stations";
    static final String TABLE_NAME_PROGRAM = "Program";
    static final String TABLE_NAME_PRODUCERS = "Producers";
    static final String TABLE_NAME_GENERALVIEWS = "GeneralViews";
    static final String TABLE_NAME_GVCATEGORIES = "GVCategories";
    static final String TABLE_NAME_STATIONSCATEGORIES = "StationsCategories";
    static final String TABLE_NAME_LANGUAGES = "Languages";
    static final String TABLE_NAME_RECENTLYPLAYED = "RecentlyPlayed";
    static final String TABLE_NAME_CHARTS = "Charts";
    /**
     * GlobalLingual appears only in the drop list of dropCreateTables and has no create statement
     * here, so after a drop-and-recreate pass no table by this name exists.
     */
    static final String TABLE_NAME_GLOBALLINGUAL = "GlobalLingual";
    static final String TABLE_NAME_THEMESTYLE = "ThemeStyle";
    static final String TABLE_NAME_UNIVERSAL = "Universal";
    static final String TABLE_NAME_URLS = "Urls";
    static final String TABLE_NAME_ADMINISTRATORAREA = "AdministratorArea";
    static final String TABLE_NAME_AUTHORS = "Authors";
    static final String TABLE_NAME_AUTHORS_CATEGORIES = "AuthorsCategories";
    static final String TABLE_NAME_GALLERIES = "Galleries";
    static final String TABLE_NAME_GALLERIES_CATEGORIES = "GalleriesCategories";
    static final String TABLE_NAME_PRICELIST = "Pricelist";
    static final String TABLE_NAME_PRICELIST_CATEGORIES = "PricelistCategories";
    // Table create Sqls
    private static final String CREATE_TABLE_UPDATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_UPDATE
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, updateid TEXT, applicationtype TEXT, "
            + "applicationplan TEXT, "
            + "languages TEXT);";
    /**
     * The language column is spelled languagecode here, as in Authors and Pricelist, while most
     * other tables use language_code. A query must use the spelling of the table it reads.
     */
    private static final String CREATE_TABLE_ABOUTUS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ABOUTUS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "languagecode TEXT, "
            + "phone TEXT, "
            + "email TEXT, "
            + "urls TEXT, "
            + "location TEXT, "
            + "location_name TEXT, "
            + "locationraw TEXT, "
            + "image TEXT, "
            + "photogallery TEXT, "
            + "videogallery TEXT, "
            + "title TEXT, "
            + "description TEXT, "
            + "shortdescription TEXT)";
    private static final String CREATE_TABLE_THEMESTYLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_THEMESTYLE
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "menutitle TEXT, "
            + "menubackground TEXT, "
            + "headertitle TEXT, "
            + "headerbackground TEXT, "
            + "listtitle TEXT, "
            + "listbackground TEXT, "
            + "interstitialbackground TEXT, "
            + "bannerbackground TEXT, "
            + "mainbackground TEXT, "
            + "maintitle TEXT, "
            + "maintheme TEXT, "
            + "menubackgroundimage TEXT, "
            + "logobackground TEXT, "
            + "backgroundimage TEXT, "
            + "blurredbackground TEXT, "
            + "logo TEXT, "
            + "mobileplayertheme TEXT, "
            + "itemtitle TEXT, "
            + "mobileplayerbackground TEXT, "
            + "itembackground TEXT, "
            + "menutheme TEXT, "
            + "mobileheadertheme TEXT, "
            + "mobileitemtheme TEXT, "
            + "mobilelisttheme TEXT, "
            + "itembackgroundstrict TEXT)";
    /**
     * Flags such as enablebanner and activeapp are stored as TEXT like almost every column in this
     * schema, so readers must parse them into booleans themselves.
     */
    private static final String CREATE_TABLE_ADMINISTRATORAREA = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ADMINISTRATORAREA
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "programtimezone TEXT, "
            + "pushapplicationid TEXT, "
            + "pushrestapikey TEXT, "
            + "metaalbumlink TEXT, "
            + "apikeylastfm TEXT, "
            + "developedbylink TEXT, "
            + "developedbyimage TEXT, "
            + "developedbytext TEXT, "
            + "weatherapikey TEXT, "
            + "privacypolicytext TEXT, "
            + "privacypolicylink TEXT, "
            + "privacypolicyicon TEXT, "
            + "banner TEXT, "
            + "interstitial TEXT, "
            + "rssdescription TEXT, "
            + "enablebanner TEXT, "
            + "enableinterstitial TEXT, "
            + "activeapp TEXT, "
            + "enablepushplatform TEXT, "
            + "activeappdescription TEXT, "
            + "activeappadmob TEXT, "
            + "enablerecentlyplayed TEXT)";
    private static final String CREATE_TABLE_URLS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_URLS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "link TEXT, "
            + "priority TEXT, "
            + "title TEXT, "
            + "openinapp TEXT, "
            + "icon TEXT, "
            + "language_code TEXT)";
    private static final String CREATE_TABLE_BANNERS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_BANNERS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "catid TEXT, "
            + "clickurl TEXT, "
            + "imagelink TEXT, "
            + "publishup TEXT, "
            + "publishdown TEXT)";
    /**
     * priority is TEXT, so an ORDER BY on it compares strings. For example "10" sorts before "9"
     * unless the query casts the column to a number.
     */
    private static final String CREATE_TABLE_STATIONS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_STATIONS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "name TEXT, moto TEXT, "
            + "streamingtitle TEXT, "
            + "streaminglink TEXT, "
            + "codec TEXT, "
            + "streamingtitle2nd TEXT, "
            + "streaminglink2nd TEXT, "
            + "codec2nd TEXT, "
            + "logo TEXT, "
            + "priority TEXT, "
            + "mainrsslink TEXT, "
            + "photogallery TEXT, "
            + "categoryfiltering TEXT, "
            + "socialnetworks TEXT, "
            + "enablerating TEXT, "
            + "enablerss TEXT, "
            + "language_code TEXT)";
    /**
     * timestart and timeend are the only INTEGER columns besides the ids, so comparisons on them
     * are numeric. For example 900 < 1300 holds as numbers, although "900" sorts after "1300" as
     * text.
     */
    private static final String CREATE_TABLE_PROGRAM = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PROGRAM
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "title TEXT, "
            + "shortdescription TEXT, "
            + "description TEXT, "
            + "timestart INTEGER, "
            + "timeend INTEGER, "
            + "day TEXT, "
            + "image TEXT, "
            + "station TEXT, "
            + "language_code TEXT, "
            + "priority TEXT, "
            + "urls TEXT)";
    private static final String CREATE_TABLE_PRODUCERS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PRODUCERS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "title TEXT, "
            + "shortdescription TEXT, "
            + "description TEXT, "
            + "image TEXT, "
            + "station TEXT, "
            + "priority TEXT, "
            + "language_code TEXT, "
            + "urls TEXT)";
    /**
     * Columns such as photogallery, urls, authors and related are single TEXT fields, so whatever
     * structure they carry is kept as one string per row.
     */
    private static final String CREATE_TABLE_GENERALVIEWS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GENERALVIEWS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "title TEXT, "
            + "shortdescription TEXT, "
            + "description TEXT, "
            + "image TEXT, "
            + "form TEXT, "
            + "events TEXT, "
            + "eventstart TEXT, "
            + "eventend TEXT, "
            + "phone TEXT, "
            + "email TEXT, "
            + "location TEXT, "
            + "rawlocation TEXT, "
            + "photogallery TEXT, "
            + "videogallery TEXT, "
            + "priority TEXT, "
            + "language_code TEXT, "
            + "category_id TEXT, "
            + "formtitle TEXT, "
            + "path TEXT, "
            + "related TEXT, "
            + "icon TEXT, "
            + "sliderurl TEXT, "
            + "urls TEXT, "
            + "authors TEXT, "
            + "location_name TEXT)";
    private static final String CREATE_TABLE_GVCATEGORIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GVCATEGORIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "parent TEXT, "
            + "ordering TEXT, "
            + "language_code TEXT, "
            + "name TEXT, "
            + "image TEXT)";
    /**
     * RecentlyPlayed has no onlineid or modifiedat column, unlike the other tables, so its rows
     * are identified only by the local autoincrement id.
     */
    private static final String CREATE_TABLE_RECENTLYPLAYED = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_RECENTLYPLAYED
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, "
            + "artist TEXT, "
            + "song TEXT, "
            + "station TEXT, "
            + "datemodified TEXT, "
            + "time TEXT)";
    private static final String CREATE_TABLE_CHARTS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_CHARTS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "priority TEXT, "
            + "artist TEXT, "
            + "song TEXT, "
            + "videolink TEXT, "
            + "stations TEXT)";
    private static final String CREATE_TABLE_STATIONSCATEGORIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_STATIONSCATEGORIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "name TEXT, "
            + "parent TEXT, "
            + "ordering TEXT, "
            + "language_code TEXT)";
    private static final String CREATE_TABLE_LANGUAGES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_LANGUAGES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "language_code TEXT, "
            + "languagetitle TEXT, "
            + "home TEXT, "
            + "browse TEXT, "
            + "news TEXT, "
            + "messages TEXT, "
            + "player TEXT, "
            + "charts TEXT, "
            + "toprated TEXT, "
            + "program TEXT, "
            + "producers TEXT, "
            + "photogallery TEXT, "
            + "nowonair TEXT, "
            + "updating TEXT, "
            + "nointernet TEXT, "
            + "noitems TEXT, "
            + "gpsdisabled TEXT, "
            + "nogps TEXT, "
            + "novote TEXT, "
            + "byrate TEXT, "
            + "byvotes TEXT, "
            + "sharinginfo TEXT, "
            + "setbtn TEXT, "
            + "futuredate TEXT, "
            + "wakeupnotification TEXT, "
            + "sleeptimer TEXT, "
            + "reply TEXT, "
            + "leaveacomment TEXT, "
            + "commentsinfo TEXT, "
            + "name TEXT, "
            + "email TEXT, "
            + "submit TEXT, "
            + "recordinfo TEXT, "
            + "rec TEXT, "
            + "play TEXT, "
            + "maxtemp TEXT, "
            + "mintemp TEXT, "
            + "humidity TEXT, "
            + "windspeed TEXT, "
            + "languages TEXT, "
            + "authors TEXT, "
            + "related TEXT)";
    /**
     * No space precedes the opening parenthesis here; SQLite still parses Universal(id ...) as the
     * table name followed by its column list.
     */
    private static final String CREATE_TABLE_UNIVERSAL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_UNIVERSAL
            + "(id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "urlopeninapp TEXT, "
            + "location TEXT, "
            + "phone TEXT, "
            + "email TEXT, "
            + "urlicon TEXT, "
            + "urltitle TEXT, "
            + "urllink TEXT, "
            + "enableurls TEXT, "
            + "enableimagetitles TEXT, "
            + "related TEXT, "
            + "horizontal_urls TEXT, "
            + "vertical_urls TEXT, "
            + "language_code TEXT)";
    private static final String CREATE_TABLE_GALLERIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GALLERIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "language_code TEXT, "
            + "title TEXT, "
            + "type TEXT, "
            + "content TEXT, "
            + "categoryid TEXT, "
            + "priority TEXT, "
            + "image TEXT, "
            + "shortdescription TEXT)";
    private static final String CREATE_TABLE_GALLERIES_CATEGORIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GALLERIES_CATEGORIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "parent TEXT, "
            + "ordering TEXT, "
            + "language_code TEXT, "
            + "name TEXT, "
            + "image TEXT)";
    private static final String CREATE_TABLE_AUTHORS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_AUTHORS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "languagecode TEXT, "
            + "title TEXT, "
            + "shortdescription TEXT, "
            + "image TEXT, "
            + "urls TEXT, "
            + "categoryid TEXT, "
            + "priority TEXT)";
    /**
     * AuthorsCategories and PricelistCategories have onlineid but no modifiedat column, unlike
     * GVCategories and GalleriesCategories.
     */
    private static final String CREATE_TABLE_AUTHORS_CATEGORIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_AUTHORS_CATEGORIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, "
            + "image TEXT, "
            + "name TEXT, "
            + "parent TEXT, "
            + "ordering TEXT, "
            + "language_code TEXT)";
    private static final String CREATE_TABLE_PRICELIST = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PRICELIST
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "languagecode TEXT, "
            + "title TEXT, "
            + "subtitle TEXT, "
            + "image TEXT, "
            + "price TEXT, "
            + "categoryid TEXT, "
            + "priority TEXT)";
    private static final String CREATE_TABLE_PRICELIST_CATEGORIES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PRICELIST_CATEGORIES
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, "
            + "image TEXT, "
            + "name TEXT, "
            + "parent TEXT, "
            + "ordering TEXT, "
            + "language_code TEXT)";
    /**
     * This value is passed to SQLiteOpenHelper as the schema version. When it is higher than the
     * version stored in the database file, onUpgrade runs and every table is dropped and rebuilt.
     * For example, a file at 70 opened with 71 leads to onUpgrade(db, 70, 71). The field is not
     * final, so a new value assigned before the first DatabaseHelper is built is the one that
     * helper uses.
     */
    public static int DATABASE_VERSION = 71;

    //region General Settings - Settings, Menu
    private static final String CREATE_TABLE_SETTINGS = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_SETTINGS
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "recordemail TEXT, "
            + "disqusshortname TEXT, "
            + "applicationname TEXT, "
            + "mainrsslink TEXT, "
            + "homeicon TEXT, "
            + "languagesicon TEXT, "
            + "browseicon TEXT, "
            + "enablecomments TEXT, "
            + "enabledatetime TEXT, "
            + "enablevideosearch TEXT, "
            + "enableradio TEXT, "
            + "enablemetadata TEXT, "
            + "enablecoverart TEXT, "
            + "enableshare TEXT, "
            + "enablecharts TEXT, "
            + "enableprogram TEXT, "
            + "enablerss TEXT)";

    private static final String CREATE_TABLE_MENU = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_MENU
            + " (id INTEGER "
            + "PRIMARY KEY autoincrement, onlineid TEXT, modifiedat TEXT, "
            + "language_code TEXT, "
            + "item_id TEXT, "
            + "title TEXT, "
            + "parent_id TEXT, "
            + "level TEXT, "
            + "icon TEXT, "
            + "zoo_application_id TEXT, "
            + "zoo_category_id TEXT, "
            + "zoo_item_id TEXT, "
            + "layoutview TEXT, "
            + "enabledatetime TEXT, "
            + "ordering TEXT, "
            + "link TEXT, "
            + "rsslink TEXT)";
    //endregion
    // SQLite
    private final Context context;
    /**
     * Each adapter owns its own helper, but all of them write their handle into the one static db
     * field.
     */
    private DatabaseHelper DBHelper;
    /**
     * Static, so dropTables uses the handle from the most recent open() on any instance; a later
     * open() on another adapter replaces it.
     */
    private static SQLiteDatabase db;

    /**
     * Constructing the adapter already opens the database and runs every CREATE TABLE IF NOT
     * EXISTS statement, through the DatabaseHelper constructor.
     */
    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Returns this so calls can be chained, as in new DBAdapter(ctx).open(). Throws SQLException
     * if the database cannot be opened for writing.
     */
    public DBAdapter open() throws SQLException {
        // The file was already created or upgraded when the helper was constructed, so this call
        // normally just returns the open writable database.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Static and relies on the shared db field. If no instance has called open(), db is null and
     * dropCreateTables fails with a NullPointerException on its first execSQL.
     */
    public static void dropTables() throws SQLException {
        DatabaseHelper.dropCreateTables(db);
    }

    /**
     * Closes the database the helper opened. The static db field still refers to it afterwards, so
     * call open() again before any further dropTables().
     */
    public void close() {
        DBHelper.close();
    }

    /**
     * Static nested helper that binds the file name and DATABASE_VERSION. It routes
     * SQLiteOpenHelper's create and upgrade callbacks to the shared create and drop lists.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // The null argument selects the default cursor factory.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // getWritableDatabase first runs the framework's own onCreate or onUpgrade if the file
            // is new or its version changed, and this extra call then reruns every create
            // statement. Because each statement uses IF NOT EXISTS, existing tables and rows are
            // left alone and only missing tables are added. A table added to the lists therefore
            // appears on existing installs without a version bump.
            this.onCreate(this.getWritableDatabase());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The statements need no particular order, since no table references another by
            // foreign key. This list is repeated in dropCreateTables, so a new table needs its
            // create string in both lists and its name in the drop list.
            List<String> arrScript = Arrays.asList(CREATE_TABLE_UPDATE,
                    CREATE_TABLE_ABOUTUS, CREATE_TABLE_THEMESTYLE, CREATE_TABLE_ADMINISTRATORAREA,
                    CREATE_TABLE_URLS,
                    CREATE_TABLE_BANNERS, CREATE_TABLE_STATIONS, CREATE_TABLE_PROGRAM, CREATE_TABLE_PRODUCERS, CREATE_TABLE_GENERALVIEWS,
                    CREATE_TABLE_GVCATEGORIES, CREATE_TABLE_RECENTLYPLAYED, CREATE_TABLE_CHARTS,
                    CREATE_TABLE_STATIONSCATEGORIES, CREATE_TABLE_LANGUAGES, CREATE_TABLE_UNIVERSAL,
                    CREATE_TABLE_GALLERIES, CREATE_TABLE_GALLERIES_CATEGORIES, CREATE_TABLE_AUTHORS,
                    CREATE_TABLE_AUTHORS_CATEGORIES, CREATE_TABLE_PRICELIST,
                    CREATE_TABLE_PRICELIST_CATEGORIES, CREATE_TABLE_SETTINGS, CREATE_TABLE_MENU);
            // Each statement runs separately. If one fails, execSQL throws and the tables after it
            // in the list are not created on this pass.
            for (int i = 0; i < arrScript.size(); i++)
                db.execSQL(arrScript.get(i));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every version increase is handled the same way: the columns are not migrated, all
            // tables are dropped and recreated, and every cached row is lost. For example,
            // oldVersion 70 and newVersion 71 leads to dropCreateTables.
            if (newVersion > oldVersion)
                dropCreateTables(db);
        }

        /**
         * Public and static so DBAdapter.dropTables can reset the whole schema on demand, outside
         * the version-upgrade path, using the shared handle.
         */
        public static void dropCreateTables(SQLiteDatabase db) {
            // The drop list holds 25 names, one more than the 24 create strings, because it also
            // covers GlobalLingual.
            List<String> arrTables = Arrays.asList(TABLE_NAME_UPDATE, TABLE_NAME_ABOUTUS, TABLE_NAME_THEMESTYLE,
                    TABLE_NAME_GLOBALLINGUAL, TABLE_NAME_ADMINISTRATORAREA,
                    TABLE_NAME_URLS,
                    TABLE_NAME_BANNERS, TABLE_NAME_STATIONS, TABLE_NAME_PROGRAM, TABLE_NAME_PRODUCERS, TABLE_NAME_GENERALVIEWS,
                    TABLE_NAME_GVCATEGORIES, TABLE_NAME_RECENTLYPLAYED, TABLE_NAME_CHARTS,
                    TABLE_NAME_STATIONSCATEGORIES, TABLE_NAME_LANGUAGES, TABLE_NAME_UNIVERSAL,
                    TABLE_NAME_GALLERIES, TABLE_NAME_GALLERIES_CATEGORIES, TABLE_NAME_AUTHORS,
                    TABLE_NAME_AUTHORS_CATEGORIES, TABLE_NAME_PRICELIST,
                    TABLE_NAME_PRICELIST_CATEGORIES, TABLE_NAME_SETTINGS, TABLE_NAME_MENU);
            // DROP TABLE IF EXISTS lets this loop run on a database where some of these tables
            // were never created, without an error.
            for (int i = 0; i < arrTables.size(); i++)
                db.execSQL("DROP TABLE IF EXISTS " + arrTables.get(i));

            // Rebuilds the same 24 tables as onCreate, so every table starts out empty after this
            // method.
            List<String> arrScript = Arrays.asList(CREATE_TABLE_UPDATE,
                    CREATE_TABLE_ABOUTUS, CREATE_TABLE_THEMESTYLE, CREATE_TABLE_ADMINISTRATORAREA,
                    CREATE_TABLE_URLS,
                    CREATE_TABLE_BANNERS, CREATE_TABLE_STATIONS, CREATE_TABLE_PROGRAM, CREATE_TABLE_PRODUCERS, CREATE_TABLE_GENERALVIEWS,
                    CREATE_TABLE_GVCATEGORIES, CREATE_TABLE_RECENTLYPLAYED, CREATE_TABLE_CHARTS,
                    CREATE_TABLE_STATIONSCATEGORIES, CREATE_TABLE_LANGUAGES, CREATE_TABLE_UNIVERSAL,
                    CREATE_TABLE_GALLERIES, CREATE_TABLE_GALLERIES_CATEGORIES, CREATE_TABLE_AUTHORS,
                    CREATE_TABLE_AUTHORS_CATEGORIES, CREATE_TABLE_PRICELIST,
                    CREATE_TABLE_PRICELIST_CATEGORIES, CREATE_TABLE_SETTINGS, CREATE_TABLE_MENU);
            // This runs only after all the drops, so each CREATE TABLE IF NOT EXISTS finds its
            // table absent and builds it with the current column set.
            for (int i = 0; i < arrScript.size(); i++)
                db.execSQL(arrScript.get(i));
        }
    }
}
