import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.garsano.android.weather.network.ServiceCreator
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.WeatherServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * `mvn -q -Prun test`: starts the app from its manifest's launcher under Robolectric, with the
 * stand-in server on a free 127.0.0.1 port, follows every startActivity, clicks views by id
 * name (-Dlaunch.click=tv_next,tab_tools, one per simulated second) and writes each screen's
 * view tree and PNG to -Dlaunch.dir (default target/launch). -Dlaunch.seconds=N (default 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val outDir = File(System.getProperty("launch.dir", "target/launch"))
    private var shot = 0

    @Test
    fun launch() {
        outDir.mkdirs()
        outDir.listFiles()?.forEach { it.delete() }
        val server = WeatherServer().start(0)
        System.setProperty(ServiceCreator.BASE_URL_PROP, server.baseUrl())
        try {
            run()
        } finally {
            server.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        println("launch: ${launchIntent.component!!.className} (application ${app.javaClass.name}) stand-in server ${System.getProperty(ServiceCreator.BASE_URL_PROP)}")
        val controllers = ArrayList<ActivityController<out Activity>>()
        var current = start(launchIntent, controllers, "start")
        val clicks = System.getProperty("launch.click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        val seconds = System.getProperty("launch.seconds", "3").toInt() + clicks.size
        for (tenth in 1..seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(30) // network calls to the stand-in server run on other threads
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(current).nextStartedActivity
            if (next != null) {
                println("launch: t=${tenth / 10.0}s startActivity -> ${next.component?.className}")
                current = start(next, controllers, "start")
            }
            if (tenth % 10 == 0 && clicks.isNotEmpty()) {
                click(current, clicks.removeAt(0))
            }
        }
        save(current, "final")
    }

    private fun start(intent: Intent, controllers: MutableList<ActivityController<out Activity>>, label: String): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        val activity = controller.get()
        makeVisible(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        save(activity, label)
        return activity
    }

    /** Robolectric leaves the window GONE after setup; animations and drawables need it visible. */
    private fun makeVisible(decor: View) {
        val root = decor.parent ?: return
        try {
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        } catch (e: ReflectiveOperationException) {
            println("launch: window stays hidden ($e)")
        }
    }

    private fun click(activity: Activity, idName: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view = (if (id != 0) dialog?.findViewById<View>(id) ?: activity.findViewById<View>(id) else null)
        if (view == null) {
            println("launch: click $idName: no such view on ${activity.javaClass.simpleName}")
            return
        }
        println("launch: click $idName")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        save(activity, "after-$idName")
    }

    private fun save(activity: Activity, label: String) {
        shot++
        val base = "%02d-%s-%s".format(shot, activity.javaClass.simpleName, label)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val text = StringBuilder()
        dump(activity.window.decorView, 0, text)
        if (dialog != null) {
            text.append("-- dialog ${dialog.javaClass.name}\n")
            dump(dialog.window!!.decorView, 1, text)
        }
        File(outDir, "$base.txt").writeText(text.toString())
        writePng(activity.window.decorView, File(outDir, "$base.png"))
        if (dialog != null) writePng(dialog.window!!.decorView, File(outDir, "$base-dialog.png"))
        println("launch: screenshot ${File(outDir, "$base.png")}")
    }

    private fun writePng(view: View, file: File) {
        val w = view.width.takeIf { it > 0 } ?: 720
        val h = view.height.takeIf { it > 0 } ?: 1280
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        val id = if (view.id != View.NO_ID) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "#" + Integer.toHexString(view.id) } else ""
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id.isNotEmpty()) out.append(" id=").append(id)
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " GONE" else " INVISIBLE")
        out.append(" [").append(view.left).append(',').append(view.top).append(' ').append(view.width).append('x').append(view.height).append(']')
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text.toString().take(60)).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
