package cn.garsano.android.weather.module.home.entity

/** A row of the older city page list; refresh marks that the row must be redrawn. */
open class CommonItemBean {
    var refresh: Boolean = true
}
