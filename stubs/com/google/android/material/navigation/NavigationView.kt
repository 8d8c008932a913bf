// Stand-in for Material Components' NavigationView, which no registry here serves: a layout that
// keeps a real Android menu; its children are the drawer's header views.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu

/**
 * Shows no menu items, unlike Material's NavigationView, which renders its menu as a list.
 */
class NavigationView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val menu: Menu = PopupMenu(context, this).menu

    val headerCount: Int
        get() = childCount

    fun getHeaderView(index: Int): View = getChildAt(index)

    fun inflateMenu(resId: Int) = MenuInflater(context).inflate(resId, menu)

    fun inflateHeaderView(resId: Int): View =
        LayoutInflater.from(context).inflate(resId, this, false).also { addView(it) }
}
