/*
 * Lets LayoutInflater build views from a plugin class loader. Tag names with a dot are loaded
 * through `pluginClassLoader` and built with their public `(Context, AttributeSet)` constructor.
 * Short names, or plugin attempts that return null, fall through to `delegate`. Constructors are
 * cached by class name so each class is looked up only once.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import java.lang.reflect.Constructor
import java.util.concurrent.ConcurrentHashMap

class PluginViewFactory(
    var delegate: LayoutInflater.Factory2?,
    var pluginClassLoader: ClassLoader
) : LayoutInflater.Factory2 {

    /**
     * Keyed by fully qualified class name; entries are never removed.
     */
    val viewConstructors: MutableMap<String, Constructor<out View>> = ConcurrentHashMap()
    val constructorParamTypes = arrayOf(Context::class.java, AttributeSet::class.java)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        try {
            // Short tags such as platform widgets skip the plugin loader.
            if (name.contains(".")) {
                val pluginView = createPluginView(name, context, attrs)
                if (pluginView != null) return pluginView
            }
            return delegate?.onCreateView(parent, name, context, attrs)
        } catch (ignored: Throwable) {
            return null
        }
    }

    fun createPluginView(className: String, context: Context, attrs: AttributeSet): View? {
        try {
            // A non-View class makes `asSubclass` throw, which the generic catch reports as an
            // error.
            val viewClass = pluginClassLoader.loadClass(className).asSubclass(View::class.java)
            val constructor = getViewConstructor(viewClass)
            return constructor.newInstance(*arrayOf(context, attrs))
        } catch (e: ClassNotFoundException) {
            SYLog.logException(e)
            return null
        } catch (e: Throwable) {
            SYLog.reportError("Error creating plugin view: $className", e)
            return null
        }
    }

    /**
     * Synchronized so that two threads cannot both miss the cache and look up the same class at
     * once; `getConstructor` finds only a public constructor with exactly these parameters.
     */
    @Synchronized
    @Throws(NoSuchMethodException::class)
    fun getViewConstructor(viewClass: Class<out View>): Constructor<out View> {
        var constructor = viewConstructors[viewClass.name]
        if (constructor == null) {
            constructor = viewClass.getConstructor(*constructorParamTypes)
            constructor.isAccessible = true
            viewConstructors[viewClass.name] = constructor
        }
        return constructor
    }
}
