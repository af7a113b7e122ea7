/*
 * LoadSir callback whose view comes from the layout_error layout resource returned by
 * onCreateView.
 */
package com.solratra.android.wanandroidmvvm.common.callback

import cn.garsano.weather.sy.R

import com.kingja.loadsir.callback.Callback

class ErrorCallBack: Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
