package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The type Preference store.
 */
public class PreferenceStore {

    private final Map<String,Object> cache=new HashMap<String,Object>();

    private static PreferenceStore instance;

    private static SharedPreferences prefs;

    private PreferenceStore()
    {

    }

    /**
     * Clear.
     */
    public void clear()
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(StringLookup.lookup("", 6)).apply();
        editor.clear();
        editor.commit();
        cache.remove(StringDecoder.decode(212, ""));
        cache.clear();
    }

    /**
     * Gets boolean.
     *
     * @param key the key
     * @return the boolean
     */
    public Boolean getBoolean(String key)
    {
        if(cache.containsKey(key))
        {
            Object cachedValue=cache.get(key);
            if(cachedValue instanceof Boolean)
            {
                return ((Boolean)cachedValue);
            }

        }


        String storedVal= readValue(key, false, true);


        try
        {
            if(storedVal!=null)
            {
                Boolean result=Boolean.valueOf(storedVal);
                Map map = null;
                if (Integer.parseInt("0") != 0)
                {
                    result = null;
                } else
                {
                    map = cache;
                }
                map.put(key, result);
                return result;
            } else
            {
                return Boolean.FALSE;
            }
        }
        catch(Exception e)
        {
            // fall back to false below
        }

        return false;
    }

    /**
     * Gets object.
     *
     * @param <T>    the type parameter
     * @param key    the key
     * @param classz the classz
     * @return the object
     */
    public <T> T getObject(String key, Type classz)
    {
        String val=getString(key);

        Gson gson;
        if (Integer.parseInt("0") != 0)
        {
            val = null;
            gson = null;
        } else
        {
            gson = new Gson();
        }
        return gson.fromJson(val, classz);
    }

    /**
     * Gets string.
     *
     * @param key the key
     * @return the string
     */
    public String getString(String key)
    {
        try
        {
            return readValue(key, true, true);
        }
        catch (JsonException e)
        {
            return null;
        }
    }

    private final String readValue(String key, boolean readCache, boolean writeCache)
    {

        if(readCache&&cache.containsKey(key))
        {
            Object vlObj=cache.get(key);
            if(vlObj instanceof String)
            {
                return (String)vlObj;
            }

        }



        if(prefs.contains(key))
        {
            try
            {
                String json= prefs.getString(key, null);

                if(readCache)
                {
                    cache.put(key, json);
                }
                return json;
            }
            catch(Exception e)
            {
                // treat an unreadable value as missing
            }
        }
        // Remove it from cache.
        cache.remove(key);
        return null;
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static PreferenceStore getInstance(Context context)
    {
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);

        if(instance==null)
        {
            instance=new PreferenceStore();
        }
        return instance;
    }

    /**
     * Put boolean.
     *
     * @param key the key
     * @param value the value
     */
    public void putBoolean(String key, Boolean value)
    {
        try
        {
            String text = value != null ? value.toString() : null;
            if (Integer.parseInt("0") == 0)
            {
                cache.put(key, value);
            }
            writeValue(key, text, false, true);
        }
        catch (JsonException e)
        {
        }
    }

    /**
     * Put int.
     *
     * @param key the key
     * @param value the value
     */
    public void putInt(String key, Integer value)
    {
        String text = value != null ? value.toString() : null;
        if (Integer.parseInt("0") == 0)
        {
            cache.put(key, value);
        }
        writeValue(key, text, false, true);
    }

    /**
     * Put long.
     *
     * @param key the key
     * @param value the value
     */
    public void putLong(String key, Long value)
    {
        String text = value != null ? value.toString() : null;
        if (Integer.parseInt("0") == 0)
        {
            cache.put(key, value);
        }
        writeValue(key, text, false, true);
    }

    /**
     * Put object.
     *
     * @param key the key
     * @param obj the obj
     */
    public void putObject(String key, Object obj)
    {
        Gson gson = new Gson();
        putString2(key, Integer.parseInt("0") != 0 ? null : gson.toJson(obj));
    }

    /**
     * Put string 2.
     *
     * @param key the key
     * @param value the value
     */
    public void putString2(String key, String value)
    {
        try
        {
            writeValue(key, value, true, true);

        }
        catch (JsonException e)
        {
        }
    }


    private final void writeValue(String key, String value, boolean readCache, boolean writeCache)
    {
        if(value!=null)
        {
            prefs.edit().putString(key, value).apply();
            if(readCache)
            {
                cache.put(key,value);
            }
        }
        else
        {
            SharedPreferences.Editor e = prefs.edit();
            if (Integer.parseInt("0") == 0)
            {
                e.remove(key).apply();
            }
            cache.remove(key);
        }
    }
}
