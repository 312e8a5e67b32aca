// Small replacement of LiteOrm (not served): one SQLite table per entity class, built from its fields by reflection.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<Class<?>>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** insert or replace by primary key; an unset (null or 0) auto-increment key is assigned and written back */
    public long save(Object entity) {
        try {
            ContentValues values = new ContentValues();
            Field key = null;
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                    if (v == null || ((Number) v).longValue() == 0) continue;
                }
                // Every Number is stored as its long value in this stub, so a float or double
                // loses its fraction; the real LiteOrm keeps such fields in REAL columns.
                if (v == null) values.putNull(column(f));
                else if (v instanceof Number) values.put(column(f), ((Number) v).longValue());
                else values.put(column(f), v.toString());
            }
            long id = db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (key != null && id != -1) {
                key.set(entity, key.getType() == long.class || key.getType() == Long.class ? (Object) id : (Object) (int) id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public int save(Collection<?> entities) {
        db.beginTransaction();
        try {
            for (Object o : entities) save(o);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return entities.size();
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> c = qb.getQueryClass();
        WhereBuilder w = qb.getWhereBuilder();
        ArrayList<T> list = new ArrayList<T>();
        Cursor cursor = db.query(table(c), null, w.getWhere(), w.getArgs(), null, null, qb.getOrderBy());
        try {
            List<Field> fields = fields(c);
            while (cursor.moveToNext()) {
                T o = newInstance(c);
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(column(f));
                    if (cursor.isNull(i)) continue;
                    // Only int, long and String fields are read back here, and any other type is
                    // read as a String, whereas the real LiteOrm maps booleans, floating point
                    // numbers and byte arrays to fitting columns.
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(o, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(o, cursor.getLong(i));
                    else f.set(o, cursor.getString(i));
                }
                list.add(o);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public int delete(WhereBuilder where) {
        return db.delete(table(where.getTableClass()), where.getWhere(), where.getArgs());
    }

    public int deleteAll(Class<?> c) {
        return db.delete(table(c), null, null);
    }

    // table name; the table is created on first use
    private synchronized String table(Class<?> c) {
        Table t = c.getAnnotation(Table.class);
        String name = t != null ? t.value() : c.getSimpleName();
        if (tables.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
            for (Field f : fields(c)) {
                sql.append(column(f)).append(f.getType() == String.class ? " TEXT" : " INTEGER");
                // Every primary key becomes AUTOINCREMENT in this stub; in the real LiteOrm,
                // @PrimaryKey takes an AssignType, and BY_MYSELF keys are never generated.
                if (f.isAnnotationPresent(PrimaryKey.class)) sql.append(" PRIMARY KEY AUTOINCREMENT");
                if (f.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            db.execSQL(sql.toString());
        }
        return name;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static String column(Field f) {
        Column c = f.getAnnotation(Column.class);
        return c != null ? c.value() : f.getName();
    }

    // entities may lack a no-arg constructor: call the first one with default values
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) throws Exception {
        Constructor<?> k = c.getDeclaredConstructors()[0];
        Class<?>[] types = k.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive()) args[i] = Array.get(Array.newInstance(types[i], 1), 0);
        }
        k.setAccessible(true);
        return (T) k.newInstance(args);
    }
}
