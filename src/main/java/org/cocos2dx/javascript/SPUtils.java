/*
 * Wraps one private SharedPreferences file named by FILE_NAME with static helpers to write, read,
 * remove and list values. put, getString, getBoolean, getLong and remove reach the file through
 * MyApp.mInstance, so they need that field set. clear, contains and getAll take a Context from the
 * caller instead. Every write ends in SharedPreferencesCompat.apply, which uses apply when the
 * Editor exposes it and falls back to commit otherwise.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {
    //仓库文件名字
    public static final String FILE_NAME = "passenger_transport_tycoon";

    /**
     * 用户uuid
     */
    public static final String UUID = "key_uuid";

    //开屏广告弹出标识
    public static final String KEY_SHOW_SPLASH = "key_show_splash";


    /**
     * 存数据
     *
     * @param key
     * @param object
     */
    public static void put( String key,  Object object) {
        // A null key becomes an empty key and a null value becomes an empty string, so put never
        // stores null; for example, put("a", null) writes "" under "a".
        if(key == null){
            key = "";
        }

        if(object == null){
            object = "";
        }
        // 拿到存储的地方
        SharedPreferences sp =  MyApp.mInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //开启事务
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        //提交事务
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(String key){
        return getString(key, "");
    }

    /**
     * 取出数据
     *
     * @param key
     * @param defaultObj
     * @return
     */
    public static String getString( String key, String defaultObj) {
        try {
            // 拿到存储的地方
            SharedPreferences sp =  MyApp.mInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // Returns defaultObj when the key is absent. If the key holds a value that is not a
            // String, the getter throws ClassCastException, which is caught below and also yields
            // defaultObj.
            return sp.getString(key, defaultObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultObj;
    }

    /**
     * 取出数据
     *
     * @param key
     * @param defaultObj
     * @return
     */
    public static boolean getBoolean( String key, boolean defaultObj) {
        try {
            // 拿到存储的地方
            SharedPreferences sp =  MyApp.mInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // A key stored as a string or any other type throws here and returns defaultObj
            // instead of failing the caller.
            return sp.getBoolean(key, defaultObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultObj;
    }


    /**
     * 取出long类型的数据，默认值为0
     */
    public static long getLong( String key) {
        // A missing key and a failed read both give 0, so a stored 0 cannot be told apart from a
        // missing key.
        long ret = 0;
        try {
            // 拿到存储的地方
            SharedPreferences sp =  MyApp.mInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            ret = sp.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove( String key) {
        try {
            // 拿到存储的地方
            SharedPreferences sp =  MyApp.mInstance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.apply(editor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除所有数据
     */
    public static void clear( Context context) {
        // Removes every key in this one file only and leaves other preference files untouched.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains( Context context,  String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll( Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is loaded; null means the Editor has no public
         * apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates memory at once and writes to disk in the background without
                    // reporting a result. Any reflection failure falls through to commit below.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when the lookup returned null or invoke threw. commit writes to disk on the
            // calling thread before returning.
            editor.commit();
        }
    }
}
