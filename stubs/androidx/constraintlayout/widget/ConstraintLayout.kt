// Stand-in for AndroidX's ConstraintLayout, which no registry here serves: a plain layout that a
// layout file can inflate.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stacks children like a FrameLayout and ignores the constraint attributes that ConstraintLayout
 * honours.
 */
open class ConstraintLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
