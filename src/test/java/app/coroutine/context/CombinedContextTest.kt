/*
 * Tests lookup, minusKey, equality, hashCode and toString of CombinedContext over three elements
 * whose keys are data classes equal by name.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {

    /**
     * A data class, so a Key("a") built in a test equals the key of element a.
     */
    private data class Key(val name: String) : CoroutineContext.Key<Element>

    /**
     * The label lets two elements share a key but print differently.
     */
    private class Element(name: String, private val label: String = name) : CoroutineContext.Element {
        override val key = Key(name)
        override fun toString() = label
    }

    private val a = Element("a")
    private val b = Element("b")
    private val c = Element("c")
    private val abc = CombinedContext(c, CombinedContext(b, a))

    @Test
    fun lookupMinusKeyEqualityAndToString() {
        val newerA = Element("a", "a2")
        // The newer element with the same key wins the lookup.
        assertSame(newerA, CombinedContext(newerA, abc)[Key("a")])
        assertNull(abc[Key("z")])

        assertEquals(CombinedContext(c, a), abc.minusKey(Key("b")))
        // Removing one of two elements yields the other element itself, not a context around it.
        assertSame(c, CombinedContext(c, b).minusKey(Key("b")))
        // An absent key returns the same instance unchanged.
        assertSame(abc, abc.minusKey(Key("z")))

        val cab = CombinedContext(b, CombinedContext(a, c))
        // Equality and hashCode go by the set of elements, not by how the pairs are nested; a
        // subset is not equal.
        assertEquals(cab, abc)
        assertEquals(cab.hashCode(), abc.hashCode())
        assertNotEquals(CombinedContext(b, a), abc)

        // Elements print in the order a, b, c.
        assertEquals("[a, b, c]", abc.toString())
    }
}
