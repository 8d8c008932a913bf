/*
 * Each server list is an array holding a single address, and every reader shares the same array
 * instance.
 */
package im.actor.sdk

/**
 * This brand's build settings: the servers the messenger connects to.
 */
object BuildConfig {

    val ENDPOINTS: Array<String> = arrayOf("tls://api.example:443")

    val GATEWAYS: Array<String> = arrayOf("https://api.example")
}
