/*
 * Discovers startup components listed in a metadata Bundle and creates each one once, dependencies
 * first. discoverAndInitialize collects each Bundle key whose string value equals the startup tag
 * and whose class implements Initializer, then passes each class to doInitialize. doInitialize
 * recursively creates a component's dependencies before calling its create method and caches every
 * result in initializedComponents. The encountered set is shared through one discovery pass to
 * detect cycles. One process-wide instance is reached through getInstance.
 */
package app.init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.datastore.preferences.protobuf.j1_2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    /**
     * Classes found by discovery. This set is never cleared, so a later discovery call walks
     * earlier entries again, and each of them returns its cached value.
     */
    public final HashSet pendingClasses;
    /**
     * Maps each component class to the object its create method returned. An entry is added only
     * after create succeeds.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Keeps the application context, not the one passed in, so every component receives the
        // same long-lived context.
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * Double-checked locking on the volatile field means only the first call creates the instance,
     * so the context passed to any later call is ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupTag = appContext.getString(StartupIds.androidx_startup);
        if (bundle != null) {
            try {
                HashSet encountered = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = bundle.getString(key, null);
                    // Bundle.getString returns the null default for a missing or non-String value,
                    // and equals(null) is false, so such keys are skipped.
                    if (startupTag.equals(value)) {
                        // A listed name with no matching class throws ClassNotFoundException,
                        // which is rethrown wrapped in j1_2.
                        Class componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            pendingClasses.add(componentClass);
                        }
                    }
                }
                Iterator it2 = pendingClasses.iterator();
                while (it2.hasNext()) {
                    Class pendingClass = (Class) it2.next();
                    doInitialize(pendingClass, encountered);
                }
            } catch (ClassNotFoundException e) {
                throw new j1_2(e);
            }
        }
    }

    /**
     * Returns the cached object for clazz, or creates it after its uncreated dependencies.
     * encountered holds the classes on the current dependency chain. Example: A depends on [B, C]
     * and B depends on [C]. The call for A creates C inside B's call, then finds C cached and
     * skips it, and creates A last.
     */
    public final Object doInitialize(Class clazz, HashSet encountered) {
        boolean traceStarted = androidx.appcompat.app.a_2.P();
        Object value;
        try {
            if (traceStarted) {
                String sectionName = clazz.getSimpleName();
                Trace.beginSection(sectionName);
            }
            // A class already on the chain means a cycle. If A depends on B and B depends on A,
            // the inner call for A throws here, and the surrounding call's catch wraps the
            // exception.
            if (encountered.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            if (!initializedComponents.containsKey(clazz)) {
                encountered.add(clazz);
                try {
                    // Each component needs a no-argument constructor. Without one,
                    // getDeclaredConstructor throws NoSuchMethodException, which the catch below
                    // wraps.
                    Constructor ctor = clazz.getDeclaredConstructor(new Class[0]);
                    Initializer initializer = (Initializer) ctor.newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator depIterator = dependencies.iterator();
                        while (depIterator.hasNext()) {
                            Class dependency = (Class) depIterator.next();
                            if (!initializedComponents.containsKey(dependency)) {
                                doInitialize(dependency, encountered);
                            }
                        }
                    }
                    value = initializer.create(appContext);
                    // Without this removal, a second path to the same class (C in the diamond
                    // above) would fail the cycle check, which runs before the cache lookup.
                    encountered.remove(clazz);
                    initializedComponents.put(clazz, value);
                } catch (Throwable e) {
                    throw new j1_2(e);
                }
            } else {
                value = initializedComponents.get(clazz);
            }
            return value;
        } finally {
            Trace.endSection();
        }
    }
}
