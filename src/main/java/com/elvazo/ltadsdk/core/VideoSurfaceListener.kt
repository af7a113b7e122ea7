/*
 * Connects a surface texture to the controller's MediaPlayer. When a texture becomes available, a
 * Surface is wrapped around it, stored on the controller and set on the player. Size changes and
 * destruction are only logged.
 */
package com.elvazo.ltadsdk.core

import android.graphics.SurfaceTexture
import android.view.Surface

internal class VideoSurfaceListener(private val controller: MediaPlayerController) :
    SurfaceTextureListenerBase() {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        runCatching {
            val s = Surface(surface)
            controller.surface = s
            controller.mediaPlayer.setSurface(controller.surface!!)
            SYLog.log("onSurfaceTextureAvailable")
        }.onFailure { SYLog.logException(it) }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {}

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        SYLog.log("onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        SYLog.log("onSurfaceTextureDestroyed")
        // controller.surface is set only above and never cleared in this class, so once a texture
        // has arrived this returns false.
        return controller.surface == null
    }
}
