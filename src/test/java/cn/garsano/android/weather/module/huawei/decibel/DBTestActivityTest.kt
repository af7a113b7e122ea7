package cn.garsano.android.weather.module.huawei.decibel

import android.media.MediaRecorder
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DBTestActivityTest.FedRecorder::class])
class DBTestActivityTest {

    /** The microphone: each sample reads the next fed peak amplitude. */
    @Implements(MediaRecorder::class)
    class FedRecorder : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = fed.removeFirstOrNull() ?: 0

        companion object {
            val fed = ArrayDeque<Int>()
        }
    }

    @Test
    fun recordingLevelIsShownOnTheDial() {
        FedRecorder.fed.clear()
        FedRecorder.fed.addAll(listOf(1000, 0, 32767))
        val activity = Robolectric.buildActivity(DBTestActivity::class.java).setup().get()
        val dbView = activity.findViewById<DBView>(R.id.dbView)

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("60.0 dB", dbView.levelText)
        // silence (0) is not a level: the dial keeps the last one
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("60.0 dB", dbView.levelText)
        // a loud peak moves the needle up, smoothed
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(dbView.level > 60f && dbView.level < 90.4f)
    }

    @Test
    fun pausingStopsTheSampling() {
        FedRecorder.fed.clear()
        FedRecorder.fed.addAll(listOf(1000, 10000))
        val controller = Robolectric.buildActivity(DBTestActivity::class.java).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        controller.pause()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(listOf(10000), FedRecorder.fed.toList())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
