/*
 * onCreate stores the running Application in a lateinit companion field, and getDefaultTab reads
 * the private "brand" preferences through it. Calling getDefaultTab before onCreate therefore
 * throws, because the field is still unset.
 */
package im.actor.sdk

import android.app.Application

open class ActorSDKApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {

        private lateinit var instance: ActorSDKApplication

        /**
         * The default tab stored in the app's preferences, or null when none is stored.
         */
        fun getDefaultTab(): String? =
            instance.getSharedPreferences("brand", MODE_PRIVATE).getString("default_tab", null)
    }
}
