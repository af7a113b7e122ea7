/*
 * Binds one home weather page to its views: current conditions, the 24-hour forecast, today's
 * summary in a MotionLayout header, a typhoon tip, and a rotating set of alert views in a
 * ViewFlipper. bindData always stores the bean and the voice click handler, but it runs the init
 * steps only while bean.refresh is true, then clears that flag. initMotionLayout loads the start
 * and end ConstraintSets, and setAlertVisibility and setTyphoonVisible later write into them, so
 * it must run before initTyphoon and initWarningInfo. The host drives flipping through onResume,
 * onPause and onDestroy, and moves the header with updateLayout.
 */
package cn.garsano.android.weather.module.home.adapter

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import cn.garsano.weather.sy.R
import cn.garsano.android.weather.common.callback.FragmentCallback
import cn.garsano.android.weather.common.util.DisplayUtil
import cn.garsano.android.weather.common.widget.HomeTopTipsView
import cn.garsano.android.weather.common.widget.Hour24ItemView
import cn.garsano.android.weather.model.AlertWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.home.entity.CommonItemBean
import cn.garsano.android.weather.module.home.entity.HomeItemBean

import com.airbnb.lottie.LottieAnimationView

import kotlin.math.roundToInt

/**
 * The header layout and the alert views are rebuilt only when a bound bean is marked for refresh;
 * mFragmentCallback receives the measured height of the bottom info block.
 */
class HomeItemHolder<T : CommonItemBean>(
    view: View,
    fragment: Fragment,
    private var mFragmentCallback: FragmentCallback?
) : BaseHomeItemHolder<HomeItemBean>(view, fragment) {
    var layoutRoot: View = view.findViewById(R.id.layout_home_root)
    var warningRlyt: RelativeLayout? = view.findViewById(R.id.home_item_warningrlyt)
    var warningTipsTv: TextView? = view.findViewById(R.id.home_item_warningtips)
    var typhoonView: HomeTopTipsView? = view.findViewById(R.id.home_item_typhoonview)
    var viewFlipper: ViewFlipper? = view.findViewById(R.id.home_item_viewflipper)
    /**
     * Holds the tips views built for the current alert list; it is replaced by a new list on each
     * non-empty initWarningInfo call.
     */
    private var viewList: ArrayList<HomeTopTipsView> = ArrayList()
    var homeItemLeftBottomAd: FrameLayout? = view.findViewById(R.id.home_item_left_bottom_ad)
    var llybottom: LinearLayout? = view.findViewById(R.id.llybottom)
    var textChainContainer: FrameLayout? = view.findViewById(R.id.ad_text_chain_container)
    var topBannerContainer: FrameLayout? = view.findViewById(R.id.ad_top_banner_container)
    var mHour24ItemView: Hour24ItemView? = view.findViewById(R.id.item_home_hour24view)

    var mTextApparentTemp: TextView? = view.findViewById(R.id.text_top_temp)
    var textTopWindLevel: TextView? = view.findViewById(R.id.text_top_wind_level)
    var textDirectionWind: TextView? = view.findViewById(R.id.text_direction_wind)
    var textTopHumidity: TextView? = view.findViewById(R.id.text_top_humidity)
    var textTopPressure: TextView? = view.findViewById(R.id.text_top_pressure)
    var layoutNewsContainer: FrameLayout? = view.findViewById(R.id.layoutNewsContainer)

    private var mHomeItemBean: HomeItemBean? = null
    /**
     * Passed to every alert holder; if areaCode is nullable and null, Kotlin's toString gives the
     * text "null" rather than an empty string.
     */
    private var mAreaCode: String = ""
    private var mRealTimeBean: RealTime.Realtime? = null
    private var mHomeItemCallback: HomeItemCallback? = null

    var motionLayout: MotionLayout? = view.findViewById(R.id.home_item_top_motionLayout)
    var realtimeLayout: View? = view.findViewById(R.id.home_item_top_realtime_llyt)
    var motionTempTv: TextView? = view.findViewById(R.id.home_item_top_realtime_temp)
    var motionSkyconTv: TextView? = view.findViewById(R.id.home_item_top_realtime_skycon)
    var motionTempMinTv: TextView? = view.findViewById(R.id.home_item_top_temp_min)
    var motionTempMaxTv: TextView? = view.findViewById(R.id.home_item_top_temp_max)
    var motionTempDescTv: TextView? = view.findViewById(R.id.home_item_top_temp_desc)
    var motionSkyconDescTv: TextView? = view.findViewById(R.id.home_item_top_skycon_desc)
    var mLayoutTop: RelativeLayout? = view.findViewById(R.id.layout_top)
    var tempClickArea: View? = view.findViewById(R.id.temp_click_area)
    var voiceIv: ImageView? = view.findViewById(R.id.home_item_top_voice_icon)
    var voiceLottieView: LottieAnimationView? = view.findViewById(R.id.home_item_top_voice_lottie)
    var voiceTipsTv: TextView? = view.findViewById(R.id.home_item_top_voice_tips)
    var voiceContainer: View? = view.findViewById(R.id.home_item_top_voice_bg)
    /**
     * Both sets stay null until initMotionLayout runs; until then the visibility helpers skip
     * their constraint edits.
     */
    var startSet: ConstraintSet? = null
    var endSet: ConstraintSet? = null
    var includeMotion: View? = view.findViewById(R.id.home_top_include)

    private var mHandler: Handler? = null
    private var mTransitionListener: MotionLayout.TransitionListener? = null

    /**
     * Converted to pixels once, when the holder is built, and applied to the end set on each
     * refresh.
     */
    var topMargin = DisplayUtil.dip2px(MainApp.getInstance(), 100) //结束状态下实况温度的上边距
    var typhoonMargin = DisplayUtil.dip2px(MainApp.getInstance(), 122) //结束状态下台风提示的上边距


    override fun bindData(bean: HomeItemBean) {
        this.mHomeItemBean = bean
        this.mAreaCode = bean.areaCode.toString()
        this.mRealTimeBean = bean.realTime
        // Set on every bind, even without a refresh, so the voice button uses the latest bean; a
        // null city or day list becomes an empty value.
        voiceIv?.setOnClickListener { voice.VoiceBroadcast.open(it, bean.cityName ?: "", bean.day2List ?: emptyList(), bean.realTime) }
        // With refresh false the views keep whatever an earlier bind put in them.
        if (!bean.refresh) {
            return
        }
        initBaseInfo(bean, false)
        initRealTimeData(bean.realTime) //初始化实况数据
        init24HourView(bean) //初始化逐小时预报
        // Cleared here so that a later bind of the same bean only updates the fields above and the
        // voice listener.
        bean.refresh = false
        // Must precede the two calls below: they write visibility into startSet and endSet, which
        // are null before the first call.
        initMotionLayout(bean)
        initTyphoon(bean)
        initWarningInfo(bean.warnList)
    }

    /**
     * A null realtime leaves the previous texts in place.
     */
    private fun initRealTimeData(realTime: RealTime.Realtime?) {
        realTime?.let {
            // Apparent temperature is shown as stored, unlike the rounded header temperature.
            mTextApparentTemp?.text = "${it.apparent_temperature}°"
            textTopWindLevel?.text = it.wind.speedDesc()
            textDirectionWind?.text = "${it.wind.directionDesc()}风"
            textTopHumidity?.text = it.humidityDesc()
            textTopPressure?.text = it.pressureHundred()
        }
    }

    private fun init24HourView(bean: HomeItemBean) {
        mHour24ItemView!!.initView(bean.hour24Data)
    }

    private fun initBaseInfo(homeItemBean: HomeItemBean, isPartRefresh: Boolean) {
        // INVISIBLE rather than GONE, so the block still takes up its space.
        if (homeItemBean.realTime == null) {
            llybottom!!.setVisibility(View.INVISIBLE)
        } else {
            llybottom!!.setVisibility(View.VISIBLE)

            // Height is reported only when realtime data is present.
            initFloatViewHeight()
        }
    }

    /**
     * 处理预警信息
     */
    private fun initWarningInfo(alerList: List<AlertWeather>?) {
        // With no alerts the row is hidden and the flipper emptied; onResume then stops flipping
        // because the flipper has no children.
        if (alerList == null || alerList.isEmpty()) {
            setAlertVisibility(View.GONE)
            warningRlyt?.visibility = View.GONE
            viewFlipper?.removeAllViews()
            onResume()
            return
        }
        setAlertVisibility(View.VISIBLE)
        warningRlyt!!.visibility = View.VISIBLE
        viewList = ArrayList()
        warningTipsTv!!.visibility = View.VISIBLE
        // Each holder receives this same copy of the whole list together with its own index i.
        val newList: MutableList<AlertWeather> =
            ArrayList()
        newList.addAll(alerList)
        // Any exception is printed and swallowed, which can leave the flipper only partly filled.
        try {
            val alertSize = alerList.size
            viewFlipper!!.removeAllViews()
            for (i in 0 until alertSize) {
                val tipsView = HomeTopTipsView(itemView.context)
                tipsView.setBackgroudNull()
                // Each tips view is restyled: text aligned to the start, a 4dp start margin and
                // white text.
                tipsView.textView!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val layoutParams =
                    tipsView.textView!!.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(DisplayUtil.dip2px(mContext!!, 4), 0, 0, 0)
                tipsView.textView!!.layoutParams = layoutParams
                tipsView.textView!!.setTextColor(
                    mContext!!.resources.getColor(R.color.white)
                )
                val holder =
                    HomeTipsHolder(tipsView)
                holder.setHomeItemCallback(mHomeItemCallback)
                holder.initData(newList, i, mAreaCode)
                viewFlipper!!.addView(tipsView)
                viewList.add(tipsView)
            }
            // Example: three alerts show the badge "3" and start flipping; a single alert hides
            // the badge (keeping its space) and does not flip.
            val childCount = viewFlipper?.childCount
            if (childCount!! > 1) {
                warningTipsTv!!.visibility = View.VISIBLE
                warningTipsTv!!.text = childCount.toString()
                setWarningTipsMargin()
            } else {
                warningTipsTv!!.visibility = View.INVISIBLE
                setWarningTipsMargin()
            }
            onResume()
            // If the header is already fully collapsed, the new tips views take their collapsed
            // layout at once; at any other progress they keep their default layout.
            if (motionLayout != null) {
                if (motionLayout!!.progress == 1f) {
                    updateWarningLayout(1f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the flipper's parent must be a RelativeLayout; both
     * badge branches apply the same 8dp margin.
     */
    private fun setWarningTipsMargin() {
        viewFlipper ?: return
        val layoutParams = viewFlipper!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = DisplayUtil.dip2px(MainApp.getInstance(), 8)
        viewFlipper!!.layoutParams = layoutParams
    }

    /**
     * Flipping runs only when there is more than one alert view to rotate.
     */
    fun onResume() {
        if (viewFlipper != null) {
            if (viewFlipper!!.childCount > 1) {
                viewFlipper!!.startFlipping()
            } else {
                viewFlipper!!.stopFlipping()
            }
        }
    }

    fun onPause() {
        if (viewFlipper != null) {
            viewFlipper!!.stopFlipping()
        }
    }

    /**
     * Besides stopping the flipper, it drops any pending handler messages.
     */
    fun onDestroy() {
        if (viewFlipper != null) {
            viewFlipper!!.stopFlipping()
        }
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The visibility is written into both sets because MotionLayout applies each set's visibility
     * when it moves between states; a direct view change alone could be overridden.
     */
    private fun setAlertVisibility(visibility: Int) {
        if (startSet != null && endSet != null) {
            startSet!!.getConstraint(R.id.home_item_warningrlyt).propertySet.visibility = visibility
            endSet!!.getConstraint(R.id.home_item_warningrlyt).propertySet.visibility = visibility
        }
    }

    /**
     * Sets the view directly and also in both constraint sets, for the reason given in
     * setAlertVisibility.
     */
    private fun setTyphoonVisible(visibility: Int) {
        typhoonView!!.setVisibility(visibility)
        if (startSet != null && endSet != null) {
            startSet!!.getConstraint(R.id.home_item_typhoonview).propertySet.visibility = visibility
            endSet!!.getConstraint(R.id.home_item_typhoonview).propertySet.visibility = visibility
        }
    }

    /**
     * 初始化Typhoon
     */
    private fun initTyphoon(homeItemBean: HomeItemBean) {
        // The typhoon tip gets its label but is always hidden afterwards.
        typhoonView!!.setDesc("台风路径")
        setTyphoonVisible(View.GONE)
    }

    /**
     * The measurement runs later through MainApp's post. Example: a block measuring 200px plus
     * 66dp (about 198px at density 3) reports about 398px.
     */
    private fun initFloatViewHeight() {
        MainApp.getInstance().post {
            llybottom?: return@post
            var layoutHeight = bottomHeight
            layoutHeight += DisplayUtil.dip2px(itemView.context, 66)
            if (mFragmentCallback != null) {
                mFragmentCallback!!.loadLayoutHeight(layoutHeight)
            }
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions gives the block's own desired height, whatever
     * its parent allows; measure() refreshes measuredHeight before it is read.
     */
    private val bottomHeight: Int
        private get() {
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            llybottom!!.measure(w, h)
            return llybottom!!.measuredHeight
        }

    private fun initMotionLayout(bean: HomeItemBean) {
        if (mRealTimeBean != null) {
            // 实况温度
            val temp = mRealTimeBean!!.temperature.roundToInt()
            motionTempTv!!.text = "$temp"
            // 实况天气描述
            motionSkyconTv?.let {
                it.text = mRealTimeBean!!.skyconDesc()
            }
        }

        // Entry 0 of day2List is treated as today.
        if (bean.day2List != null && bean.day2List!!.size > 0) {
            // 当天最低温
            motionTempMinTv?.let {
                // toInt truncates toward zero: 18.7 shows as 18 and -2.5 as -2, unlike the
                // rounding used for the current temperature.
                it.text =
                    "${bean.day2List!![0].temperature.min.toInt()}${MainApp.getInstance().resources.getString(
                        R.string.degree
                    )}"
            }
            // 当天最高温
            motionTempMaxTv?.let {
                it.text =
                    "${bean.day2List!![0].temperature.max.toInt()}${MainApp.getInstance().resources.getString(
                        R.string.degree
                    )}"
            }
            // 当天天气状况描述
            motionSkyconDescTv?.let {
                it.text = bean.day2List!![0].skycon.desc()
            }
        } else {
            motionTempMinTv?.text = ""
            motionTempMaxTv?.text = ""
            // motionTempDescTv is written only in this branch; it throws if the view is missing.
            motionTempDescTv!!.text = "未知"
            motionSkyconDescTv!!.text = "未知"
        }

        // 获取约束，动画融入
        startSet = motionLayout!!.getConstraintSet(R.id.start)
        endSet = motionLayout!!.getConstraintSet(R.id.end)
        endSet!!.getConstraint(R.id.home_item_top_realtime_temp).layout.topMargin = topMargin

        endSet!!.getConstraint(R.id.home_item_top_realtime_temp_du).layout.topMargin = topMargin

        endSet!!.getConstraint(R.id.home_item_typhoonview).layout.topMargin = typhoonMargin

        val listener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, i: Int, i1: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout, i: Int, i1: Int, v: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, p1: Int) {
                val progress = motionLayout.progress
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                i: Int,
                b: Boolean,
                v: Float
            ) {
            }
        }
        // Removing the previous listener keeps repeated refreshes from stacking listeners on the
        // same MotionLayout.
        mTransitionListener?.let { motionLayout!!.removeTransitionListener(it) }
        mTransitionListener = listener
        motionLayout!!.addTransitionListener(listener)
    }

    fun setOnItemClickListener(listener: HomeItemCallback) {
        mHomeItemCallback = listener
    }

    /**
     * 更新预警布局，进度为0或1且有多条预警时恢复轮播，否则停止轮播
     *
     * @param perc 百分比
     */
    private fun updateWarningLayout(perc: Float) {
        // Example with three alert views: at perc 0 or 1 they are laid out and flipping starts; at
        // 0.5 they are laid out but flipping stops.
        if (viewFlipper == null) return
        val childCount = viewFlipper!!.childCount
        for (i in 0 until childCount) {
            val view = viewFlipper!!.getChildAt(i)
            if (view is HomeTopTipsView) {
                val tipsView = view
                tipsView.updateLayout(perc)
            }
        }
        // Flipping runs only at the two rest states and only when there is more than one alert.
        if (childCount > 1 && (perc == 0f || perc == 1f)) {
            viewFlipper!!.startFlipping()
        } else {
            viewFlipper!!.stopFlipping()
        }
    }

    /**
     * Moves the header to the given progress; when the progress already matches, it returns
     * without setting it.
     */
    fun updateLayout(perc: Float) {
        if (motionLayout == null) {
            return
        }
        if (motionLayout!!.progress == perc) {
            return
        }
        motionLayout!!.progress = perc
    }

    /**
     * Receives item clicks; ALERT marks a click on an alert tip, and the callback is handed to
     * each alert holder.
     */
    interface HomeItemCallback {
        fun onItemClick(position: ItemPosition?)

        enum class ItemPosition {
            ALERT,  //预警提示点击
            DETAIL,
        }
    }
}
