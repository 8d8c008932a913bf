/*
 * Delegates to Kotlin's isNullOrEmpty, which is true for null or zero-length strings.
 */
package im.actor.core.util

object StringUtil {

    fun isNullOrEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
