/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by the registry): the assisted factory a
 * view-model factory of the app implements.
 */
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Creates one kind of ViewModel from its SavedStateHandle. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
