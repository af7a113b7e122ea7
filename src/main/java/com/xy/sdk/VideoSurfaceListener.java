/*
 * Connects a TextureView's surface lifecycle to a NativeVideoView's player and controller. When
 * the texture becomes available, it wraps the texture in a Surface for the player and tells the
 * controller a texture is ready. Each frame update runs the first-frame check. When the texture is
 * destroyed, the player and Surface are released and the controller is told the texture is gone.
 */
package com.xy.sdk;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.view.Surface;
import android.view.TextureView;

@SuppressWarnings("FieldCanBeLocal")
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final NativeVideoView view;

    /**
     * Kept so the Surface handed to the player can be released when the texture goes away.
     */
    private Surface currentSurface;

    public VideoSurfaceListener(NativeVideoView view) {
        this.view = view;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no player, no Surface is created, but the controller is still told the texture is
        // available.
        if (view.player != null) {
            Surface sf = new Surface(surface);
            currentSurface = sf;
            view.player.setSurface(sf);
            view.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (view.controller != null) {
            // The controller's texture listener is cast to VideoFirstFrameListener to reach the
            // controller's flags.
            VideoTextureListener target = view.controller.getTextureListener();
            ((VideoFirstFrameListener) target).controller.textureAvailable = true;
            ((VideoFirstFrameListener) target).controller.notifyTextureAvailable();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (view.controller != null) {
            VideoTextureListener target = view.controller.getTextureListener();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is released before the Surface it renders into.
        if (view.player != null) {
            view.player.release();
            view.player = null;
        }

        if (view.controller != null) {
            VideoTextureListener target = view.controller.getTextureListener();
            ((VideoFirstFrameListener) target).controller.textureAvailable = false;
        }

        if (currentSurface != null) {
            currentSurface.release();
            currentSurface = null;
        }

        // Returning true tells TextureView it may release the SurfaceTexture now.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (view.controller != null) {
            VideoTextureListener target = view.controller.getTextureListener();
            ((VideoFirstFrameListener) target).checkFirstFrame();
        }
    }
}
