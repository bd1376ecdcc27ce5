/*
 * Hands out one shared instance of each provider class, created on first request and cached.
 */
package com.weldemex.kuozhi.v3.factory;

import java.util.HashMap;
import java.util.Map;

/** Makes the older screens' providers, one of each kind, by their class. */
public class FactoryManager {
    private static final FactoryManager INSTANCE = new FactoryManager();
    /**
     * Keyed by class; holds one instance per class once created.
     */
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public static FactoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking at once cannot build two instances. A failed construction
     * caches nothing, so the next call tries again.
     */
    public synchronized Object create(Class<?> type) {
        Object provider = providers.get(type);
        if (provider == null) {
            try {
                // Needs an accessible no-argument constructor; anything else ends in an
                // IllegalArgumentException.
                provider = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no provider " + type.getName(), e);
            }
            providers.put(type, provider);
        }
        return provider;
    }
}
