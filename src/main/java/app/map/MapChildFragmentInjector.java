/*
 * Declares the injection entry point that fills GuestMapFragment's fields.
 */
package app.map;

public interface MapChildFragmentInjector {
    void inject(GuestMapFragment fragment);
}
