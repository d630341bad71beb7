/*
 * Stand-in for dagger.hilt.android.lifecycle.HiltViewModel (Hilt 2.31+; the hilt-android 2.28-alpha used here has
 * none): a plain marker annotation. No annotation processor runs; the view models it marks are built by the
 * hand-written factories in the app's component.
 */
package dagger.hilt.android.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a view model that the app's component builds. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltViewModel {
}
