package app.remote

import androidx.lifecycle.MutableLiveData
import app.state.Status
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.common.util.LogUtil
import kotlinx.coroutines.CancellationException

/**
 * Turns a failed request into an ERROR state on the screen's loadState. A cancelled coroutine is
 * no failure and leaves the state alone.
 */
object ErrorHandler {
    fun handleError(e: Throwable, loadState: MutableLiveData<State>) {
        if (e is CancellationException) return
        LogUtil.error("ErrorHandler", "request failed: $e")
        loadState.postValue(State(Status.ERROR, e.message ?: e.toString()))
    }
}
