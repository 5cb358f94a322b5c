/*
 * Keeps beans of one type T in a table of a single SQLite file shared by every controller. The
 * constructor reads T from the subclass's generic superclass, collects T's instance fields and
 * builds the CREATE TABLE statement and, when unique, a unique index over all columns. Each call
 * goes through db(), which opens or reopens the shared database and creates the table and index if
 * needed. insertMultiObject turns beans into rows with toValues. queryAll rebuilds beans through
 * their no-argument constructor, using read for each column; sqlType, toValues and read must agree
 * on how each field type is stored.
 */
package com.velrarex.wallet.business.tabassets.addassets2.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store of one bean type: a table of the app's SQLite database named after the
 * bean class, with one column per field (text, number, or JSON for any other type). With unique
 * rows, a row equal to one already stored is not stored again.
 */
public class BaseController<T> {
  private static final String DB_NAME = "wallet_store.db";
  private static final Gson GSON = new Gson();
  /**
   * One handle shared by all controllers, guarded by the class lock in db().
   */
  private static SQLiteDatabase database;

  private final Class<T> beanClass;
  private final List<Field> fields = new ArrayList<>();
  private final String table;
  private final String createSql;
  private final String uniqueSql;

  @SuppressWarnings("unchecked")
  public BaseController(boolean unique) {
    Class<?> c = getClass();
    // Walks up to the class whose direct superclass is BaseController, so T comes from a concrete
    // type argument there; the controller must be a subclass that fixes T.
    while (c.getSuperclass() != BaseController.class) {
      c = c.getSuperclass();
    }
    beanClass = (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    table = beanClass.getSimpleName();
    StringBuilder columns = new StringBuilder();
    StringBuilder names = new StringBuilder();
    for (Field field : beanClass.getDeclaredFields()) {
      int mod = field.getModifiers();
      // Static, transient and synthetic fields, such as an inner class's reference to its outer
      // instance, get no column.
      if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
        continue;
      }
      field.setAccessible(true);
      fields.add(field);
      // Each column is named after its field. CREATE TABLE IF NOT EXISTS leaves an existing table
      // as it is, so a renamed or added field does not change a table that is already stored.
      columns.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
      // For fields a and b this builds "ifnull(a, x''), ifnull(b, x'')", the column list of the
      // unique index.
      names.append(names.length() == 0 ? "" : ", ").append("ifnull(").append(field.getName()).append(", x'')");
    }
    createSql = "CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT" + columns + ")";
    // The index reads a null field as an empty blob, so nulls count as equal values.
    uniqueSql = unique ? "CREATE UNIQUE INDEX IF NOT EXISTS " + table + "_unique ON " + table + " (" + names + ")" : null;
  }

  /** Stores the beans in one transaction; with replace, the rows stored before are dropped first. */
  public void insertMultiObject(List<T> list, boolean replace) {
    SQLiteDatabase db = db();
    db.beginTransaction();
    try {
      if (replace) {
        // The delete runs inside the transaction, so if any insert throws, the old rows come back
        // with the rollback.
        db.delete(table, null, null);
      }
      for (T bean : list) {
        // With the unique index, a duplicate row is skipped instead of failing the whole batch;
        // without it, every row is new because of its own _id.
        db.insertWithOnConflict(table, null, toValues(bean), SQLiteDatabase.CONFLICT_IGNORE);
      }
      // Without this mark, endTransaction rolls back everything done since beginTransaction.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Every stored bean, in the order stored. */
  public List<T> queryAll() {
    ArrayList<T> list = new ArrayList<>();
    // Sorting by the autoincrement _id returns the beans in the order they were inserted.
    try (Cursor cursor = db().query(table, null, null, null, null, null, "_id")) {
      while (cursor.moveToNext()) {
        // T needs a no-argument constructor; a reflection failure here is rethrown as
        // IllegalStateException.
        T bean = beanClass.getDeclaredConstructor().newInstance();
        for (Field field : fields) {
          int i = cursor.getColumnIndexOrThrow(field.getName());
          // A NULL column leaves the field at the value the constructor gave it.
          if (!cursor.isNull(i)) {
            field.set(bean, read(cursor, i, field.getType()));
          }
        }
        list.add(bean);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return list;
  }

  private SQLiteDatabase db() {
    SQLiteDatabase db;
    synchronized (BaseController.class) {
      Context context = AppContextUtil.getContext();
      // The app's context (and so its database file) is set up again when the app is.
      if (database == null || !database.isOpen()
          || !database.getPath().equals(context.getDatabasePath(DB_NAME).getPath())) {
        database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
      }
      db = database;
    }
    // Runs outside the lock on every access; both statements use IF NOT EXISTS, so repeating them
    // is harmless and the table exists even in a newly opened file.
    db.execSQL(createSql);
    if (uniqueSql != null) {
      db.execSQL(uniqueSql);
    }
    return db;
  }

  private ContentValues toValues(T bean) {
    ContentValues values = new ContentValues();
    try {
      for (Field field : fields) {
        String name = field.getName();
        Object v = field.get(bean);
        if (v == null) {
          values.putNull(name);
        } else if (v instanceof String) {
          values.put(name, (String) v);
        } else if (v instanceof Boolean) {
          // Booleans are stored as 1 or 0; read turns them back with getInt != 0.
          values.put(name, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Long) {
          values.put(name, ((Number) v).longValue());
        } else if (v instanceof Double || v instanceof Float) {
          values.put(name, ((Number) v).doubleValue());
        } else {
          // Any other type is stored as Gson JSON text and parsed back by read using the field's
          // declared class.
          values.put(name, GSON.toJson(v));
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return values;
  }

  /**
   * Must match toValues and read: integers and booleans go to INTEGER, floating point to REAL, and
   * everything else, including JSON, to TEXT.
   */
  private static String sqlType(Class<?> type) {
    if (type == int.class || type == Integer.class || type == long.class || type == Long.class
        || type == boolean.class || type == Boolean.class) {
      return "INTEGER";
    }
    if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
      return "REAL";
    }
    return "TEXT";
  }

  private static Object read(Cursor cursor, int i, Class<?> type) {
    if (type == String.class) {
      return cursor.getString(i);
    } else if (type == int.class || type == Integer.class) {
      return cursor.getInt(i);
    } else if (type == long.class || type == Long.class) {
      return cursor.getLong(i);
    } else if (type == boolean.class || type == Boolean.class) {
      return cursor.getInt(i) != 0;
    } else if (type == double.class || type == Double.class) {
      return cursor.getDouble(i);
    } else if (type == float.class || type == Float.class) {
      return cursor.getFloat(i);
    }
    // Reached for any non-primitive, non-String type; for example, a field holding a bean is
    // restored from the JSON text toValues wrote for it.
    return GSON.fromJson(cursor.getString(i), type);
  }
}
