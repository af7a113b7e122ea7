/*
 * Shows the details of one selected date. initView binds the layout's views and wires up the
 * title, the date picker and the next and previous day buttons. It then renders the date given in
 * the "selectDate" argument, or the current time if there is none. Every way of moving to a date
 * ends in updateViews, which stores the date in selectedDate and rewrites the bound text views
 * from a fresh TimeInfoProvider, CalendarData and DetailViewTypes built for that date. The
 * lateinit views must be bound in initView before updateViews runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
package cn.garsano.android.weather.module.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.garsano.android.weather.common.clickFeedback
import cn.garsano.android.weather.common.setClickAction
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.weather.sy.R
import cn.landarix.lunar.app.base.CalendarBaseFragment
import lunar.CalendarData
import lunar.DetailViewTypes
import lunar.TimeInfoProvider
import java.util.Date

class YellowCalendarFragment : CalendarBaseFragment() {

    private val TAG = "YellowCalendarFragment"

    private lateinit var detailStart: ImageView
    private lateinit var detailTitle: TextView

    private lateinit var lastDayButton : ImageView
    private lateinit var nextDayButton : ImageView

    private lateinit var pageTitleBar: ViewGroup
    // 顶部
    private lateinit var tvYiContent: TextView
    private lateinit var tvJiContent: TextView
    private lateinit var tvFortuneLunarDate: TextView
    private lateinit var tvFortuneTgdzYear: TextView
    private lateinit var tvFortuneTgdzMonth: TextView
    private lateinit var tvFortuneTgdzDay: TextView
    private lateinit var tvFortuneWeek: TextView
    private lateinit var tvPzbj: TextView

    private lateinit var tvXiangchong: TextView

    private lateinit var tvFushen: TextView

    // 吉神
    private lateinit var tvCaishen: TextView
    private lateinit var tvWxr: TextView

    private lateinit var tvZhishen: TextView
    private lateinit var tvEsb: TextView

    private lateinit var tvXishen: TextView


    private lateinit var tvYanggs: TextView
    private lateinit var tvSes: TextView

    private lateinit var tvJrts: TextView
    // 底部
    private lateinit var tvJShenContent: TextView
    private lateinit var tvXShenContent: TextView

    /**
     * Holds the date currently shown. The day arrows step from this value, so updateViews must
     * store each new date here, or the next arrow press would step from a stale day.
     */
    var selectedDate: Date = Date()

    override fun getLayoutId(): Int {
        return R.layout.fragment_yellow_calendar
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        detailTitle = view.findViewById(R.id.detail_title)
        detailStart = view.findViewById(R.id.detail_start)
        nextDayButton = view.findViewById(R.id.ivFortuneNextDay)
        lastDayButton = view.findViewById(R.id.ivFortuneLastDay)
        // This id comes from a different R class than the other ids in this method.
        pageTitleBar = view.findViewById(com.torvalia.gm.R.id.titleBar)
        // 顶部
        tvYiContent = view.findViewById(R.id.tvYiContent)
        tvJiContent = view.findViewById(R.id.tvJiContent)
        tvFortuneLunarDate = view.findViewById(R.id.tvFortuneLunarDate)
        tvFortuneTgdzYear = view.findViewById(R.id.tvFortuneTgdzYear)
        tvFortuneTgdzMonth = view.findViewById(R.id.tvFortuneTgdzMonth)
        tvFortuneTgdzDay = view.findViewById(R.id.tvFortuneTgdzDay)
        tvFortuneWeek = view.findViewById(R.id.tvFortuneWeek)
        tvPzbj = view.findViewById(R.id.tvPzbj)

        tvXiangchong = view.findViewById(R.id.tvXiangchong)

        tvFushen = view.findViewById(R.id.tvFushen)

        // 吉神
        tvCaishen = view.findViewById(R.id.tvCaishen)
        tvWxr = view.findViewById(R.id.tvWxr)

        tvZhishen = view.findViewById(R.id.tvZhishen)
        tvEsb = view.findViewById(R.id.tvEsb)

        tvXishen = view.findViewById(R.id.tvXishen)


        tvYanggs = view.findViewById(R.id.tvYanggs)
        tvSes = view.findViewById(R.id.tvSes)

        tvJrts = view.findViewById(R.id.tvJrts)
        // 底部

        tvJShenContent = view.findViewById(R.id.tvJShenContent)
        tvXShenContent = view.findViewById(R.id.tvXShenContent)


        // updateViews, called at the end of this method, replaces this text with
        // timeInfo.getTitle().
        detailTitle.text = "日历"
        // The !! asserts that the clicked view is non-null. handleClick only passes it on to
        // clickFeedback.
        detailStart.setClickAction { handleClick(it!!) }

        // The slots are ordered left, top, right, bottom, so the down icon sits at the end of the
        // title. Tapping the title opens the date picker.
        detailTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.mipmap.calendar_down,null),null)
        detailTitle.setOnClickListener {
            showDatePicker()
        }
        nextDayButton.setClickAction { showNextDay() }
        lastDayButton.setClickAction { showPreviousDay() }

        // With arguments, the "selectDate" long is read as epoch milliseconds and falls back to
        // the current time when the key is absent. With no arguments at all, the run branch shows
        // the current date.
        arguments?.let {
            val selectDate = it.getLong("selectDate", System.currentTimeMillis())
            updateViews(Date(selectDate))
        } ?: run {
            updateViews(Date())
        }

    }

    override fun onFirstShow() {
    }

    private fun handleClick(view: View) {
        clickFeedback(view)
    }

    private fun showDatePicker() {
        pickDate {
            onDatePicked(it)
        }
    }

    private fun onDatePicked(date : Date) {
        // updateViews, called next, sets detailTitle.text again from timeInfo.getTitle().
        detailTitle.text = DateUtils.format(date, "yyyy-MM-dd")
        updateViews(date)
    }

    private fun showNextDay() {
        // 24 * 3600 * 1000 = 86,400,000 ms, which fits in Int and is widened to Long when added.
        // For example, a time of 1,000,000,000 ms becomes 1,086,400,000.
        val nextDate = Date(selectedDate.time + 24 * 3600 * 1000)
        updateViews( nextDate)
    }

    private fun showPreviousDay() {
        // This subtracts the same 86,400,000 ms. For example, 1,086,400,000 goes back to
        // 1,000,000,000.
        val previousDate = Date(selectedDate.time - 24 * 3600 * 1000)
        updateViews(previousDate)
    }

     /**
      * This is public, so code outside the fragment can also change the shown date. The views must
      * already be bound.
      */
     fun updateViews(date: Date) {
        selectedDate = date
        // The title, the CalendarData and the DetailViewTypes are all built from the same date, so
        // every section describes one day.
        val timeInfo = TimeInfoProvider.create(date)
        detailTitle.text = timeInfo.getTitle()

        val calendarData = CalendarData(date)
        val detailViews = DetailViewTypes(calendarData)

        // 顶部
        tvYiContent.text = calendarData.getYi("    ")
        tvJiContent.text = calendarData.getJi("    ")
        // The text joins "农历", the month, "月" and the day, with nothing after the day.
        tvFortuneLunarDate.text = "农历" + calendarData.getLunarMonth() + "月" +  calendarData.getLunarDay()
        tvFortuneTgdzYear.text = calendarData.getYearStem() + calendarData.getYearBranch() + "年"
        tvFortuneTgdzMonth.text = calendarData.getMonthGanZhi() + "月"
        tvFortuneTgdzDay.text = calendarData.getDayGanZhi() + "日"
        tvFortuneWeek.text = calendarData.getWeekName()
        // The two values are shown on separate lines, split by the newline.
        tvPzbj.text = calendarData.getPzbjFirst() + "\n" + calendarData.getPzbjSecond()

        tvXiangchong.text = calendarData.getXiangchong()

        tvFushen.text = calendarData.getFushen()

        // 吉神
        tvCaishen.text = calendarData.getCaishen()
        // This is the only view filled from DetailViewTypes rather than directly from
        // CalendarData.
        tvWxr.text = detailViews.getWxr()

        // The text shows the getZhishen value, then in parentheses the direction, the day and "日".
        tvZhishen.text = calendarData.getZhishen() + "(" + calendarData.getZhishenDirection() + calendarData.getZhishenDay() + "日)"
        tvEsb.text = calendarData.getEsb()

        tvXishen.text = calendarData.getXishen()


        tvYanggs.text = calendarData.getYanggs()
        tvSes.text = calendarData.getSes()

        tvJrts.text = calendarData.getJrts()
        // 底部

        tvJShenContent.text = calendarData.getJShen()
        tvXShenContent.text = calendarData.getXShen()

    }

}
