package cn.garsano.android.weather.module.home.view

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.widget.TextView
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import tts.TtsManager
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class VoiceFragmentTest {
    private lateinit var page: CityPageFixture

    @Before
    fun setUp() {
        TtsManager.getInstance().reset()
        page = CityPageFixture()
    }

    @After
    fun tearDown() {
        if (::page.isInitialized) page.close()
    }

    private fun day(i: Int) = page.weather["daily"].asJsonObject.let { d ->
        val t = d["temperature"].asJsonArray[i].asJsonObject
        "气温${t["min"].asDouble.roundToInt()}到${t["max"].asDouble.roundToInt()}度"
    }

    /** Taps the header's voice icon; the device's engine comes up; gives that engine. */
    private fun openVoice(): ShadowTextToSpeech {
        val earlier = ShadowTextToSpeech.getLastTextToSpeechInstance()
        page.row(MultiTypeAdapter.TYPE_HEADER).findViewById<android.view.View>(R.id.home_item_top_voice_icon).performClick()
        page.waitUntil { page.shown() is VoiceFragment && ShadowTextToSpeech.getLastTextToSpeechInstance() != earlier }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        page.waitUntil { tts.lastSpokenText != null }
        return tts
    }

    @Test
    fun theHeadersVoiceIconReadsTheDaysWeatherAloud() {
        val spoken = openVoice().lastSpokenText
        assertTrue(spoken, spoken.startsWith("${CityPageFixture.NAME}，今天"))
        assertTrue(spoken, spoken.contains(day(0)) && spoken.contains("明天") && spoken.contains(day(1)))

        val direction = page.weather["daily"].asJsonObject["wind"].asJsonArray[0].asJsonObject["avg"]
            .asJsonObject["direction"].asDouble
        assertEquals(WeatherUtil.getWindDirection(direction),
            page.activity.findViewById<TextView>(R.id.tvWindDirectionToday).text.toString())
        assertEquals(CityPageFixture.NAME, page.activity.findViewById<TextView>(R.id.tvCityNameToday).text.toString())
    }

    @Test
    fun thePlayButtonReadsAgainOrStopsTheReading() {
        val tts = openVoice()
        val play = page.activity.findViewById<android.view.View>(R.id.ivPlayToday)

        // the first reading has finished: the button reads the same text again
        play.performClick()
        assertEquals(2, tts.spokenTextList.size)
        assertEquals(tts.spokenTextList[0], tts.spokenTextList[1])
        // while it is being read, the button stops it
        play.performClick()
        assertTrue(tts.isStopped)
    }

    @Test
    fun whenTheSpeechEngineFailsToStartTheMediaVolumeIsLeftAsItWas() {
        val audio = page.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0)
        val earlier = ShadowTextToSpeech.getLastTextToSpeechInstance()
        page.row(MultiTypeAdapter.TYPE_HEADER).findViewById<android.view.View>(R.id.home_item_top_voice_icon).performClick()
        page.waitUntil { page.shown() is VoiceFragment && ShadowTextToSpeech.getLastTextToSpeechInstance() != earlier }

        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.ERROR)
        page.idle()

        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
