package im.actor.sdk.controllers.fragment.tabs

/**
 * A tab of the main screen; Brand decides the order they are shown in.
 */
open class Tab
