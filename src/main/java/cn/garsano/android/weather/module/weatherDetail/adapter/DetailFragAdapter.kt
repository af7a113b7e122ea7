/*
 * ViewPager2 adapter that serves pages from a fixed list of fragment instances, with the page
 * count equal to the list size.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DetailFragAdapter(
    private val fragments: List<Fragment>,
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Returns the existing instance from the list rather than building a new one, so each position
     * is tied to that single fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
