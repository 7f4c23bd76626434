/*
 * Copies a bundled SQLite city database from the app assets into the app's databases directory and
 * reads City objects from it. The constructor computes the target directory and copies at once, so
 * both query methods can open the file directly; an older V1 file is deleted whenever present.
 * Each query opens its own connection, maps every row to a City in name, province, pinyin, code
 * order, closes the connection, then sorts by the first pinyin character.
 */
package com.evvaren.frulttree.bean.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evvaren.frulttree.bean.city.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {

    /**
     * Chunk size, in bytes, for copying the asset file.
     */
    private static final int BUFFER_SIZE = 1024;
    private Context mContext;
    private String DB_PATH;

    public DBManager(Context context) {
        mContext = context;
        // With Environment.getDataDirectory() returning /data and a package name P, this yields
        // /data/data/P/databases/; the trailing separator lets file names be appended directly.
        DB_PATH = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator
                + context.getPackageName() + File.separator + "databases" + File.separator;
        // Runs last because it needs DB_PATH; after construction the V2 file exists unless the
        // copy failed.
        copyDBFile();
    }

    private void copyDBFile() {
        File dirFile = new File(DB_PATH);
        if (!dirFile.exists()) {
            // mkdirs creates any missing parent directories, so FileOutputStream below can create
            // the file.
            dirFile.mkdirs();
        }

        File dbOldFile= new File(DB_PATH + DBConfig.DB_NAME_V1);
        if (dbOldFile.exists()) {
            dbOldFile.delete();
        }

        File dbFile = new File(DB_PATH + DBConfig.DB_NAME_V2);
        // The asset is copied only when no V2 file exists yet, so an existing file is never
        // overwritten by the asset.
        if (!dbFile.exists()) {
            InputStream inputStream = null;
            try {
                inputStream = mContext.getResources().getAssets().open(DBConfig.DB_NAME_V2);
                OutputStream outputStream = new FileOutputStream(dbFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                // read returns -1 at end of stream, ending the loop; each pass writes only the
                // count of bytes actually read.
                while ((count = inputStream.read(buffer, 0, buffer.length)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Deleting the partial file makes the next DBManager construction retry the copy
                // instead of keeping a truncated database.
                dbFile.delete();
            }
        }
    }

    /**
     * Returns every row of cities as City objects sorted by first pinyin character; a fresh
     * connection is opened and closed per call.
     */
    public List<City> getAllCities() {
        // openOrCreateDatabase creates an empty file when none exists, in which case the select on
        // cities throws an SQLiteException.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.DB_NAME_V2, null);
        Cursor cursor = database.rawQuery(
                "select * from cities", null);
        List<City> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are looked up by the DBConfig names; getColumnIndex yields -1 for a name the
            // table lacks.
            String name = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_PINYIN));
            String province = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_PROVINCE));
            String code = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_CODE));
            // Argument order is name, province, pinyin, code.
            City city = new City(name, province, pinyin, code);
            list.add(city);
        }

        cursor.close();
        database.close();

        // Collections.sort is stable, so cities whose pinyin starts with the same character keep
        // query order, e.g. two cities starting with b stay in table order.
        Collections.sort(list, new CityComparator());

        return list;
    }

    /**
     * Matches keyword anywhere in the name or at the start of the pinyin; for keyword bei the
     * bound arguments are %bei% and bei%.
     */
    public List<City> searchCity(String keyword) {
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.DB_NAME_V2, null);
        // Bound arguments keep quotes in the keyword from altering the SQL, but % and _ still act
        // as LIKE wildcards; an empty keyword matches every row with a non-null name or pinyin,
        // and a null keyword becomes the text null through concatenation.
        Cursor cursor = database.rawQuery(
                "select * from cities where c_name like ? or c_pinyin like ? "
                , new String[]{"%" + keyword + "%", keyword + "%"});
        List<City> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_NAME));
            String province = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_PROVINCE));
            String pinyin = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_PINYIN));
            String code = cursor.getString(cursor.getColumnIndex(
                    DBConfig.COLUMN_C_CODE));

            City city = new City(name, province,
                    pinyin, code);
            list.add(city);
        }

        cursor.close();
        database.close();
        // Same ordering as getAllCities, applied after the connection is closed.
        Collections.sort(list, new CityComparator());
        return list;
    }

    /**
     * Orders cities only by the first UTF-16 character of their pinyin with String.compareTo, so
     * uppercase sorts before lowercase and later characters are ignored; an empty pinyin makes
     * substring throw StringIndexOutOfBoundsException and a null pinyin throws
     * NullPointerException.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }

}
