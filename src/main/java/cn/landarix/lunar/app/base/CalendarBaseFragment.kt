package cn.landarix.lunar.app.base

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Date

/**
 * Base of the calendar pages: inflates [getLayoutId], hands the view to [initView], calls
 * [onFirstShow] the first time the page is resumed, and offers a date picker.
 */
abstract class CalendarBaseFragment : Fragment() {

    private var shown = false

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun onFirstShow() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstShow()
        }
    }

    /**
     * Shows a date picker opened on today; the chosen day (at noon, so that it stays the same day
     * in any time zone arithmetic) goes to [onPicked]. Cancelling calls nothing.
     */
    fun pickDate(onPicked: (Date) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.clear()
                picked.set(year, month, dayOfMonth, 12, 0, 0)
                onPicked(picked.time)
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
