package app.state

/** Load status carried by [cn.garsano.android.weather.common.state.State]. */
enum class Status {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
