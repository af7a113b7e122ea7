package cn.garsano.android.weather.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2

/** Shows [pages] in the pager, hosted by [host]'s child fragment manager. */
fun CustomerViewPager2.setPages(host: Fragment, pages: List<Fragment>) {
    val list = ArrayList(pages)
    adapter = object : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = list.size
        override fun createFragment(position: Int): Fragment = list[position]
        override fun getItemId(position: Int): Long = System.identityHashCode(list[position]).toLong()
        override fun containsItem(itemId: Long): Boolean = list.any { System.identityHashCode(it).toLong() == itemId }
    }
}
