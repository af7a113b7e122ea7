/*
 * Base view holder for the home page list: it keeps the item view, its context and an optional
 * fragment, and gives subclasses a bindData hook typed to their bean.
 */
package cn.garsano.android.weather.module.home.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bean.Bean

open class BaseItemHolder<T : Bean>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var context: Context = itemView.context
    val itemView: View = itemView
    var fragment: Fragment? = null

    constructor(itemView: View, fragment: Fragment) : this(itemView) {
        this.fragment = fragment
    }

    /**
     * Empty by default, so a subclass that does not override it shows nothing for its bean.
     */
    open fun bindData(bean: T) {

    }
}
