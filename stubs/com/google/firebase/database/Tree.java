// Stands in for the Firebase Realtime Database server (not served on the registries reached here):
// one JSON tree per process, loaded from firebase-seed.json on first use. Nodes are never changed
// in place (a write copies the maps on its path), so snapshots share them safely. Listeners get
// the value at their path on the main looper, once and again after every write that changes it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Tree {
    /** Firebase key order: 32-bit integer keys first, by value, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = index(a), y = index(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] pushRandom = new int[12];
    private static long lastPush;
    private static final List<Listener> listeners = new ArrayList<>();
    private static Object root;
    private static boolean loaded;

    private static final class Listener {
        final String path;
        final ValueEventListener callback;
        final boolean once;
        Object last;

        Listener(String path, ValueEventListener callback, boolean once) {
            this.path = path;
            this.callback = callback;
            this.once = once;
        }
    }

    private Tree() {}

    static Integer index(String key) {
        if (!key.matches("0|-?[1-9]\\d{0,9}")) return null;
        long v = Long.parseLong(key);
        return v == (int) v ? (int) v : null;
    }

    static String join(String path, String child) {
        StringBuilder s = new StringBuilder(path);
        for (String seg : child.split("/")) {
            if (seg.isEmpty()) continue;
            if (s.length() > 0) s.append('/');
            s.append(seg);
        }
        return s.toString();
    }

    /** The node at {@code path} below {@code node}, or null. */
    static Object at(Object node, String path) {
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(seg) : null;
        }
        return node;
    }

    /** A node as the client hands it out: maps whose keys are mostly 0..n become lists. */
    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object k : map.keySet()) {
            Integer i = index((String) k);
            if (i == null || i < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, i);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> e : map.entrySet()) list.set(index((String) e.getKey()), plain(e.getValue()));
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    /** Unique keys that sort in the order they were made (time, then a counter within one ms). */
    static synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPush);
        if (now != lastPush) {
            for (int i = 0; i < 12; i++) pushRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (pushRandom[i] == 63) pushRandom[i--] = 0;
            pushRandom[i]++;
        }
        lastPush = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) id[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(pushRandom[i]);
        return new String(id);
    }

    private static Object root() {
        if (!loaded) {
            try (InputStream in = Tree.class.getClassLoader().getResourceAsStream("firebase-seed.json")) {
                root = store(fromJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))), null);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read firebase-seed.json from the class path", e);
            }
            loaded = true;
        }
        return root;
    }

    private static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, fromJson(((JSONObject) json).opt(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** What the server keeps for a written value; {@code current} is the value it replaces. */
    private static Object store(Object value, Object current) {
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
            value = map;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Object sv = map.get(".sv");
            if (sv instanceof Map && ((Map<?, ?>) sv).get("increment") instanceof Number) {
                Number delta = (Number) ((Map<?, ?>) sv).get("increment");
                Number base = current instanceof Number ? (Number) current : 0L;
                return store(base instanceof Double || delta instanceof Double
                        ? base.doubleValue() + delta.doubleValue() : base.longValue() + delta.longValue(), null);
            }
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String k = String.valueOf(e.getKey());
                Object v = store(e.getValue(), at(current, k));
                if (v != null) node.put(k, v);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 0x1p53 ? (Object) (long) d : (Object) d;
        }
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        throw new IllegalArgumentException("cannot store a " + value.getClass().getName() + " in the database");
    }

    /** {@code node} with {@code value} at path {@code seg[i..]}: new maps on the path, none changed. */
    private static Object with(Object node, String[] seg, int i, Object value) {
        while (i < seg.length && seg[i].isEmpty()) i++;
        if (i == seg.length) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), e.getValue());
        }
        Object child = with(map.get(seg[i]), seg, i + 1, value);
        if (child == null) map.remove(seg[i]);
        else map.put(seg[i], child);
        return map.isEmpty() ? null : map;
    }

    /** Writes each value (null removes) at its path, then tells the listeners whose value changed. */
    static synchronized void write(Map<String, Object> writes) {
        Object node = root();
        // Paths are applied one after another in the map's order, even where one lies below
        // another; the Firebase client rejects such an update.
        for (Map.Entry<String, Object> e : writes.entrySet()) {
            node = with(node, e.getKey().split("/"), 0, store(e.getValue(), at(node, e.getKey())));
        }
        root = node;
        for (Listener l : new ArrayList<>(listeners)) {
            Object now = at(root, l.path);
            if (!Objects.equals(now, l.last)) deliver(l, now);
        }
    }

    static synchronized void listen(String path, ValueEventListener callback, boolean once) {
        Listener l = new Listener(path, callback, once);
        listeners.add(l);
        deliver(l, at(root(), path));
    }

    /** Removes the listener's registrations at this path; a value already posted is not delivered. */
    static synchronized void unlisten(String path, ValueEventListener callback) {
        listeners.removeIf(l -> l.path.equals(path) && l.callback == callback);
    }

    private static void deliver(Listener l, Object value) {
        l.last = value;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (Tree.class) {
                if (!listeners.contains(l)) return;
                if (l.once) listeners.remove(l);
            }
            l.callback.onDataChange(new DataSnapshot(l.path, value));
        });
    }
}
