/*
 * Keeps the app id behind a setter and getter, and the app name as a public mutable property.
 */
package im.actor.sdk

/**
 * The SDK's settings, filled by Brand.config and read back by the rest of the SDK.
 */
class ActorSDK {

    private var apiAppId = 0

    var appName = ""

    fun setApiAppId(apiAppId: Int) {
        this.apiAppId = apiAppId
    }

    fun getApiAppId(): Int = apiAppId
}
