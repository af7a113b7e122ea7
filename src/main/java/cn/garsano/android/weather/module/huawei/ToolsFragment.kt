/*
 * Shows a grid of tool buttons and turns each tap into a screen change. Most taps start an
 * activity with an Intent, two move within the navigation graph, and the decibel tap first asks
 * for the record-audio permission through PermissionX. onViewCreated wires every button to a
 * private handler through setClickAction. The spirit and compass taps check
 * MmkvUtil.isToolGateEnabled(). When it is true, the launch is handed as a lambda to the host
 * activity's runAfterToolGate; otherwise the activity starts at once. In the decibel flow,
 * onExplainRequestReason, onRequestDenied and onPermissionResult run as PermissionX callbacks, and
 * only a grant reaches openDecibelTest.
 */
package cn.garsano.android.weather.module.huawei

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import util.DetailViewTypes

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import cn.fenmelix.s2.sj0196.Converter.LengthConverter
import cn.fenmelix.s2.sj0196.Converter.TemperatureConverter
import cn.garsano.android.weather.common.navigateFrom
import cn.garsano.android.weather.common.setClickAction
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.huawei.decibel.DBTestActivity
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.web.WebActivity
import cn.garsano.weather.sy.R
import cn.landarix.lunar.app.activity.CalendarMainAct

import com.example.advancedcalculator.module.CalcActivity

class ToolsFragment : Fragment() {

    /**
     * Guards the rationale dialog for the current permission request; onDecibelClick clears it and
     * onExplainRequestReason sets it.
     */
    var explainShown: Boolean = false

    private fun onSpiritClick(view: View?) {
        // activity is null once the fragment is detached, and then the tap does nothing. With the
        // gate on, the launch goes only to a MainActivity or CalendarMainAct host; for any other
        // host type no activity is started.
        activity?.let {
            if (MmkvUtil.isToolGateEnabled()) {

                if (it is MainActivity) {
                    it.runAfterToolGate {
                        startActivity(
                            Intent(
                                context, Spirit::class.java
                            )
                        )
                    }
                }
                if (it is CalendarMainAct) {
                    it.runAfterToolGate {
                        startActivity(
                            Intent(
                                context, Spirit::class.java
                            )
                        )
                    }
                }


            } else {
                startActivity(Intent(context, Spirit::class.java))
            }

        }
    }


    /**
     * Gates the launch of Compass the same way onSpiritClick gates Spirit.
     */
    private fun onCompassClick(view: View?) {
        activity?.let {
            if (MmkvUtil.isToolGateEnabled()) {

                if (it is MainActivity) {
                    it.runAfterToolGate {
                        startActivity(
                            Intent(
                                context, Compass::class.java
                            )
                        )
                    }
                }
                if (it is CalendarMainAct) {
                    it.runAfterToolGate {
                        startActivity(
                            Intent(
                                context, Compass::class.java
                            )
                        )
                    }
                }


            } else {
                startActivity(Intent(context, Compass::class.java))
            }

        }
    }

    private fun onLengthClick(view: View?) {
        startActivity(Intent(context, LengthConverter::class.java))
    }

    private fun onTemperatureClick(view: View?) {
        startActivity(Intent(context, TemperatureConverter::class.java))
    }

    private fun onDecibelClick(view: View?) {
        explainShown = false
        // explainReasonBeforeRequest makes PermissionX call onExplainRequestReason before the
        // system prompt. onForwardToSettings fires for permissions the user has permanently
        // denied. request delivers the final outcome to onPermissionResult.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            onExplainRequestReason(
                scope, deniedList
            )
        }.onForwardToSettings { scope, deniedList ->
            onRequestDenied(
                scope, deniedList
            )
        }.request { allGranted, grantedList, deniedList ->
            onPermissionResult(
                allGranted, grantedList, deniedList
            )
        }
    }


    private fun onExplainRequestReason(scope: ExplainScope, deniedList: List<String>) {
        // The flag is reset on each decibel tap, so the rationale dialog appears at most once per
        // tap. Later calls skip it.
        if (explainShown) return
        explainShown = true
        LogUtil.log("permissionX", "onExplainRequestReason deniedList=>$deniedList")
        scope.showRequestReasonDialog(
            deniedList,
            getString(R.string.audio_rationale),
            "开启权限",
            "放弃使用"
        )

    }


    private fun onRequestDenied(scope: ForwardScope, deniedList: List<String>) {
        // Hands the permanent-denial case to DetailViewTypes.onPermissionDenied with the host
        // activity; scope and deniedList go unused, so no PermissionX settings dialog is shown
        // from here.
        DetailViewTypes.onPermissionDenied(requireActivity())
    }

    private fun onPermissionResult(
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        // Only RECORD_AUDIO is requested, so a non-empty grantedList already means that one
        // permission was granted, and both tests give the same answer.
        if (allGranted || grantedList.isNotEmpty()) {
            // 权限已授予，可以继续进行其他操作
            openDecibelTest()
        } else {
            // 权限被拒绝
            LogUtil.log("permissionX", "onExplainRequestReason deniedList=>$deniedList")
            // Each denial adds one to the counter stored under this key.
            MmkvUtil.increment("location_pms_deny_count")
            Toast.makeText(requireContext(), "录音权限被禁止", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The exchange, relation and plain calculator taps all open CalcActivity and differ only in
     * the "title" extra.
     */
    private fun onExchangeClick(view: View?) {
        val intent = Intent(context, CalcActivity::class.java)
        intent.putExtra("title", "汇率计算器")
        startActivity(intent)
    }

    private fun onRelationClick(view: View?) {
        val intent = Intent(context, CalcActivity::class.java)
        intent.putExtra("title", "称呼计算器")
        startActivity(intent)
    }

    private fun onCalcClick(view: View?) {
        val intent = Intent(context, CalcActivity::class.java)
        intent.putExtra("title", "计算器")
        startActivity(intent)
    }

    private fun onLoanClick(view: View?) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", "file:///android_asset/loanCalc/index.html")
        intent.putExtra("title", "房贷计算器")
        startActivity(intent)
    }

    private fun onWeatherClick(view: View) {
        // Pops entries until homeFragment is on top; inclusive false keeps homeFragment itself. If
        // homeFragment is not on the back stack, nothing is popped.
        view.findNavController().popBackStack(R.id.homeFragment, false)
    }

    private fun onCalendarClick(view: View) {
        // Passes the current destination id and the action id to navigateFrom, which performs the
        // move to the calendar.
        view.navigateFrom(R.id.toolsTabFragment, R.id.action_tools_to_calendar)
    }

    private fun onBmiClick(view: View?) {
        startActivity(Intent(context, BMIActivity::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tools_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.detail_title).text = "主页"
        // Fills the shared header for this tab: the title is set and the detail_start view is
        // hidden.
        view.findViewById<View>(R.id.detail_start).visibility = View.GONE


        // The weather and calendar handlers need a non-null View because they navigate through it,
        // so !! throws if setClickAction ever passes null. The other handlers accept null and
        // ignore the view.
        view.findViewById<View>(R.id.btnWeather).setClickAction { this.onWeatherClick(it!!) }
        view.findViewById<View>(R.id.btnCalendar).setClickAction { view2: View? ->
            this.onCalendarClick(
                view2!!
            )
        }
        view.findViewById<View>(
            R.id.btnDecibel
        ).setClickAction { this.onDecibelClick(it) }
        view.findViewById<View>(
            R.id.btnExchange
        ).setClickAction { this.onExchangeClick(it) }
        view.findViewById<View>(
            R.id.btnRelation
        ).setClickAction { this.onRelationClick(it) }
        view.findViewById<View>(R.id.btnCalc).setClickAction { this.onCalcClick(it) }
        view.findViewById<View>(R.id.btnLoan).setClickAction { this.onLoanClick(it) }

        view.findViewById<View>(R.id.btnBmi).setClickAction { view2: View? ->
            this.onBmiClick(
                view2
            )
        }
        view.findViewById<View>(R.id.btnSpirit).setClickAction { this.onSpiritClick(it) }

        view.findViewById<View>(R.id.btnCompass).setClickAction { this.onCompassClick(it) }
        view.findViewById<View>(R.id.btnLength).setClickAction { this.onLengthClick(it) }
        view.findViewById<View>(
            R.id.btnTemperature
        ).setClickAction { this.onTemperatureClick(it) }

    }

    fun openDecibelTest() {
        // Does no permission check of its own; within this fragment it is reached only after a
        // grant in onPermissionResult.
        startActivity(Intent(requireContext(), DBTestActivity::class.java))
    }
}
