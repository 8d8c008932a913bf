/*
 * Builds a new ColorDrawable on every call from the brand_primary colour resource, so each caller
 * gets its own instance.
 */
package im.actor.sdk

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

object ActorStyle {

    /**
     * The navigation header's background: a solid shape in the brand's colour.
     */
    fun getNavigationShape(context: Context): Drawable =
        ColorDrawable(context.getColor(R.color.brand_primary))
}
