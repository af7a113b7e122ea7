package cn.garsano.android.weather.module.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** One-off app-wide events between screens. */
class AppEventViewModel : ViewModel() {
    /** Home should page to the current (just chosen) city. */
    val scrollToCurrent = MutableLiveData<Boolean>()

    /** The current city changed. */
    val cityChangedEvent = MutableLiveData<Boolean>()

    private val cityAdded = MutableLiveData<Boolean>()
    private val dismissSearch = MutableLiveData<Boolean>()

    fun cityAddedEvent(): MutableLiveData<Boolean> = cityAdded

    fun dismissSearchEvent(): MutableLiveData<Boolean> = dismissSearch
}
