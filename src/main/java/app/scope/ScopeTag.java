/*
 * An empty final class; ScopedInstance.resolve treats any instance of it as no stored value.
 */
package app.scope;

public final class ScopeTag {
}
