package com.elvazo.ltadsdk.plugin.service

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import org.robolectric.RuntimeEnvironment
import com.elvazo.ltadsdk.core.PluginInfo
import com.elvazo.ltadsdk.core.PluginManager
import com.elvazo.ltadsdk.plugin.runtime.PluginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StubServiceTest {

    /** The plugin's service, loaded by name through the plugin's class loader. */
    class EchoService : PluginService() {
        override fun onCreate() { events.add("create") }
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            events.add("start:" + intent?.getStringExtra("msg")); return 0
        }
        override fun onBind(intent: Intent?): IBinder = binder
        override fun onUnbind(intent: Intent?): Boolean { events.add("unbind"); return false }
        override fun onCallStop() { events.add("stop") }
        override fun onDestroy() { events.add("destroy") }
    }

    companion object {
        val events = mutableListOf<String>()
        val binder = Binder()
    }

    private val cls = EchoService::class.java.name

    @Before
    fun installPlugin() {
        val info = PluginInfo()
        info.key = "ads"
        info.classLoader = javaClass.classLoader
        info.installed = true
        info.serviceInfos[cls] = ServiceInfo().apply { name = cls }
        PluginManager.plugins["ads"] = info
        events.clear()
    }

    @After
    fun clear() {
        PluginManager.plugins.clear()
        StubService.serviceRecords.clear()
    }

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), StubService::class.java)
        .putExtra("plugin_key", "ads").putExtra("plugin_service_name", cls).putExtra("msg", "hi")

    @Test
    fun startedPluginServiceRunsAndSurvivesUnbind() {
        val controller = Robolectric.buildService(StubService::class.java, intent()).create().startCommand(0, 1)
        val service = controller.get()
        assertSame(binder, service.onBind(intent()))
        service.onUnbind(intent())
        assertEquals(listOf("create", "start:hi", "unbind"), events)
        assertEquals(1, StubService.serviceRecords.size)
    }

    @Test
    fun boundOnlyPluginServiceIsDestroyedOnUnbind() {
        val service = Robolectric.buildService(StubService::class.java, intent()).create().bind().get()
        service.onUnbind(intent())
        assertEquals(listOf("create", "unbind", "stop", "destroy"), events)
        assertEquals(0, StubService.serviceRecords.size)
    }

    @Test
    fun startingAgainAfterDestroyCreatesAFreshPluginService() {
        Robolectric.buildService(StubService::class.java, intent()).create().startCommand(0, 1).destroy()
        Robolectric.buildService(StubService::class.java, intent()).create().startCommand(0, 1)
        assertEquals(listOf("create", "start:hi", "destroy", "create", "start:hi"), events)
    }

    @Test
    fun unknownPluginServiceBindsNothing() {
        val service = Robolectric.buildService(StubService::class.java).create().get()
        assertEquals(null, service.onBind(intent().putExtra("plugin_service_name", "a.Missing")))
        assertEquals(emptyList<String>(), events)
    }
}
