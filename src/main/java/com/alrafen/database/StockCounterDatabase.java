/*
 * Stores stock-count records in one SQLite table and exports them to a CSV file in the public
 * Downloads folder. Callers insert each record through addData, read the row total with
 * getCountOfTable, write all rows out with exportDatabase, and can empty the table with
 * truncateDB. The export shares its outcome with the rest of the app through PreferenceHelper: the
 * full file path is stored once the file is opened, and an empty string is stored when any step
 * fails. Every value is passed in as a String, and SQLite column affinity decides how it is
 * stored.
 */
package com.alrafen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import au.com.bytecode.opencsv.CSVWriter;

import com.alrafen.utils.PreferenceHelper;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StockCounterDatabase extends SQLiteOpenHelper {

    /**
     * Column names, public so other code can read cursor columns by name; exportDatabase writes
     * them in this order as the CSV header, and this order must match the CREATE TABLE order
     * because rows are read back by index 0 to 8.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_USER_ID = "UserID";
    public static final String KEY_USERNAME = "Username";
    public static final String KEY_BRANCH_NUMBER = "BranchNumber";
    public static final String KEY_SHELF_NUMBER = "ShelfNumber";
    public static final String KEY_BARCODE = "Barcode";
    public static final String KEY_QUANTITY = "Quantity";
    public static final String KEY_DATE_AND_TIME_STAMP = "DateAndTimeStamp";
    public static final String KEY_PRICE = "Price";

    /**
     * Passed to SQLiteOpenHelper; a higher value makes the helper call onUpgrade the next time an
     * existing database file is opened.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "WbStockCounterv3";
    private static final String TABLE_STOCK_COUNTER = "StockCounter";
    private static final String TAG = "StockCounterDatabase";
    /**
     * Supplies the branch code and area for the export file name and stores the exported file
     * path.
     */
    private final PreferenceHelper preferenceHelper;

    public StockCounterDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        preferenceHelper = new PreferenceHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY, SQLite treats it as the rowid and assigns it when
        // addData leaves it out; every other column is NOT NULL, so SQLite rejects a row that has
        // any null value.
        String CREATE_STOCK_COUNTER_TABLE = " CREATE TABLE " + TABLE_STOCK_COUNTER + " (" +
                KEY_ID + " INTEGER  PRIMARY KEY," +
                KEY_USER_ID + " INTEGER NOT NULL," +
                KEY_USERNAME + " TEXT NOT NULL," +
                KEY_BRANCH_NUMBER + " VARCHAR NOT NULL," +
                KEY_SHELF_NUMBER + " INTEGER NOT NULL," +
                KEY_BARCODE + " VARCHAR NOT NULL," +
                KEY_QUANTITY + " INTEGER NOT NULL," +
                KEY_DATE_AND_TIME_STAMP + " INTEGER NOT NULL," +
                KEY_PRICE + " VARCHAR NOT NULL" +
                ");";
        db.execSQL(CREATE_STOCK_COUNTER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same CREATE TABLE statement as onCreate; no existing rows are copied or
        // migrated.
        onCreate(db);
    }

    /**
     * Columns declared INTEGER convert numeric text through SQLite affinity, so qty "12" is stored
     * as the integer 12, while non-numeric text such as "12a" stays text.
     */
    public void addData(String user_id, String username, String branch_no, String shelf_no, String barcode, String qty, String date_and_time, String price) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_USER_ID, user_id);
        values.put(KEY_USERNAME, username);
        values.put(KEY_BRANCH_NUMBER, branch_no);
        values.put(KEY_SHELF_NUMBER, shelf_no);
        values.put(KEY_BARCODE, barcode);
        values.put(KEY_QUANTITY, qty);
        values.put(KEY_DATE_AND_TIME_STAMP, date_and_time);
        values.put(KEY_PRICE, price);

        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure; that row
        // id is not passed back, because this method returns void.
        db.insert(TABLE_STOCK_COUNTER, null, values);

        db.close(); // Closing database connection
    }

    public boolean exportDatabase() {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means mounted with read and write access; in any other state false is
        // returned before any file is touched.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return false;
        } else {
            File exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            if (!exportDir.exists()) {
                // The result of mkdirs is not checked; if the folder still does not exist, the
                // FileWriter below throws and the catch block handles it.
                exportDir.mkdirs();
            }

            try {
                // The timestamp's dashes, space and colons, and any in the branch code or area,
                // all become underscores, which gives STC_<branch><area>_dd_MM_yyyy_HH_mm_ss.csv;
                // a second export within the same second reuses the name, and FileWriter truncates
                // that file.
                String fileName = "STC_" + preferenceHelper.getBranchCode() + preferenceHelper.getArea() + "_" + currentDate() + ".csv";
                File file = new File(exportDir, fileName.replace("-", "_").replace(" ", "_").replace(":", "_"));
                // try-with-resources closes the CSVWriter, and with it the FileWriter, even when a
                // write throws.
                try (CSVWriter csvWrite = new CSVWriter(new FileWriter(file))) {

                    // The path is saved before the query runs, so it is already set if the query
                    // then fails; the catch block resets it to an empty string.
                    preferenceHelper.putFilePath(file.getAbsolutePath());

                    SQLiteDatabase db = this.getReadableDatabase();
                    // SELECT * returns columns in table-definition order, and the index-based row
                    // read below depends on that order.
                    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_STOCK_COUNTER, null);

                    String[] columnNames = {KEY_ID, KEY_USER_ID, KEY_USERNAME, KEY_BRANCH_NUMBER, KEY_SHELF_NUMBER, KEY_BARCODE, KEY_QUANTITY, KEY_DATE_AND_TIME_STAMP, KEY_PRICE};
                    csvWrite.writeNext(columnNames);

                    while (cursor.moveToNext()) {
                        // getString returns INTEGER values as their decimal text, so every CSV
                        // cell is text.
                        String[] row = {cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)};
                        csvWrite.writeNext(row);
                    }
                    cursor.close();
                }
            } catch (Exception sqlEx) {
                // Failures while creating the file, writing it or querying the table all end here.
                sqlEx.printStackTrace();
                preferenceHelper.putFilePath("");
                return false;
            }
            // Reached only after every row is written and the writer has closed.
            return true;
        }
    }

    /**
     * Uses the default time zone and locale; exportDatabase replaces the dash, space and colon
     * separators of this pattern.
     */
    private String currentDate() {
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return df.format(c);
    }

    public void truncateDB() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Deletes every row but keeps the table; because id has no AUTOINCREMENT, SQLite gives a
        // new row one more than the largest existing id, so numbering starts again at 1 after this
        // delete.
        db.execSQL("delete from " + TABLE_STOCK_COUNTER);

        db.close(); // Closing database connection
    }

    public int getCountOfTable() {
        int count = 0;
        try {
            // The count comes from loading the whole table into a cursor and calling getCount, so
            // the work grows with the number of rows.
            String countQuery = "SELECT  * FROM " + TABLE_STOCK_COUNTER;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            // Any query error leaves count at 0, so the caller cannot tell an error from an empty
            // table.
            e.printStackTrace();
        }
        return count;
    }
}
