/*
 * Wraps the app's SQLite database, reached through DBHelper, with insert, read, update, count and
 * delete calls for three tables: a contact list, a cart list and a second cart table with richer
 * product rows. The contact and cart-list methods share the db field. Their write methods call
 * open() and close() themselves. Their list readers use db as it stands and close it afterwards,
 * so each reader needs an open() call just before it. The count methods and every tbl_eco_cartlist
 * method take their own handle from the helper instead of the field.
 */
package com.shop.welcome.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.helpers.DBHelper;
import com.shop.welcome.model.CartProductListModel;
import com.shop.welcome.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class BridgeDatabaseAdapter {

    /**
     * Creates the database and hands out its connection; close() closes the database through it.
     */
    private SQLiteOpenHelper dbHelper;
    /**
     * Set by open(). The list readers use it as last set and close it, so open() must come first.
     */
    private SQLiteDatabase db;
    /**
     * Used only by showToast.
     */
    private Context context;

    public BridgeDatabaseAdapter(Context context) {
        dbHelper = new DBHelper(context);
        this.context = context;
    }

    public void open() {
        // SQLiteOpenHelper returns its cached writable database, creating it on first use.
        db = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the helper's open database, so db must not be used again until the next open().
        dbHelper.close();
    }

    public boolean insertEmergencyContactData(String userName, String userPhoneNumber) {
        this.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("USER_NAME", userName);
        contentValues.put("PHONE_NUMBER", userPhoneNumber);
        long result = db.insert("tbl_contactlist", null, contentValues);
        this.close();
        // insert returns the new row id, or -1 when the insert fails, so any positive id counts as
        // success.
        return result > 0;
    }

    public boolean insertCartListData(String productId, String productName, String productBrand, String productPrice, String productQty) {
        this.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", productId);
        contentValues.put("product_name", productName);
        contentValues.put("product_brand", productBrand);
        contentValues.put("product_price", productPrice);
        contentValues.put("product_qty", productQty);
        long result = db.insert("tbl_cartlist", null, contentValues);
        this.close();
        return result > 0;
    }

    public void updateEmergencyContact(int rowID, String userPhoneNumber, String userName) {
        this.open();
        // Checks first that a row with this UID exists; the update and the toast happen only in
        // that case.
        String updatedataquery = "SELECT * FROM tbl_contactlist WHERE UID = " + rowID;
        Cursor cr = db.rawQuery(updatedataquery, null);
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            cr.close();
            ContentValues cv = new ContentValues();
            cv.put("PHONE_NUMBER", userPhoneNumber);
            cv.put("USER_NAME", userName);
            // Overwrites both the phone and the name of the row whose UID matches.
            db.update("tbl_contactlist", cv, "UID=" + rowID, null);
            // Showing a Toast needs a thread with a Looper, such as the main thread.
            showToast("Updated successfully!");
            close();
        } else {
            cr.close();
            close();
        }
    }

    public void updateCartListQty(int uid, String productQty) {
        this.open();
        // Same existence check as the contact update; with no matching UID nothing is written.
        String updatedataquery = "SELECT * FROM tbl_cartlist WHERE UID = " + uid;
        Cursor cr = db.rawQuery(updatedataquery, null);
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            cr.close();
            ContentValues cv = new ContentValues();
            cv.put("product_qty", productQty);
            // Only the quantity column changes; the other cart columns keep their values.
            db.update("tbl_cartlist", cv, "UID=" + uid, null);
            close();
        } else {
            cr.close();
            close();
        }
    }

    /**
     * Returns an empty list when the table is empty. The cursor and db are closed either way.
     */
    public List<EmergencyNumberModel> getEmergencyContactData() {
        List<EmergencyNumberModel> data = new ArrayList<>();
        String selectQuery = "SELECT * FROM tbl_contactlist";
        // Requires open() just before, because db is used as is and is closed below.
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                EmergencyNumberModel databaseDataHandler = new EmergencyNumberModel();
                // getColumnIndex gives -1 for a missing column, so these names must match the
                // table's columns or the getter throws.
                databaseDataHandler.settID(c.getInt(c.getColumnIndex("UID")));
                databaseDataHandler.settUserName(c.getString(c.getColumnIndex("USER_NAME")));
                databaseDataHandler.settUserPhoneNumber(c.getString(c.getColumnIndex("PHONE_NUMBER")));
                data.add(databaseDataHandler);
            }
        }
        c.close();
        db.close();
        return data;
    }

    public List<CartProductListModel> getCartListData() {
        List<CartProductListModel> data = new ArrayList<>();
        // Rows with the highest UID come first in the returned list.
        String selectQuery = "SELECT * FROM tbl_cartlist ORDER BY UID DESC";
        // Like the contact reader, this needs open() just before and leaves db closed.
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                CartProductListModel databaseDataHandler = new CartProductListModel();
                databaseDataHandler.setRowID(c.getInt(c.getColumnIndex("UID")));
                databaseDataHandler.setProductId(c.getString(c.getColumnIndex("product_id")));
                databaseDataHandler.setProductName(c.getString(c.getColumnIndex("product_name")));
                databaseDataHandler.setProductBrand(c.getString(c.getColumnIndex("product_brand")));
                databaseDataHandler.setProductPrice(c.getString(c.getColumnIndex("product_price")));
                databaseDataHandler.setProductQty(c.getString(c.getColumnIndex("product_qty")));
                data.add(databaseDataHandler);
            }
        }
        c.close();
        db.close();
        return data;
    }

    public long cartListRowCount() {
        // Takes its own readable handle rather than db, so no open() call is needed; an empty
        // table counts 0.
        SQLiteDatabase dbr = dbHelper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(dbr, "tbl_cartlist");
        dbr.close();
        return count;
    }

    public long emergencyNumberRowCount() {
        SQLiteDatabase dbr = dbHelper.getReadableDatabase();
        // Same counting as cartListRowCount, applied to the contact table.
        long count = DatabaseUtils.queryNumEntries(dbr, "tbl_contactlist");
        dbr.close();
        return count;
    }

    public List<String> getBulkContactforSendSMS() {
        List<String> contactData = new ArrayList<>();
        // Only the phone column is read, one string per contact row; an empty table gives an empty
        // list.
        final String selectCurrentID = "SELECT PHONE_NUMBER from tbl_contactlist;";
        Cursor cursor = db.rawQuery(selectCurrentID, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                contactData.add(cursor.getString(cursor.getColumnIndex("PHONE_NUMBER")));
            }
        }
        cursor.close();
        db.close();
        return contactData;
    }

    /**
     * The product id, quantity and price lists come from separate queries with no ORDER BY. Pair
     * them by index only if SQLite returns rows in the same order each time. Each call closes db,
     * so open() is needed before each one.
     */
    public List<String> getCartProductIDs() {
        List<String> productIDsData = new ArrayList<>();
        final String selectCurrentID = "SELECT product_id from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectCurrentID, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // One entry per cart row; the id, quantity and price lists have the same length as
                // long as the table is not changed between the calls.
                productIDsData.add(cursor.getString(cursor.getColumnIndex("product_id")));
            }
        }
        cursor.close();
        db.close();
        return productIDsData;
    }

    public List<String> getCartProductQTYs() {
        List<String> productQtyData = new ArrayList<>();
        final String selectCurrentID = "SELECT product_qty from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectCurrentID, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                productQtyData.add(cursor.getString(cursor.getColumnIndex("product_qty")));
            }
        }
        cursor.close();
        db.close();
        return productQtyData;
    }

    public List<String> getCartProductPrices() {
        List<String> productPricesData = new ArrayList<>();
        final String selectCurrentID = "SELECT product_price from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectCurrentID, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                productPricesData.add(cursor.getString(cursor.getColumnIndex("product_price")));
            }
        }
        cursor.close();
        db.close();
        return productPricesData;
    }

    public boolean deleteRow(int contactID) {
        boolean isDelete;
        this.open();
        // delete returns how many rows matched, so the result is true when the UID existed and
        // false when no row had it.
        isDelete = db.delete("tbl_contactlist", "UID =" + contactID, null) > 0;
        this.close();
        return isDelete;
    }

    public boolean deleteCartListRow(int productUID) {
        boolean isDelete;
        this.open();
        isDelete = db.delete("tbl_cartlist", "UID =" + productUID, null) > 0;
        this.close();
        return isDelete;
    }

    public boolean deleteCartAllRow() {
        boolean isDelete;
        this.open();
        // A null where-clause deletes every row; the result is false when the cart was already
        // empty.
        isDelete = db.delete("tbl_cartlist", null, null) > 0;
        this.close();
        return isDelete;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public long inserEcoProductToCart(EcoCartListModel ecoCartList) {
        // Uses its own writable handle from the helper, not db, and closes it after the insert.
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", ecoCartList.getEcoCartProductId());
        contentValues.put("product_name", ecoCartList.getEcoCartProductName());
        contentValues.put("product_image", ecoCartList.getEcoCartProductImage());
        contentValues.put("product_price", ecoCartList.getEcoCartProductPrice());
        contentValues.put("product_qty", ecoCartList.getQuantity());
        contentValues.put("product_point", ecoCartList.getPoint());
        contentValues.put("product_size", ecoCartList.getSize());
        contentValues.put("product_color", ecoCartList.getColor());
        contentValues.put("product_special_price", ecoCartList.getSpecialPrice());

        // The new row id, or -1 if the insert failed, is passed unchanged to the caller.
        long insert = sqLiteDatabase.insert("tbl_eco_cartlist", null, contentValues);
        sqLiteDatabase.close();

        return insert;
    }

    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> ecoCartListModels = new ArrayList<>();
        String selectQuery = "select * from tbl_eco_cartlist";
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so that case gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                // sql_id is the key that removeSingleEcoCart and updateEcoCartQty later use to
                // find this row.
                int id = cursor.getInt(cursor.getColumnIndex("sql_id"));
                String ecoProductId = cursor.getString(cursor.getColumnIndex("product_id"));
                String ecoProductName = cursor.getString(cursor.getColumnIndex("product_name"));
                String ecoProductImage = cursor.getString(cursor.getColumnIndex("product_image"));
                String ecoProductPrice = cursor.getString(cursor.getColumnIndex("product_price"));
                String ecoProductQty = cursor.getString(cursor.getColumnIndex("product_qty"));
                String ecoProductPoint = cursor.getString(cursor.getColumnIndex("product_point"));
                String ecoProductSize = cursor.getString(cursor.getColumnIndex("product_size"));
                String ecoProductColor = cursor.getString(cursor.getColumnIndex("product_color"));
                String ecoProductSpecialPrice = cursor.getString(cursor.getColumnIndex("product_special_price"));
                EcoCartListModel cartListModel = new EcoCartListModel(id, ecoProductId, ecoProductName, ecoProductImage, ecoProductPrice, ecoProductQty, ecoProductPoint, ecoProductSize, ecoProductColor, ecoProductSpecialPrice);
                ecoCartListModels.add(cartListModel);
            }
            while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database handle stays open.
        cursor.close();
        return ecoCartListModels;
    }


    public long removeSingleEcoCart(int id) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // The id is passed as a bound argument. The result is the number of rows removed, 0 when
        // no row has that sql_id.
        return sqLiteDatabase.delete("tbl_eco_cartlist",
                "sql_id=?", new String[]{String.valueOf(id)});
    }

    public long removeEcoCart() {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // A null where-clause removes every row and returns how many were removed.
        return sqLiteDatabase.delete("tbl_eco_cartlist",
                null, null);
    }

    public boolean isCartItemExist(String productId) {
        String query = "select * from tbl_eco_cartlist where product_id = ?";
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // String.valueOf turns a null productId into the text "null", so that case searches for
        // that literal id. The result is true when at least one row matches.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(productId)});
        int size = cursor.getCount();
        cursor.close();
        return size > 0;
    }

    public long updateEcoCartQty(EcoCartListModel ecoCartList) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // All nine columns are rewritten from the model, not only the quantity, so the model must
        // carry the row's current values for the rest.
        contentValues.put("product_id", ecoCartList.getEcoCartProductId());
        contentValues.put("product_name", ecoCartList.getEcoCartProductName());
        contentValues.put("product_image", ecoCartList.getEcoCartProductImage());
        contentValues.put("product_price", ecoCartList.getEcoCartProductPrice());
        contentValues.put("product_qty", ecoCartList.getQuantity());
        contentValues.put("product_point", ecoCartList.getPoint());
        contentValues.put("product_size", ecoCartList.getSize());
        contentValues.put("product_color", ecoCartList.getColor());
        contentValues.put("product_special_price", ecoCartList.getSpecialPrice());
        // Matches on the model's SQLite id and returns the number of rows changed, 0 when that
        // sql_id no longer exists.
        long update = sqLiteDatabase.update("tbl_eco_cartlist",
                contentValues, "sql_id=?", new String[]{String.valueOf(ecoCartList.getSQLiteEcoCartId())});
        sqLiteDatabase.close();
        return update;
    }
}
