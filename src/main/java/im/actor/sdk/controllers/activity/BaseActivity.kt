/*
 * An Activity subclass that adds nothing, left open so other activities can extend it.
 */
package im.actor.sdk.controllers.activity

import android.app.Activity

open class BaseActivity : Activity()
