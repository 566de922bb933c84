/*
 * Implements an immutable coroutine context as a left-leaning chain where each node adds one
 * element to a left context, ending in a single element. get and containsAll walk from the newest
 * element leftward. fold recurses left first, so elements appear oldest first. minusKey rebuilds
 * only the nodes above a removed key and returns this when nothing changes. equals compares
 * element counts, then looks up each element of one chain in the other.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Coroutine context made of a left context and one element
class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    private fun containsElement(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!containsElement(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else return containsElement(next as CoroutineContext.Element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because a node whose left is a plain element holds two elements; each
        // further combined link adds one.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else return next[key]
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match here drops only this node, so the unchanged left chain is reused as the result.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // If removal emptied the left side, the lone element stands as the context without a
            // wrapper node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        acc + (if (acc.isEmpty()) "" else ", ") + element.toString()
    } + "]"
}
