/*
 * Saves objects and lists of type T as Gson JSON strings in the package-named preferences file,
 * through one shared editor that writes with apply. Callers either pick a key or use the singleton
 * methods, which key on the class name. For a class com.x.Foo the singleton key is "com.x.Foo" and
 * the list key is "com.x.Foolist". Reads deserialize with the stored Class, since T itself is
 * erased at runtime.
 */
package com.ralvatro.ahold.core.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

//TODO: Save this off thread?
public class SimpleJsonStore<T> {
    protected Gson _gson;
    protected Context _context;
    protected SharedPreferences _pref;
    protected Class<T> _typeClass;

    protected SharedPreferences.Editor _prefEditor;

    @SuppressLint("CommitPrefEdits")
    public SimpleJsonStore(Class<T> typeClass, Context context) {
        _context = context;
        _gson = new Gson();
        _pref = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        _typeClass = typeClass;
        _prefEditor = _pref.edit();
    }

    /**
     * Removes only the bare class-name key used by saveSingleton; the "list"-suffixed key written
     * by saveSingletonList stays.
     */
    public void clearAll() {
        String key = _typeClass.getName();
        _prefEditor.remove(key);
        _prefEditor.apply();
    }

    public void saveList(List<T> objects, String key) {
        String json = _gson.toJson(objects);
        _prefEditor.putString(key, json);
        _prefEditor.apply();
    }

    /**
     * Returns null when the key is absent or holds an empty string, but an empty list when the
     * stored text fails to parse.
     */
    @Nullable
    public List<T> getList(String key) {
        List<T> list = null;

        try {
            String jsonString = _pref.getString(key, "");
            if (jsonString.length() == 0) {
                return null;
            }

            JsonParser parser = new JsonParser ();
            JsonArray array = parser.parse(jsonString).getAsJsonArray();

            list = new ArrayList<>();
            // Each element is converted on its own, because the element type is known here only as
            // _typeClass.
            for(JsonElement json : array) {
                T entity = _gson.fromJson(json, _typeClass);
                list.add(entity);
            }
        } catch (Exception e) {
            Timber.e(e, "Error loading list from prefs");
            list = new ArrayList<>();
        }

        return list;
    }

    public void saveSingletonList(List<T> objects) {
        saveList(objects, _typeClass.getName()+"list");
    }

    @Nullable
    public List<T> getSingletonList() {
        return getList(_typeClass.getName()+"list");
    }

    public void saveObject(T object, String key)  {
        String json = _gson.toJson(object);
        _prefEditor.putString(key, json);
        _prefEditor.apply();
    }

    /**
     * When nothing is stored the lookup yields an empty string, which Gson turns into null, so
     * defaultObj is returned.
     */
    public T getObject(String key, T defaultObj) {
        String json = _pref.getString(key, "");
        T object = _gson.fromJson(json, _typeClass);
        return (object == null) ? defaultObj : object;
    }

    public void saveSingleton(T object) {
        saveObject(object, _typeClass.getName());
    }

    public T getSingleton(T defaultObj) {
        return getObject(_typeClass.getName(), defaultObj);
    }
}
