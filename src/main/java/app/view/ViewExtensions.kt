/*
 * Inflates a layout using this group's context and layout params without adding the view to the
 * group.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getItemView(layoutResId: Int): View =
    LayoutInflater.from(this.context).inflate(layoutResId, this, false)
