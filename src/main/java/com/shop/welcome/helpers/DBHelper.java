/*
 * Opens a local SQLite database and defines the table and column names for a contact list and two
 * cart tables, one simple and one that also stores image, points, size, color and special price.
 * SQLiteOpenHelper calls onCreate when the database file is first created, and that runs the three
 * create statements. It calls onUpgrade when the stored version is below DATABASE_VERSION, and
 * here that wipes and rebuilds every table.
 */
package com.shop.welcome.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{

    /**
     * UID is the auto-increment primary key of both the contact list and the simple cart table.
     */
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";

    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTQTY = "product_qty";

    /**
     * Several of these column names repeat the simple cart's strings, such as product_id; this
     * causes no clash because the columns live in different tables.
     */
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";


    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";
    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    public static final String TABLE_CARTLIST = "tbl_cartlist";
    public static final String DATABASE_NAME = "BRIDGE.db";
    /**
     * Raising this number makes onUpgrade run on devices that hold an older version, and that
     * discards all stored rows.
     */
    public static final int DATABASE_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String create_table_contactlist =   "create table " + TABLE_CONTACTLIST + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_USERNAME + " TEXT, "
                + COL_PHONENUMBER + " TEXT);";

        String create_table_cartlist =   "create table " + TABLE_CARTLIST + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_PRODUCTID + " TEXT,"
                + COL_PRODUCTNAME + " TEXT,"
                + COL_PRODUCTBRAND + " TEXT,"
                + COL_PRODUCTPRICE + " TEXT,"
                + COL_PRODUCTQTY + " TEXT" +");";


        // Every non-key column, including price, quantity and special price, is declared TEXT, so
        // callers write and read these values as strings.
        String create_table_eco_cartlist =   "create table " + TABLE_ECO_CARTLIST + " ("
                + ECO_SQL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ECO_PRODUCT_ID + " TEXT,"
                + ECO_PRODUCT_NAME + " TEXT,"
                + ECO_PRODUCT_IMAGE + " TEXT,"
                + ECO_PRODUCT_PRICE + " TEXT,"
                + ECO_PRODUCT_QTY + " TEXT,"
                + ECO_PRODUCT_POINT + " TEXT,"
                + ECO_PRODUCT_SIZE + " TEXT,"
                + ECO_PRODUCT_COLOR + " TEXT,"
                + ECO_PRODUCT_SPECIAL_PRICE + " TEXT" + ");";


        db.execSQL(create_table_contactlist);
        db.execSQL(create_table_cartlist);
        db.execSQL(create_table_eco_cartlist);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The old and new version numbers are ignored: any upgrade drops all three tables, then
        // onCreate recreates them empty with the same schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        onCreate(db);
    }
}
