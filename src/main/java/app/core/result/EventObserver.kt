package app.core.result

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of [Event]s and hands each content to [onEventUnhandledContent] only once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
