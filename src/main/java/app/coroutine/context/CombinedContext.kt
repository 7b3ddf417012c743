/*
 * Implements a coroutine context as a linked chain of nodes, where each node holds one element and
 * a reference to the older context on its left. Lookup, key removal and equality all walk that
 * chain iteratively from newest to oldest. Fold instead recurses down to the oldest element first.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Left-leaning chain of context elements: the newest element plus everything added before it.
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // Returns on the first match while walking from newest to oldest. When the left side
            // is no longer a node, the search is handed to that remaining element or context.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so operation sees elements from oldest to newest. For example, B
     * added after A prints as "[A, B]".
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If the newest element matches the key, dropping it just means returning the older chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The same left instance means the key was absent, so this node is reused rather than
            // copied.
            newLeft === left -> this
            // When nothing else remains, the lone element is returned rather than wrapped around
            // an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    fun size(): Int {
        var cur = this
        // Counting starts at 2 for this node plus an innermost non-node left. C over B over A
        // gives 2, then 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes plus containment of every element of this chain is what lets one-way checks
        // decide equality.
        if (other.size() != size()) return false

        var cur = this
        while (true) {

            if (!other.contains(cur.element)) return false

            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return other.contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
