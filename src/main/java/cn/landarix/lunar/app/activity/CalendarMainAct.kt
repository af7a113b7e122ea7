package cn.landarix.lunar.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import cn.garsano.android.weather.module.main.view.ToolGate
import cn.garsano.weather.sy.R

/**
 * The calendar's own main screen: the app's navigation graph opened on the almanac page, so the
 * tools tab and the other pages can be reached from it as from the main screen. Like the main
 * screen it holds the tool gate.
 */
class CalendarMainAct : AppCompatActivity() {

    private val toolGate = ToolGate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.id = R.id.nav_host_fragment
        setContentView(container)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        val controller = host.navController
        controller.graph = controller.navInflater.inflate(R.navigation.nav_graph).apply {
            setStartDestination(R.id.yellowCalendarFragment)
        }
    }

    /**
     * While the tool gate is on and ads are running, [action] runs when a full-screen ad closes;
     * otherwise (or when no ad can be had) at once.
     */
    fun runAfterToolGate(action: () -> Unit) = toolGate.run(action)
}
