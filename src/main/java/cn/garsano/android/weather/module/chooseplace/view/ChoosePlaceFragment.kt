package cn.garsano.android.weather.module.chooseplace.view

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.module.chooseplace.adapter.ChoosePlaceAdapter
import cn.garsano.android.weather.module.chooseplace.viewmodel.ChoosePlaceViewModel
import cn.garsano.weather.sy.R

/**
 * City management, opened from the home title: the followed cities with their last temperature
 * and sky. Choosing one shows it on the home tab, deleting one unfollows it, "add" opens the
 * add-city screen.
 */
class ChoosePlaceFragment : BaseLifeCycleFragment<ChoosePlaceViewModel, ViewDataBinding>() {

    private lateinit var adapter: ChoosePlaceAdapter

    override fun getLayoutId(): Int = R.layout.fragment_choose_place

    override fun initView() {
        super.initView()
        rootView.findViewById<TextView>(R.id.detail_title).setText(R.string.choose_place_title)
        rootView.findViewById<View>(R.id.detail_start).setOnClickListener { navUp(it) }
        adapter = ChoosePlaceAdapter(
            onChoose = { place ->
                mViewModel.choose(place) { navUp(rootView) }
            },
            onDelete = { place -> mViewModel.delete(place) }
        )
        val recycler = rootView.findViewById<RecyclerView>(R.id.choosePlaceRecycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        rootView.findViewById<View>(R.id.tvChoosePlaceAdd).setOnClickListener {
            navigate(it, R.id.choosePlaceFragment, R.id.action_choosePlaceFragment_to_addCityFragment)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.places.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    override fun initData() {
        super.initData()
        mViewModel.loadPlaces()
    }
}
