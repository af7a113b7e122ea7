/*
 * A weather screen that reads a text aloud and shows today's and tomorrow's weather, taken mostly
 * from the fragment arguments. initView wires the back and play buttons, and initData fills the
 * labels from the arguments. initData also asks the view model for hourly weather and starts
 * speaking at once when there is text and nothing is already playing. The hourly LiveData observer
 * splits the hours into days at each "00:00" entry and draws the first two days. The speech
 * callbacks swap the play/pause icon, keep music volume at half or more while speaking and put it
 * back afterwards. ivPlayToday is set in initView, and the callbacks, onStop and resetPlayButton
 * all read it, so they rely on initView having run.
 */
package cn.garsano.android.weather.module.home.view

import android.graphics.Color
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.Analytics
import app.util.AppSettings
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.goBack
import cn.garsano.android.weather.common.onClick
import cn.garsano.android.weather.common.util.ToastUtil
import cn.garsano.android.weather.common.widget.Hour24ItemView
import cn.garsano.android.weather.databinding.FragmentVoiceBinding
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import voice.VoicePlayListener
import voice.VoicePlayer

class VoiceFragment : BaseLifeCycleFragment<DailyDetailViewModel, FragmentVoiceBinding>() {

    override fun getLayoutId() = R.layout.fragment_voice

    /**
     * Read once, on first access; when there is no "cityName" argument, AppSettings.userToken is
     * used instead.
     */
    val cityName by lazy { readCityName() }
    val voiceText by lazy { readVoiceText() }

    /**
     * This is handed to MainActivity.showFullScreenAd each time speech completes.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null

    /**
     * Holds the hours grouped by day, keyed by the day index as a string: "0" for today and "1"
     * for tomorrow.
     */
    val hourlyGroups = HashMap<String, ArrayList<HourlyWeather>>()

    override fun initView() {
        super.initView()
        val tvTitle = rootView.findViewById(R.id.detail_title) as TextView

        val ivPlayButton = rootView.findViewById(R.id.detail_start) as ImageView
        ivPlayToday = rootView.findViewById(R.id.ivPlayToday)

        tvTitle.text = "听天气"
        tvTitle.setTextColor(Color.WHITE)
        // The detail_start view shows the back icon and works as the back button.
        ivPlayButton.setImageResource(R.mipmap.back_white)

        ivPlayButton.onClick { view ->
            onBackClicked(view)
        }

        ivPlayToday.onClick { view ->
            onPlayClicked(view)
        }
    }

    fun readVoiceText() = arguments?.getString("voiceText")
    fun readCityName() = arguments?.getString("cityName", null) ?: AppSettings.userToken

    override fun initData() {
        super.initData()
        // The result does not come back here; it arrives through the LiveData observed in
        // initDataObserver.
        mViewModel.loadHourlyWeather(cityName)

        showSuccess()

        rootView.findViewById<TextView>(R.id.tvCityNameToday).setText(cityName)
        rootView.findViewById<TextView>(R.id.tvCityNameTomorrow).setText(cityName)
        rootView.findViewById<TextView>(R.id.tvWindDirectionToday).setText(arguments?.getString("windDirToday"))
        rootView.findViewById<TextView>(R.id.tvWindLevelToday).setText(arguments?.getString("windLevelToday"))
        rootView.findViewById<TextView>(R.id.tvAqiToday).setText(arguments?.getString("aqiToday"))
        // The elvis covers missing arguments, and getInt's default covers a missing key; both give
        // duoyun_day_big.
        rootView.findViewById<ImageView>(R.id.ivSkyConToday).setImageResource(arguments?.getInt("skyConToday", R.mipmap.duoyun_day_big) ?: R.mipmap.duoyun_day_big)
        rootView.findViewById<TextView>(R.id.tvWindDirectionTomorrow).setText(arguments?.getString("windDirTomorrow"))
        rootView.findViewById<TextView>(R.id.tvWindLevelTomorrow).setText(arguments?.getString("windLevelTomorrow"))
        rootView.findViewById<TextView>(R.id.tvAqiTomorrow).setText(arguments?.getString("aqiTomorrow"))
        rootView.findViewById<ImageView>(R.id.ivSkyConTomorrow).setImageResource(arguments?.getInt("skyConTomorrow", R.mipmap.duoyun_day_big) ?: R.mipmap.duoyun_day_big)

        // Start reading automatically unless something is already playing
        if (voiceText != null && !VoicePlayer.getInstance().isPlaying()) {
            // voiceText is a delegated property, so the null check above cannot smart-cast it; let
            // supplies a non-null value.
            voiceText?.let {
                playVoice(it)
            }
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.getHourlyWeatherData().observe(this) {
            groupHourlyWeather(it)
        }
    }

    lateinit var ivPlayToday : ImageView

    /**
     * Stops the speech and resets the icon when the fragment leaves the screen while speaking.
     */
    override fun onStop() {
        super.onStop()
        if (VoicePlayer.getInstance().isPlaying()) {
            resetPlayButton()
        }
    }

    /**
     * Stays -1 until onStart has run raiseVolumeToHalf once.
     */
    private var savedVolume = -1

    /**
     * Puts back the level that raiseVolumeToHalf recorded, so it has effect only after speech has
     * started once.
     */
    private fun restoreVolume() {
        if (savedVolume < 0) return
        (activity as MainActivity?)?.getAudioManager()?.apply {

            setStreamVolume(
                AudioManager.STREAM_MUSIC,
                savedVolume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        }
    }


    /**
     * Example: with a max of 15 the target is 7 (7.5 truncated), so a current level of 4 goes up
     * to 7 and a level of 10 is left as it is. The current level is recorded in every case for
     * restoreVolume to use.
     */
    private fun raiseVolumeToHalf() {
        (activity as MainActivity?)?.getAudioManager()?.apply {
            val mMaxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            savedVolume = getStreamVolume(AudioManager.STREAM_MUSIC)
            val targetVolume = (0.5 * mMaxVolume).toInt()
            if (savedVolume < targetVolume) {
                setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    targetVolume,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                )
            }
        }
    }

    /**
     * Any exception thrown by stop is swallowed, so the icon is reset even then.
     */
    private fun resetPlayButton() {
        ivPlayToday.setImageResource(R.mipmap.voice_play)
        try {

            VoicePlayer.getInstance().stop()
        }catch (_:Exception){}
    }

    /**
     * onStart raises the volume, and both onCompleted and onError lower it again. Only a completed
     * reading shows the ad and logs the finish event.
     */
    fun playVoice(voiceText: String) {

        VoicePlayer.getInstance().speak(voiceText, object : VoicePlayListener {
            override fun onCompleted() {

                ivPlayToday.setImageResource(R.mipmap.voice_play)
                restoreVolume()
                showFullScreenAd()
                Analytics.trackEvent("VOICE_FINISH_NEW")
            }

            override fun onError() {

                ivPlayToday.setImageResource(R.mipmap.voice_play)
                restoreVolume()
            }

            override fun onStart() {

                ivPlayToday.setImageResource(R.mipmap.voice_pause)
                raiseVolumeToHalf()
                Analytics.trackEvent("VOICE_START_NEW")
            }
        })
    }


    fun showFullScreenAd() {
        (activity as MainActivity?)?.showFullScreenAd(fullScreenAd)
    }


    /**
     * Example: 14:00–23:00, then 00:00–23:00, then 00:00. The first midnight stores and draws the
     * 10 earlier hours as today, and the second does the same for the 24 hours as tomorrow. The
     * third stores group "2" and returns. Hours after the last midnight are never stored. A list
     * that starts with "00:00" puts that hour in today's group, because the group is still empty.
     */
    fun groupHourlyWeather(list: List<HourlyWeather>) {
        if (list.isEmpty()) return

        var now = ArrayList<HourlyWeather>()
        var day = 0

        for (item in list) {
            if (item.time == "00:00" && now.isNotEmpty()) {
                hourlyGroups[day.toString()] = now

                when (day) {
                    0 -> renderToday24(now)
                    1 -> renderTomorrow24(now)
                    else -> return
                }

                day++
                now = ArrayList()
            }

            now.add(item)
        }
    }

    /**
     * Looks up its view on each call, collapses it, then hands it the hours. renderTomorrow24 does
     * the same for tomorrow.
     */
    fun renderToday24(hourly: ArrayList<HourlyWeather>) {
        val view = rootView.findViewById<Hour24ItemView>(R.id.today24View)
        view.setExpanded(false)
        view.setData(hourly)
    }

    fun renderTomorrow24(hourly: ArrayList<HourlyWeather>) {
        val view = rootView.findViewById<Hour24ItemView>(R.id.tomorrow24View)
        view.setExpanded(false)
        view.setData(hourly)
    }


    fun onBackClicked(v: View) {
        resetPlayButton()
        v.goBack()
    }

    /**
     * Works as a toggle: while speaking, a tap stops the speech. Otherwise a missing or empty text
     * shows a short error toast instead of starting playback.
     */
    fun onPlayClicked(v: View) {
        if (VoicePlayer.getInstance().isPlaying()) {
            resetPlayButton()
        }else {

            if (voiceText.isNullOrEmpty()) {
                ToastUtil.showShort("语音数据错误，请稍后再试")
                return
            }

            voiceText?.let { voiceText ->
                playVoice(voiceText)
            }
        }
    }
}
