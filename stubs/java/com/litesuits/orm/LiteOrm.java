// Stand-in for LiteOrm's LiteOrm: a small ORM over one SQLite database. A model class is stored in
// the table named by its @Table; its instance fields (String, int, long, their boxes) are the
// columns, @NotNull ones NOT NULL; a field named _id or id is the row's key (UNIQUE), so an insert
// with ConflictAlgorithm.Abort of a stored key is refused. Tables are created on first use.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private static LiteOrm singleInstance;

    private final SQLiteDatabase db;
    private final File file;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private LiteOrm(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        file = context.getDatabasePath(name);
    }

    /** The one LiteOrm of the database file "name" in the context's database folder. */
    public static synchronized LiteOrm newSingleInstance(Context context, String name) {
        if (singleInstance == null || !singleInstance.file.equals(context.getDatabasePath(name))
                || !singleInstance.db.isOpen()) {
            singleInstance = new LiteOrm(context, name);
        }
        return singleInstance;
    }

    /** All rows of the builder's class, in insertion order. */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> c = builder.getQueryClass();
        String table = table(c);
        ArrayList<T> list = new ArrayList<>();
        // No selection, order or limit is passed, so anything the builder could carry is ignored.
        // The library builds its SQL from the builder.
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(c);
                for (Field field : fields(c)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    Object value;
                    if (type == String.class) {
                        value = cursor.getString(index);
                    } else if (type == long.class || type == Long.class) {
                        value = cursor.getLong(index);
                    } else {
                        value = cursor.getInt(index);
                    }
                    field.set(item, value);
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Inserts the object's fields as one row; returns its row id, or -1 when refused. */
    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        String table = table(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(entity.getClass())) {
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else {
                    values.put(field.getName(), (Integer) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            return db.insertWithOnConflict(table, null, values, conflictAlgorithm.getSqliteAlgorithm());
        } catch (SQLException e) {
            return -1;
        }
    }

    /** Deletes every row of the class's table; returns how many were deleted. */
    public synchronized int deleteAll(Class<?> c) {
        return db.delete(table(c), null, null);
    }

    private String table(Class<?> c) {
        String table = c.getAnnotation(Table.class).value();
        if (createdTables.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            List<Field> fields = fields(c);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Class<?> type = field.getType();
                sql.append(i == 0 ? "" : ", ").append(field.getName())
                        .append(type == String.class ? " TEXT" : " INTEGER");
                if (field.isAnnotationPresent(NotNull.class)) {
                    sql.append(" NOT NULL");
                }
                // The library takes the key from @PrimaryKey rather than from the field name.
                if (field.getName().equals("_id") || field.getName().equals("id")) {
                    sql.append(" UNIQUE");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return table;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Field field : c.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            Class<?> type = field.getType();
            // Fields of any other type, such as boolean or double, are silently left out of the
            // table, whereas the library stores more field types than these five.
            if (type == String.class || type == int.class || type == Integer.class
                    || type == long.class || type == Long.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Makes an empty object with its class's shortest constructor and default arguments. */
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> shortest = null;
        for (Constructor<?> constructor : c.getDeclaredConstructors()) {
            if (shortest == null || constructor.getParameterTypes().length < shortest.getParameterTypes().length) {
                shortest = constructor;
            }
        }
        Class<?>[] types = shortest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // a primitive parameter gets its zero value, an object one null
            args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        shortest.setAccessible(true);
        return c.cast(shortest.newInstance(args));
    }
}
