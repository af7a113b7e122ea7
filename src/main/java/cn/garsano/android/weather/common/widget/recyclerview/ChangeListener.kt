package cn.garsano.android.weather.common.widget.recyclerview

/** Told when the city page's header expands or collapses. */
open class ChangeListener : RecyclerStates() {
    enum class State { EXPANDED, COLLAPSED }

    open fun onStateChanged(state: State?) {}
}
