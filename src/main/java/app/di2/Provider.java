/*
 * Declares a generic supplier whose only method, get, returns a T.
 */
package app.di2;

public interface Provider<T> {

    T get();
}
