// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are kept by simple class name and stored on commit as JSON (their public fields) in the
 * files dir, one file per configuration name: {"version": n, "tables": {"RatingScore": [...]}}.
 */
public class Realm {
    private static File dir;
    private static RealmConfiguration defaultConfig;
    private static final Map<String, Realm> open = new HashMap<>();

    private final File file;
    private int count;
    final JSONObject data;
    private final Map<String, List<RealmObject>> tables = new HashMap<>();

    public static void init(Context context) {
        dir = context.getFilesDir();
        open.clear();
        defaultConfig = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    /**
     * One instance per file is shared by every thread, whereas Realm confines each instance to the
     * thread that opened it.
     */
    public static Realm getDefaultInstance() {
        if (defaultConfig == null) throw new IllegalStateException("Call Realm.init(Context) first");
        File f = new File(dir, defaultConfig.name);
        Realm realm = open.get(f.getPath());
        if (realm == null) {
            realm = new Realm(f, defaultConfig);
            open.put(f.getPath(), realm);
        }
        realm.count++;
        return realm;
    }

    /** Gives back one getDefaultInstance(); the last one closes the instance (the file is read again on the next). */
    public void close() {
        if (--count == 0) open.values().remove(this);
    }

    private Realm(File file, RealmConfiguration config) {
        this.file = file;
        try {
            boolean existed = file.exists();
            data = existed ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONObject().put("version", config.schemaVersion).put("tables", new JSONObject());
            long old = data.getLong("version");
            if (old < config.schemaVersion) {
                // With no migration set, the version is simply raised, where Realm throws
                // RealmMigrationNeededException. A stored version above the configured one is also
                // accepted here, where Realm throws.
                if (config.migration != null) config.migration.migrate(new DynamicRealm(this), old, config.schemaVersion);
                data.put("version", config.schemaVersion);
            }
            if (!existed || old < config.schemaVersion) save();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    public String getPath() {
        return file.getPath();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * This takes no lock and checks nothing. Unlike Realm, writes made outside a transaction are
     * not rejected, and they reach the file only on the next save.
     */
    public void beginTransaction() {
    }

    /** Stores a copy of the object and returns it; later changes to the copy are stored on commit. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        try {
            Class<E> c = (Class<E>) object.getClass();
            E copy = c.getDeclaredConstructor().newInstance();
            // Only public non-static fields are copied and stored, where Realm persists private
            // fields too. The copy is a plain object, not a managed proxy.
            for (Field f : fields(c)) f.set(copy, f.get(object));
            table(c).add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void commitTransaction() {
        save();
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<E> c) {
        List<RealmObject> t = tables.get(c.getSimpleName());
        if (t == null) {
            t = new ArrayList<>();
            try {
                JSONArray rows = data.getJSONObject("tables").optJSONArray(c.getSimpleName());
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    E o = c.getDeclaredConstructor().newInstance();
                    for (Field f : fields(c)) {
                        if (row.has(f.getName())) f.set(o, fromJson(row.get(f.getName()), f.getType()));
                    }
                    t.add(o);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + c.getSimpleName() + " from " + file, e);
            }
            tables.put(c.getSimpleName(), t);
        }
        return (List<E>) t;
    }

    private void save() {
        try {
            JSONObject stored = data.getJSONObject("tables");
            for (Map.Entry<String, List<RealmObject>> e : tables.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject o : e.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Field f : fields(o.getClass())) {
                        Object v = f.get(o);
                        row.put(f.getName(), v == null ? JSONObject.NULL : v);
                    }
                    rows.put(row);
                }
                stored.put(e.getKey(), rows);
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) list.add(f);
        }
        return list;
    }

    private static Object fromJson(Object v, Class<?> type) {
        if (v == JSONObject.NULL) return null;
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return n.doubleValue();
    }

    static Object get(Object o, String field) {
        try {
            return o.getClass().getField(field).get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + field);
        }
    }
}
