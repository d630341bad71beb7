/*
 * Adapts a ViewModelStoreOwner producer into the store supplier that createViewModelLazy takes,
 * resolving the owner on each call.
 */
package accident.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
