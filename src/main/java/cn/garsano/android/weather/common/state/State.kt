package cn.garsano.android.weather.common.state

import app.state.Status

/**
 * Load state of a screen: its status and, for an error, the message to show.
 */
data class State(val status: Status, val message: String = "")
