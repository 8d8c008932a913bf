/*
 * A namespace object whose only member is the nested Lang enum.
 */
package im.actor.sdk.util

object LayoutUtil {

    /**
     * The languages a brand can enable, one constant per language code.
     */
    enum class Lang { FA, EN, AR, HY, TR }
}
