/*
 * Holds at most one instance of each BaseTable subclass, creating it by reflection the first time
 * getOrCreate asks for that class. Each new instance is recorded twice: in a class-keyed map used
 * by find and contains, and in an insertion-ordered list used by count, getComponents and
 * anyRunning.
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry
{
    /** Components keyed by their class */
    private final Map<Class<? extends BaseTable>, BaseTable> instancesByClass =
            new HashMap<Class<? extends BaseTable>, BaseTable>();

    /**
     * Holds the map's values in creation order; only getOrCreate adds to it.
     */
    private final Collection<BaseTable> components = new ArrayList<BaseTable>();

    public int count()
    {
        try {
            return components.size();
        } catch (ValidationException6 e) {
        }
        return 0;
    }

    public Iterable<BaseTable> getComponents()
    {
        // Hands out the list itself, so callers also see components created later.
        return components;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseTable> T getOrCreate(Class<T> clazz) {
        if (instancesByClass.containsKey(clazz)) {
            return (T) instancesByClass.get(clazz);
        }
        T result;
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown as a
            // RuntimeException whose message ends with the class name.
            result = clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.startsWith(95, "") + clazz.toString());
        }
        // Map and list are updated together so lookups and iteration agree.
        instancesByClass.put(clazz, result);
        components.add(result);
        return result;
    }

    public boolean contains(Class<? extends BaseTable> clazz)
    {
        try {
            return instancesByClass.containsKey(clazz);
        } catch (ValidationException6 e) {
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseTable> T find(Class<T> clazz) {
        try {
            // Null for any class not yet created through getOrCreate.
            return (T) instancesByClass.get(clazz);
        } catch (ValidationException6 e) {
        }
        return null;
    }

    public boolean anyRunning()
    {
        // Returns at the first running component; an empty registry gives false.
        for(BaseTable component : components)
        {
            if(component.isRunning())
            {
                return true;
            }
        }
        return false;
    }
}
