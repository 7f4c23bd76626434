/*
 * Reads the province, city and area lists from a SQLite database bundled in the app assets. On
 * first use it copies that database into the app's database directory. Each of the three query
 * methods calls open, which copies the asset only when the target file is absent and then opens
 * the file read-only. Each method then runs one query, maps column 0 to the id and column 1 to the
 * name, and closes the cursor and the database before returning. Cities are filtered by a province
 * id and areas by a city id, so callers walk the levels in order, passing an id from one list into
 * the next call.
 */
package com.evvaren.frulttree.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvaren.frulttree.bean.city.Area;
import com.evvaren.frulttree.bean.city.CityBean;
import com.evvaren.frulttree.bean.city.Province;
import com.evvaren.frulttree.bean.db.DBConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区三级数据, 读自 assets 中的城市数据库 (province, city, area 三张表)
 */
public class CityUtil {

    public static List<Province> getCurrentProvinceNames(Context context) {
        List<Province> list = new ArrayList<>();
        SQLiteDatabase db = open(context);
        Cursor cursor = db.rawQuery("select id, province_name from province order by id", null);
        while (cursor.moveToNext()) {
            Province province = new Province();
            province.setId(cursor.getInt(0));
            province.setProvince_name(cursor.getString(1));
            list.add(province);
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<CityBean> getCurrentCityNames(Context context, String provinceId) {
        List<CityBean> list = new ArrayList<>();
        SQLiteDatabase db = open(context);
        // provinceId is bound as a selection argument rather than pasted into the SQL. Rows come
        // back in ascending id order, and an id with no matching rows yields an empty list.
        Cursor cursor = db.rawQuery("select id, city_name from city where province_id = ? order by id", new String[]{provinceId});
        while (cursor.moveToNext()) {
            CityBean city = new CityBean();
            city.setId(cursor.getInt(0));
            city.setCity_name(cursor.getString(1));
            list.add(city);
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<Area> getCityArea(Context context, String cityId) {
        List<Area> list = new ArrayList<>();
        SQLiteDatabase db = open(context);
        Cursor cursor = db.rawQuery("select id, area_name from area where city_id = ? order by id", new String[]{cityId});
        while (cursor.moveToNext()) {
            Area area = new Area();
            area.setId(cursor.getInt(0));
            area.setArea_name(cursor.getString(1));
            list.add(area);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * The copy runs only when the file does not exist, so a file already present is opened as it
     * is and the asset is not read again.
     */
    private static SQLiteDatabase open(Context context) {
        File dbFile = context.getDatabasePath(DBConfig.DB_NAME_V2);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DBConfig.DB_NAME_V2);
                 OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[1024];
                int count;
                // read returns -1 at the end of the stream, which ends the loop. Only count bytes
                // are written each pass, so a last chunk shorter than 1024 bytes is copied
                // exactly.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
