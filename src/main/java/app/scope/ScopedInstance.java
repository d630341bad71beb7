/*
 * Compares a stored scoped value with a newly produced one. A real stored value that differs by
 * identity makes resolve throw; otherwise the new value is returned.
 */
package app.scope;

/**
 * Checks the results of a scoped provider that was invoked recursively.
 */
public final class ScopedInstance {

    /**
     * Stands for an empty slot: resolve counts it as having no instance.
     */
    public static final Object SENTINEL = new Object();

    public static Object resolve(Object instance, Object newInstance) {
        boolean instanceExists = instance != SENTINEL && !(instance instanceof ScopeTag);
        if (instanceExists && instance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                    + " different results: " + instance + " & " + newInstance + ". This is likely"
                    + " due to a circular dependency.");
        }
        return newInstance;
    }
}
