/*
 * Builds the settings screen from the setting_fragment preference XML. Each checkbox is seeded
 * from values stored through MmkvUtil or WeatherMmkv, and its click listener writes the new state
 * back. onCreatePreferences runs initPreferences before the view exists; onViewCreated then adds a
 * custom title bar above the preference list and two footer text views below it. Link rows go
 * through openWebPage, which pushes a web fragment through the navigation controller with a title
 * and URL bundle. The animation toggle also posts an AnimBgSwitch event on the default EventBus so
 * other subscribers can react.
 */
package cn.garsano.android.weather.module.about

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import cn.garsano.android.weather.common.navigateUp
import cn.garsano.android.weather.common.setClickListener
import cn.garsano.android.weather.common.util.AppLinks
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.AnimBgSwitch
import cn.garsano.weather.sy.R
import tts.TtsManager

class AboutFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The XML must be inflated before initPreferences, because every findPreference call there
     * looks up keys defined by that resource and quietly does nothing on a missing key because of
     * the safe calls.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.setting_fragment)
        initPreferences()
    }

    private fun initPreferences() {
        val isOperate = MmkvUtil.getBoolean("setting_switch_anim_operate", false)
        val isSwitch = MmkvUtil.getBoolean("setting_switch_anim", false)
        // The box shows checked until the user has operated it once, and after that it mirrors the
        // stored choice. Example: a fresh install has operate=false, so the box is checked; after
        // unticking, operate=true and switch=false, so it shows unchecked.
        findPreference<CheckBoxPreference>("animation")?.isChecked = !isOperate || isSwitch
        findPreference<CheckBoxPreference>("animation")?.onPreferenceClickListener =
            onAnimationClicked

        val weatherCache = WeatherMmkv.isWeatherCacheEnabled()
        findPreference<CheckBoxPreference>("weatherCache")?.isChecked = weatherCache
        findPreference<CheckBoxPreference>("weatherCache")?.onPreferenceClickListener =
            onWeatherCacheClicked

        findPreference<CheckBoxPreference>("recommendation")?.isChecked = MmkvUtil.isRecommendationEnabled()
        findPreference<CheckBoxPreference>("recommendation")?.onPreferenceClickListener =
            onRecommendationClicked

        // The TTS engine row is only hidden when MmkvUtil asks for it, and its click listener is
        // attached either way.
        if (MmkvUtil.shouldHideTtsEngine()) {
            findPreference<Preference>("tts_engine")?.isVisible = false
        }
        findPreference<Preference>("tts_engine")?.onPreferenceClickListener = onTtsEngineClicked

        // The version summary is the host package's versionName read from the package manager,
        // prefixed with a fixed label.
        val hostActivity = activity as Activity
        findPreference<Preference>("version")?.summary =
            "当前版本 ${hostActivity.run {
                packageManager.getPackageInfo(packageName, 0).versionName
            }}"

        findPreference<Preference>("version")?.onPreferenceClickListener = onVersionClicked
        findPreference<Preference>("privacy")?.onPreferenceClickListener = onPrivacyClicked
        findPreference<Preference>("policy")?.onPreferenceClickListener = onPolicyClicked
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so the listener is attached
        // only while the fragment is resumed.
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assumes the preference layout wraps android.R.id.list_container in a LinearLayout.
        // If the parent is any other type, the method returns and no title bar or footers are
        // added.
        val listView = view.findViewById<FrameLayout>(android.R.id.list_container)
        val parent = listView.parent
        val contentWrapLayout = parent as? LinearLayout ?: return
        val inflater = LayoutInflater.from(activity)
        val barView = inflater.inflate(R.layout.custom_bar, null)
        val detailStart = barView.findViewById<ImageView>(R.id.detail_start)
        val detailEnd = barView.findViewById<ImageView>(R.id.detail_end)
        val detailTitle = barView.findViewById<TextView>(R.id.detail_title)

        detailStart.setClickListener(listener = onBackClicked)
        detailEnd.visibility = View.INVISIBLE
        detailTitle.text = "设置"
        detailTitle.setTextColor(contentWrapLayout.resources.getColor(R.color.def_title_bar_text_color, null))

        barView.setBackgroundColor(contentWrapLayout.resources.getColor(R.color.def_title_bar_bg_color, null))
        // Index 0 places the bar above the list. The two footers added next are appended after the
        // list, in the order beian text, then data source.
        contentWrapLayout.addView(barView, 0)
        listView.setBackgroundColor(Color.WHITE)

        addBeianView(contentWrapLayout)
        addDataSourceView(contentWrapLayout)
    }


    /**
     * Adds a centred, 45dp-tall footer whose URL can be tapped: autoLinkMask turns web URLs into
     * links, and LinkMovementMethod makes taps on them open the link.
     */
    private fun addBeianView(grouplayout: LinearLayout) {
        val view = AppCompatTextView(grouplayout.context)
        view.gravity = Gravity.CENTER

        val beianText = "APP备案编号: 沪ICP备2022015929号-2A\n" +
            "查询链接: https://beian.miit.gov.cn"
        view.text = beianText
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        view.setBackgroundColor(Color.WHITE)
        view.autoLinkMask = Linkify.WEB_URLS
        view.movementMethod = LinkMovementMethod.getInstance()
        grouplayout.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dpToPxNonNull(grouplayout.context, 45)
        )
    }

    /**
     * Adds a 55dp grey, centred attribution footer at the end of the layout; unlike the beian
     * footer it has no links.
     */
    private fun addDataSourceView(grouplayout: LinearLayout) {
        val view = AppCompatTextView(grouplayout.context)
        view.gravity = Gravity.CENTER

        view.text = "数据由彩云科技提供"
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        view.setTextColor(Color.parseColor("#cccccc"))
        view.setBackgroundColor(Color.WHITE)
        grouplayout.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dpToPxNonNull(grouplayout.context, 55)
        )
    }

    private val onBackClicked: (view: View) -> Unit = {
        // finish the host activity when there is nothing to navigate back to
        if (!navigateUp(it)) {
            activity?.finish()
        }

    }

    private val onPolicyClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener {
            // Returning true marks the click as handled, so the preference runs no default action
            // after the navigation.
            openWebPage("https://www.vendor.example/user_agreement.html", "用户协议")
            true
        }

    private val onPrivacyClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener {
            openWebPage(AppLinks.getPrivacyUrl(), "隐私政策")
            true
        }

    private val onVersionClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener {
            // Returns false, so the preference's default click handling still runs after the
            // toast.
            Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show()
            false
        }

    /**
     * When a click listener fires, androidx has already toggled the CheckBoxPreference, so
     * isChecked is the new state. The operate flag is written first, so initPreferences later uses
     * the stored switch value instead of defaulting to checked.
     */
    private val onAnimationClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener { preference ->
            val isChecked = (preference as CheckBoxPreference).isChecked
            LogUtil.log("", "onClick --> isChecked=${isChecked}")
            MmkvUtil.putBoolean("setting_switch_anim_operate", true)
            MmkvUtil.putBoolean("setting_switch_anim", isChecked)
            org.greenrobot.eventbus.EventBus.getDefault().post(AnimBgSwitch(isChecked))
            false
        }

    private val onWeatherCacheClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener { preference ->
            val isChecked = (preference as CheckBoxPreference).isChecked
            // Persists the new state only; unlike the animation toggle, no event is posted.
            WeatherMmkv.setWeatherCacheEnabled(isChecked)
            false
        }


    private val onRecommendationClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener { preference ->
            val isChecked = (preference as CheckBoxPreference).isChecked
            LogUtil.log("", "onClick --> isChecked=${isChecked}")
            // Stores the new recommendation state through MmkvUtil; as with the cache toggle, no
            // event is posted.
            MmkvUtil.setRecommendationEnabled(isChecked)
            false
        }

    private val onTtsEngineClicked: Preference.OnPreferenceClickListener =
        Preference.OnPreferenceClickListener {
            // Opens the system TTS settings screen by its intent action, then resets the TTS
            // manager and records that the engine settings were opened.
            val intent = Intent("com.android.settings.TTS_SETTINGS")
            startActivity(intent)
            TtsManager.getInstance().reset()
            MmkvUtil.setTtsEngineOpened(true)
            true
        }

    /**
     * Navigates only while the current destination is aboutFragment, because the action is defined
     * from that destination. A second tap that lands after the web page is shown would otherwise
     * ask the controller for an action the new destination lacks. Does nothing if the view has not
     * been created yet or is already destroyed.
     */
    private fun openWebPage(url: String, title: String) {
        getView()?.let {
            Navigation.findNavController(it).currentDestination?.let { destination ->
                if (destination.id == R.id.aboutFragment) {
                    Navigation.findNavController(it)
                        .navigate(R.id.action_aboutFragment_to_webFragment,
                            Bundle().apply {
                                putString("title", title)
                                putString("url", url)
                            }
                        )
                }
            }
        }
    }
}
