/*
 * Marks the renderer initialized, then sends core to any pending result and clears it, so that
 * result is answered only once.
 */
package app.setup

import android.content.Context
import app.rendering.Renderer

object RendererSetup {
    fun initialize(
        context: Context,
        core: Int,
        renderer: Renderer,
    ) {
        renderer.initialized = true
        Renderer.pendingResult?.success(core)
        Renderer.pendingResult = null
    }
}
