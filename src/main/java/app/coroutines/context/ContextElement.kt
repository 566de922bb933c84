@file:OptIn(ExperimentalStdlibApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.context

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Context element that wraps continuations of coroutines running with it
interface ContextElement : CoroutineContext.Element {
    companion object ContextElementKey : CoroutineContext.Key<ContextElement>

    // Returns a continuation wrapping the given one
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    // Called when a continuation wrapped by this element is no longer used
    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // Matches polymorphic keys as well as this element's own key
    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key matches when this element's key is its subkey and tryCast accepts this
         * element.
         */
        return if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        } else {
            // Among plain keys, only the companion key matches, whatever key an implementation
            // reports.
            if(ContextElementKey == key) this as E else null
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if(key is AbstractCoroutineContextKey<*, *>) {
            // Follows the same rules as get. A matching key yields an empty context, and any other
            // key leaves this element in place.
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            if(ContextElementKey == key) EmptyCoroutineContext else this
        }
    }
}
