/*
 * Keeps a prebuilt SQLite database that ships in the app's assets, copies it into the app's
 * database directory on first use, and reads standings, fixtures and top scorers from it into
 * model lists. createDatabase copies the asset only when no file exists at DB_PATH plus DB_NAME.
 * The query methods read from whatever SQLiteDatabase the caller passes, while openDatabase and
 * closeDatabase manage a separate handle kept in the database field. A version increase makes
 * onUpgrade delete the copied file, so the next createDatabase call copies the asset again.
 */
package net.brirerel.laliga;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.brirerel.laliga.model.Standing;
import net.brirerel.laliga.model.Fixture;
import net.brirerel.laliga.model.TopScorer;

public class DatabaseHelper extends SQLiteOpenHelper{

    private final Context context;
    /**
     * The same name serves as the asset to copy and as the file name on the device.
     */
    private static final String DB_NAME="dbsoccer.png";
    private static final int DB_VERSION=1;
    /**
     * Parent directory of the helper's database file plus a trailing slash, so DB_PATH + DB_NAME
     * is the full path used by the existence check, the copy, the delete and openDatabase.
     */
    private final String DB_PATH;
    /**
     * Set only by openDatabase and closed by closeDatabase; the query methods use the handle
     * passed to them instead.
     */
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the database is copied from the assets instead of being created here
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion>oldVersion){
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteDatabase();
        }

    }

    private boolean databaseExists(){
        boolean ifExists=false;

        try{
            String databasePath=DB_PATH+DB_NAME;
            File databasefile = new File(databasePath);
            ifExists=databasefile.exists();
        }catch(SQLiteException sqle){
        }

        return ifExists;
    }

    /**
     * Streams the asset into the database path in 1024-byte chunks until read returns 0 or -1;
     * FileOutputStream truncates any file already there, so the copy replaces it whole.
     */
    private void copyDatabaseFromAssets() throws IOException{
        String databasePath=DB_PATH+DB_NAME;
        FileOutputStream mOutput = new FileOutputStream(databasePath);
        InputStream mInput = context.getAssets().open(DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength = 0;

        while ((mLength = mInput.read(mBuffer))>0){
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput.close();
        mOutput.flush();
        mOutput.close();
    }

    public ArrayList<Standing> getStandings(SQLiteDatabase db){
        ArrayList<Standing> items = new ArrayList<>();

        // Ranks by points, then goal difference, then goals scored: two teams on 30 points with
        // 20-10 and 25-16 are ordered by difference 10 before 9.
        String query = "SELECT ID, CODE, TEAM_NAME, P, W, D, L,GF,GA,POINT FROM tbl_standings ORDER BY POINT desc, (GF-GA) desc, GF desc";
        Cursor c = db.rawQuery(query, null);

        // moveToFirst is false for an empty result, so an empty table yields an empty list; the
        // getString indexes follow the SELECT column order.
        if (c.moveToFirst()){
            while(!c.isAfterLast()){
                Standing item = new Standing();
                item.setId(c.getString(0));
                item.setCode(c.getString(1));
                item.setTeamName(c.getString(2));
                item.setPlayed(c.getString(3));
                item.setWins(c.getString(4));
                item.setDraws(c.getString(5));
                item.setLosses(c.getString(6));
                item.setGoalsFor(c.getString(7));
                item.setGoalsAgainst(c.getString(8));
                item.setPoints(c.getString(9));

                items.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return items;
    }

    public ArrayList<Fixture> getFixtures(SQLiteDatabase db, String fromDate, String toDate){
        ArrayList<Fixture> items = new ArrayList<>();
        String query = "";
        String[] args = null;
        // Both arguments must be non-null. Both empty returns every fixture by id; an empty
        // fromDate returns fixtures with ddate before toDate, by id; otherwise only ddate after
        // fromDate applies, ordered by ddate, and toDate is ignored.
        if (fromDate.equals("") && toDate.equals(""))
            query = "SELECT ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE, REMARK, STATUS,  WEEK FROM tbl_fixtures  " +
                    "  ORDER BY id";
        else if (fromDate.equals("")) {
            query = "SELECT ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE, REMARK, STATUS,  WEEK FROM tbl_fixtures  " +
                    "where ddate < ?  ORDER BY id";
            args = new String[]{toDate};
        } else {
            query = "SELECT ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE, REMARK, STATUS,  WEEK FROM tbl_fixtures " +
                    "where ddate > ? ORDER BY ddate";
            args = new String[]{fromDate};
        }

        Cursor c = db.rawQuery(query, args);

        if (c.moveToFirst()){
            while(!c.isAfterLast()){
                Fixture item = new Fixture();

                item.setId(c.getString(0));
                item.setMatchDate(c.getString(1));
                item.setHomeTeam(c.getString(2));
                item.setAwayTeam(c.getString(3));
                item.setHomeScore(c.getString(4));
                item.setAwayScore(c.getString(5));
                item.setRemark(c.getString(6));
                item.setStatus(c.getString(7));

                items.add(item);

                c.moveToNext();
            }
        }
        c.close();
        return items;
    }

    /**
     * Closes the handle from openDatabase if there is one, then any database the helper itself
     * opened.
     */
    public synchronized void closeDatabase(){
        if(database!=null)
            database.close();
        super.close();
    }

    /**
     * The first element is always a header row with id "0" and labels Name and Goal, followed by
     * scorers by QTY descending, so the size is the row count plus one even for an empty table;
     * the Object element type lets the list also hold entries that are not TopScorer.
     */
    public ArrayList<Object> getTopScorers(SQLiteDatabase db) {
        ArrayList<Object> items = new ArrayList<>();
        TopScorer header = new TopScorer("0", "Name", "Goal");
        items.add(header);

        String query = "SELECT ID, NAME, QTY, CODE FROM tbl_topscorers ORDER BY QTY desc";
        Cursor c = db.rawQuery(query, null);

        if (c.moveToFirst()){
            while(!c.isAfterLast()){
                TopScorer item = new TopScorer();
                item.setId(c.getString(0));
                item.setName(c.getString(1));
                item.setGoals(c.getString(2));

                items.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return items;
    }

    /**
     * The first existence check only logs. When the file is missing, getReadableDatabase has the
     * helper create its database directory and file, close releases that handle, and the asset
     * copy then overwrites the file; a copy failure surfaces as an Error rather than the declared
     * IOException.
     */
    public void createDatabase() throws IOException {
        if (this.databaseExists()) {
            Log.v("DB Exists", "db exists");
        }

        boolean dbExist = this.databaseExists();
        if(!dbExist){
            this.getReadableDatabase();

            try {
                this.close();
                copyDatabaseFromAssets();
            } catch(IOException mIOException){
                throw new Error("Error copying database");
            }
        }
    }

    public void deleteDatabase() {
        File file = new File(DB_PATH + DB_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    /**
     * Opens the copied file read-write and keeps it in the field; this call does not create a
     * missing file, so the copy must already be in place.
     */
    public void openDatabase(){
        String myPath = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

}
