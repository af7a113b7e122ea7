/*
 * Extends AdTemplate and keeps the load-state LiveData that its creator supplies.
 */
package cn.garsano.android.weather.module.home.repository

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.state.State
import base.AdTemplate

class HomeRepository(loadState: MutableLiveData<State>) : AdTemplate() {
    var loadState: MutableLiveData<State>

    init {
        // The constructor argument is stored in a public var, so callers can read it or swap it
        // later.
        this.loadState = loadState
    }

}
