package cn.garsano.android.weather.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.state.Status
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.common.navigateUp
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.module.app.AppViewModel

/**
 * Fragment base: inflates [getLayoutId] into [rootView], creates the view model named by the
 * first type argument, follows its loadState, then calls initView, initDataObserver and
 * initData in that order.
 */
abstract class BaseLifeCycleFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var rootView: View

    lateinit var mViewModel: VM

    var mBinding: DB? = null
        private set

    /** Status last shown by showLoading/showSuccess/showError. */
    var currentStatus: Status? = null
        private set

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        mBinding = BaseLifeCycleActivity.bindLayout(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val vmClass = BaseLifeCycleActivity.typeArgument(javaClass, BaseLifeCycleFragment::class.java) as Class<VM>
        mViewModel = ViewModelProvider(this)[vmClass]
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mViewModel.loadState.observe(viewLifecycleOwner) { onLoadState(it) }
        initView()
        initDataObserver()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initDataObserver() {}

    open fun onLoadState(state: State) {
        when (state.status) {
            Status.LOADING -> showLoading()
            Status.SUCCESS -> showSuccess()
            Status.EMPTY -> showEmpty()
            Status.ERROR -> showError(state.message)
        }
    }

    open fun showLoading() {
        currentStatus = Status.LOADING
    }

    open fun showSuccess() {
        currentStatus = Status.SUCCESS
    }

    open fun showEmpty() {
        currentStatus = Status.EMPTY
    }

    open fun showError(message: String) {
        currentStatus = Status.ERROR
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun getAppViewModel(): AppViewModel =
        BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

    val appViewModel: AppViewModel
        @JvmName("appViewModelProperty") get() = getAppViewModel()

    fun navigate(view: View, fromId: Int, toId: Int) {
        cn.garsano.android.weather.common.navigate(view, fromId, toId)
    }

    fun navUp(view: View): Boolean = navigateUp(view)
}
