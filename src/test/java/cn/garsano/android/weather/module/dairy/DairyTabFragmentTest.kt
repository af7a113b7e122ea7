package cn.garsano.android.weather.module.dairy

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.weather.sy.R
import model.Emotion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DairyTabFragmentTest {

    /** The main screen with its diary tab chosen. */
    private fun openDiaryTab(): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tab_diary).performClick()
        ShadowLooper.idleMainLooper()
        return activity to activity.navController
    }

    private fun AppCompatActivity.diaryList(): RecyclerView = findViewById(R.id.rvDairy)

    @Test
    fun entryWrittenInAMoodIsSavedListedAndStillThereWhenReopened() {
        val (activity, nav) = openDiaryTab()
        assertEquals(0, activity.diaryList().adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.ivEmotionBad).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dairyEditFragment, nav.currentDestination!!.id)
        activity.findViewById<EditText>(R.id.etDairy).setText("下雨了，在家看书")
        activity.findViewById<Button>(R.id.tvReading).performClick()
        activity.findViewById<android.view.View>(R.id.tvTopSave).performClick()
        ShadowLooper.idleMainLooper()

        val saved = DairyMMkv.list().single()
        assertEquals("下雨了，在家看书", saved.text)
        assertEquals(Emotion.BAD, saved.emotion)
        assertEquals(listOf("阅读"), saved.tags.map { it.name })

        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        val list = activity.diaryList()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("下雨了，在家看书", list.getChildAt(0).findViewById<TextView>(R.id.tvItemText).text.toString())

        // a new diary tab reads the saved entry back
        val (again, _) = openDiaryTab()
        assertEquals(1, again.diaryList().adapter!!.itemCount)
    }
}
