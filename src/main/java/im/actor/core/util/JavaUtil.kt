/*
 * Routes nullable string comparison through Kotlin's ==, which calls equals only on non-null
 * values.
 */
package im.actor.core.util

object JavaUtil {

    /**
     * Null-safe equality: two nulls are equal, a null never equals a string.
     */
    fun equalsE(a: String?, b: String?): Boolean = a == b
}
