/*
 * Caches one SharedPreferences and one Editor per file name, and stores or reads a single value
 * whose type is chosen at run time from the class of the value or default. putValue and getValue
 * both open files lazily through getPreferences, so each file is fetched once and then reused. The
 * singleton keeps the first context it was given.
 */
package com.core.sp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPreferencesManager {
	@SuppressLint("StaticFieldLeak")
	private static SharedPreferencesManager instance;
	private Context context;

	private HashMap<String, SharedPreferences> preferencesMap;
	private HashMap<String, SharedPreferences.Editor> editorMap;

	/**
	 * The name argument is not stored; each putValue or getValue call picks the file by its own
	 * first argument.
	 */
	private SharedPreferencesManager(Context paramContext, String paramString) {
		this.context = paramContext;
		preferencesMap = new HashMap<>();
		editorMap = new HashMap<>();
	}

	public static SharedPreferencesManager getInstance(Context paramContext, String paramString) {
		if (instance == null) {
			instance = new SharedPreferencesManager(paramContext, paramString);
		}
		return instance;
	}

	private SharedPreferences.Editor getEditor(String paramString) {
		SharedPreferences.Editor localEditor = editorMap.get(paramString);
		if (localEditor == null) {
			localEditor = getPreferences(paramString).edit();
			editorMap.put(paramString, localEditor);
		}
		return localEditor;
	}

	private SharedPreferences getPreferences(String paramString) {
		SharedPreferences localSharedPreferences = preferencesMap.get(paramString);
		if (localSharedPreferences == null) {
			localSharedPreferences = context.getSharedPreferences(paramString, 0);
			preferencesMap.put(paramString, localSharedPreferences);
		}
		return localSharedPreferences;
	}

	public void putValue(String paramString1, String paramString2, Object paramObject) {
		if (paramObject == null) {
			return;
		}
		// Dispatch is by simple class name: a String, Integer, Boolean, Float or Long is put under
		// that type. Any other type, such as Double, puts nothing, but commit still runs. A null
		// value returns before touching the editor.
		String str = paramObject.getClass().getSimpleName();
		SharedPreferences.Editor localEditor = getEditor(paramString1);
		if ("String".equals(str)) {
			localEditor.putString(paramString2, (String) paramObject);
		} else if ("Integer".equals(str)) {
			localEditor.putInt(paramString2, (Integer) paramObject);
		} else if ("Boolean".equals(str)) {
			localEditor.putBoolean(paramString2, (Boolean) paramObject);
		} else if ("Float".equals(str)) {
			localEditor.putFloat(paramString2, (Float) paramObject);
		} else if ("Long".equals(str)) {
			localEditor.putLong(paramString2, (Long) paramObject);
		}
		// commit writes synchronously and returns only once the save has finished.
		localEditor.commit();
	}

	public Object getValue(String paramString1, String paramString2, Object paramObject) {
		if (paramObject == null) {
			return null;
		}
		// The default's class decides which getter runs, so a default of "" reads a String and 0
		// reads an Integer, and the caller casts the Object back. A null default or an unsupported
		// type returns null.
		String str = paramObject.getClass().getSimpleName();
		SharedPreferences localSharedPreferences = getPreferences(paramString1);
		if ("String".equals(str)) {
			return localSharedPreferences.getString(paramString2, (String) paramObject);
		}
		if ("Integer".equals(str)) {
			return localSharedPreferences.getInt(paramString2, (Integer) paramObject);
		}
		if ("Boolean".equals(str)) {
			return localSharedPreferences.getBoolean(paramString2, (Boolean) paramObject);
		}
		if ("Float".equals(str)) {
			return localSharedPreferences.getFloat(paramString2, (Float) paramObject);
		}
		if ("Long".equals(str)) {
			return localSharedPreferences.getLong(paramString2, (Long) paramObject);
		}
		return null;
	}
}
