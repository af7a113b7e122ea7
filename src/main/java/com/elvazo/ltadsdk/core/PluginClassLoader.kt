/*
 * Loads plugin classes from a dex file, using the system class loader's parent as its own parent,
 * so that only classes visible there resolve before the plugin's dex is searched. Classes the dex
 * cannot supply are then loaded through hostClassLoader, which is the loader that loaded
 * PluginClassLoader itself.
 */
package com.elvazo.ltadsdk.core

import dalvik.system.DexClassLoader
import java.net.URL
import java.util.Enumeration

class PluginClassLoader(dexPath: String, optimizedDirectory: String?, librarySearchPath: String?, hostLoader: ClassLoader) :
    DexClassLoader(dexPath, optimizedDirectory, librarySearchPath, ClassLoader.getSystemClassLoader().parent) {

    /**
     * 声明宿主的类加载器
     */
    var hostClassLoader: ClassLoader? = PluginClassLoader::class.java.classLoader

    /**
     * 倒置双亲委派机制
     *
     * ClassLoader类
     * loadClass方法
     * 执行顺序
     * 先findLoadedClass(name) -> parent.loadclass(name) -> findClass(name)
     *
     * 现倒过来变成
     * 先findLoadedClass(name) -> findClass(name) -> parent.loadclass(name)
     *
     * 可以理解为先从插件的dex文件里面找然后再到宿主里面找
     */
    @Throws(ClassNotFoundException::class)
    override fun findClass(name: String?): Class<*> {
        return try {
            //这里可以先看插件里面有没有...找不到就抛异常了 所以接下来需要执行try-catch操作
            super.findClass(name)
        } catch (e: Throwable) {
            // Any failure in the plugin dex, not only ClassNotFoundException, falls through to the
            // host loader. That loader's own ClassNotFoundException reaches the caller if it also
            // lacks the class.
            hostClassLoader!!.loadClass(name)
        }
    }

    override fun findResource(name: String?): URL? {
        return super.findResource(name)
    }

    override fun getPackage(name: String?): Package {
        return super.getPackage(name)
    }

    override fun findResources(name: String?): Enumeration<URL> {
        return super.findResources(name)
    }
}
