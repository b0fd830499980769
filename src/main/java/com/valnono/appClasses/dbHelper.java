/*
 * Copies the bundled database out of assets once, opens it read-only, and answers queries by
 * filling plain holders: categoryBeen with its parallel id, name and reward lists, and messageBeen
 * with message texts. open_database must run before any query or close, since database stays null
 * until then.
 */
package com.valnono.appClasses;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the app's categories and messages from the SQLite file shipped in assets under dbName.
 * cat_group 0 holds a language's categories, 1 the Bhagwan shayari and 3 the Bhagwan status ones.
 */
public class dbHelper {

    private Context context;
    private String dbName;
    private SQLiteDatabase database;

    public dbHelper(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    /**
     * Copies the asset to the app's database path on first use, then opens the copy.
     */
    public void open_database() {
        File dbFile = context.getDatabasePath(dbName);
        if (!dbFile.exists()) {
            // Creates the databases directory first, because it may not exist yet on a fresh
            // install and FileOutputStream cannot create it.
            dbFile.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(dbName);
                 OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at end of stream, which ends the loop, and each pass writes only
                // the bytes actually read, so the last partial buffer is not padded.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // A failed copy surfaces as an unchecked exception rather than a half-open helper.
                throw new IllegalStateException("Cannot copy database " + dbName, e);
            }
        }
        // An existing copy is opened as it is and is never refreshed from assets, and read-only
        // mode fits a helper that only queries.
        database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        database.close();
    }

    public categoryBeen getCatagory(String langId) {
        // The language id is bound as the single query argument, and cat_group 0 is fixed in the
        // clause.
        return categories("lang_id = ? AND cat_group = 0", langId);
    }

    public categoryBeen getBhagwanCatagoryShayari() {
        return categories("cat_group = ?", "1");
    }

    public categoryBeen getBhagwanCatagoryStatus() {
        return categories("cat_group = ?", "3");
    }

    public messageBeen getMessagelist(String catId) {
        messageBeen messages = new messageBeen();
        // Messages come back in msg_id order, and a category with no messages yields an empty
        // list.
        Cursor cursor = database.rawQuery("SELECT sms FROM message WHERE cat_id = ? ORDER BY msg_id", new String[]{catId});
        while (cursor.moveToNext()) {
            messages.sms.add(cursor.getString(0));
        }
        cursor.close();
        return messages;
    }

    private categoryBeen categories(String where, String arg) {
        categoryBeen category = new categoryBeen();
        // where is pasted into the SQL text and must hold exactly one ? for arg, and rows come in
        // cat_id order.
        Cursor cursor = database.rawQuery("SELECT cat_id, cat_name, reward FROM category WHERE " + where + " ORDER BY cat_id", new String[]{arg});
        while (cursor.moveToNext()) {
            // The three lists grow in the same step, so index i of each list belongs to row i.
            category.catId.add(cursor.getInt(0));
            category.catName.add(cursor.getString(1));
            category.reward.add(cursor.getInt(2));
        }
        cursor.close();
        return category;
    }
}
