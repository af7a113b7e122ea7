/*
 * Base view holder for home-list rows, typed by the CommonItemBean subtype that each row binds. It
 * takes its context and root view from the item view, and it can hold a fragment whose lifecycle
 * it exposes. Subclasses fill in bindData and use the layout helpers to set their row's
 * RecyclerView margins. Each helper casts the view's layoutParams to RecyclerView.LayoutParams, so
 * the view must already carry that params type. Each helper also reads mContext with !!, so
 * mContext must stay non-null. The get* helpers only change the params object and return it, while
 * the set* helpers also assign the params back to the view.
 */
package cn.garsano.android.weather.module.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import cn.garsano.weather.sy.R
import cn.garsano.android.weather.module.home.entity.CommonItemBean

open class BaseHomeItemHolder<T : CommonItemBean>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mContext: Context? = itemView.context
    var rootView: View? = itemView
    /**
     * This stays null when the one-argument constructor is used, and then lifecycle is null as
     * well.
     */
    var mFragment: Fragment? = null

    val lifecycle: Lifecycle?
        get() = mFragment?.lifecycle

    constructor(itemView: View, fragment: Fragment) : this(itemView) {
        mFragment = fragment
    }

    /**
     * Does nothing by default; subclasses override it to fill their views from the bean.
     */
    open fun bindData(bean: T) {
    }

    /**
     * Gives a top margin of 0 and a 10dp margin on the other sides. The params are changed in
     * place but not assigned back to the view here, so the caller has to apply them.
     */
    protected fun getCustomLayoutParams(viewGroup: ViewGroup): ViewGroup.LayoutParams {
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin,0,margin,margin)
        return layoutParams
    }

    /**
     * Same as getCustomLayoutParams except that it also sets a 10dp top margin.
     */
    protected fun getLayoutParams(viewGroup: ViewGroup): ViewGroup.LayoutParams {
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        return layoutParams
    }


    /**
     * Uses the dp_60 size for the bottom margin instead of dp_10.
     */
    protected fun setBottomNoNewsLayoutParams(viewGroup: ViewGroup) {
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, 0, margin, mContext!!.resources.getDimension(R.dimen.dp_60).toInt())
        viewGroup.layoutParams = layoutParams
    }

    /**
     * Also makes the view visible again, which undoes the GONE state set by setViewGone.
     */
    protected fun setNormalBottomMargin(viewGroup: ViewGroup) {
        viewGroup.visibility = View.VISIBLE
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, 0, margin, margin)
        viewGroup.layoutParams = layoutParams
    }

    protected fun getNoSpaceLayoutParams(viewGroup: ViewGroup): ViewGroup.LayoutParams {
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, 0, margin, margin)
        return layoutParams
    }

    /**
     * Besides setting GONE, this sets the height and the vertical margins to 0, so the row takes
     * up no vertical space. Only the 10dp side margins remain.
     */
    protected fun setViewGone(view: View) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = 0
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, 0, margin, 0)
        view.layoutParams = layoutParams
        view.visibility = View.GONE
    }


    /**
     * Restores WRAP_CONTENT and the margins but leaves visibility unchanged, so a view hidden by
     * setViewGone stays GONE after this call.
     */
    protected fun setViewVisible(viewGroup: ViewGroup): ViewGroup.LayoutParams {
        val layoutParams = viewGroup.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val margin = mContext!!.resources.getDimension(R.dimen.dp_10).toInt()
        layoutParams.setMargins(margin, 0, margin, margin)
        viewGroup.layoutParams = layoutParams
        return layoutParams
    }


}
