package cn.garsano.android.weather.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.garsano.android.weather.common.state.State

/** Base of the app's view models: the load state a screen observes. */
open class BaseViewModel : ViewModel() {
    val loadState by lazy { MutableLiveData<State>() }
}
