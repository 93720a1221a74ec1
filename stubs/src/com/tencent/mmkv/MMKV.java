// Stand-in for MMKV: the real one is native code for Android devices only; this one keeps values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key-value store per id. Each id maps to the SharedPreferences file "mmkv_" + id of the
 * context given to {@link #initialize(Context)}. The file is looked up on every call, so after a
 * second initialize (a new Application) the same instance reads and writes that application's
 * file. Writes use commit(), so a read right after a write sees the value.
 */
public class MMKV {

    private static volatile Context sContext;
    private static final ConcurrentHashMap<String, MMKV> sInstances = new ConcurrentHashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /**
     * Keeps the application context for later lookups and returns the root directory
     * (files/mmkv), which it creates.
     */
    public static String initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("MMKV.initialize: context is null");
        }
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        File root = new File(app.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs() && !root.isDirectory()) {
            throw new IllegalStateException("MMKV.initialize: cannot create " + root);
        }
        String rootDir = root.getAbsolutePath();
        sContext = app;
        return rootDir;
    }

    /** Returns the one instance for this id. */
    public static MMKV mmkvWithID(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (mmapID == null) {
            throw new IllegalArgumentException("MMKV.mmkvWithID: id is null");
        }
        MMKV kv = sInstances.get(mmapID);
        if (kv == null) {
            MMKV created = new MMKV(mmapID);
            kv = sInstances.putIfAbsent(mmapID, created);
            if (kv == null) {
                kv = created;
            }
        }
        return kv;
    }

    private SharedPreferences prefs() {
        Context context = sContext;
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    /** The stored string, or defaultValue when the key is absent or holds another type. */
    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The stored int, or defaultValue when the key is absent or holds another type. */
    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The stored boolean, or defaultValue when the key is absent or holds another type. */
    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The stored long, or defaultValue when the key is absent or holds another type. */
    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
