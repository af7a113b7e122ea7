package cn.garsano.android.weather.module.home.viewmodel

import cn.garsano.android.weather.base.viewmodel.BaseViewModel

/** The home tab's own model; the cities it pages through live in AppViewModel. */
class HomeViewModel : BaseViewModel()
