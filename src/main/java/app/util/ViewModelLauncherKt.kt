/*
 * Runs a suspend request in viewModelScope, so clearing the view model cancels it. Failures are
 * reported to analytics and then to ErrorHandler together with the caller's loadState.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.common.util.LogUtil
import app.remote.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun BaseViewModel.launchRequest(
    block: suspend () -> Unit,
    loadState: MutableLiveData<State>
) {
    viewModelScope.launch {
        // Any throwable from block other than cancellation is tracked and then passed to
        // ErrorHandler with loadState.
        kotlin.runCatching {
            block()
            LogUtil.debug("SY", "block finished")
        }.onFailure { e ->
            if (e is CancellationException) throw e
            LogUtil.debug("SY", "fail ${e.message}   ${e.localizedMessage}")
            // A null message or localized message is stored as the text "null", and the stack
            // holds the full trace.
            val failedEvent = (HashMap<String, String>()).apply {
                put("message", e.message.toString())
                put("localizedMessage", e.localizedMessage.toString())
                put("stack", e.stackTraceToString())
            }
            Analytics.trackEvent("HTTP_REQUEST_ON_FAILURE", failedEvent)
            ErrorHandler.handleError(e, loadState)
        }
    }
}
