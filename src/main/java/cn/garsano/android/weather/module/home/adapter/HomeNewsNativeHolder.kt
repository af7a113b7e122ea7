package cn.garsano.android.weather.module.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The news row at the bottom of a city page; it knows when it reaches the top of the list. */
class HomeNewsNativeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var isAtTop = false
        private set

    fun setAtTop(atTop: Boolean) {
        isAtTop = atTop
    }
}
