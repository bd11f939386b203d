/*
 * Disk cache of serialized objects, one file per key, in a subdirectory of the app cache dir. A
 * single instance is created lazily with the first context passed in. put writes an object with
 * Java serialization, getObject reads it back, and getString and getJSONArray narrow the result.
 */
package com.sylanix.lib_common.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheManager {

    private static CacheManager instance;

    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
        // Creates the directory if it is missing; the result is not checked.
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored.
            instance = new CacheManager(new File(context.getCacheDir(), "abc_cache"));
        }
        return instance;
    }

    private File file(String key) {
        // The file name is the decimal hash code of the key, so "a" (hash 97) is stored in a file
        // named 97.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        // Opening without append replaces any earlier value for the key; IO errors are printed and
        // otherwise ignored.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        // Returns null when the file is missing or cannot be read or deserialized.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getString(String key) {
        Object value = getObject(key);
        // Returns null when the stored object is not a String.
        return value instanceof String ? (String) value : null;
    }

    public JSONArray getJSONArray(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            // The stored string must be JSON array text; a parse failure returns null.
            return new JSONArray(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when nothing was stored under the key.
        return file(key).delete();
    }
}
