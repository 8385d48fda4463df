/*
 * Tracks whether setup has run. prepare calls RendererSetup only while the renderer is
 * uninitialized, and a shared pendingResult waits for that setup's reply.
 */
package app.rendering

import android.content.Context
import app.channel.CallbackAdapter
import app.setup.RendererSetup

class Renderer(
    val context: Context?,
) {
    var initialized = false

    fun prepare() {
        // A null context makes this cast throw NullPointerException.
        if (!initialized) RendererSetup.initialize(context as Context, 0, this)
    }

    companion object {
        var pendingResult: CallbackAdapter? = null
    }
}
