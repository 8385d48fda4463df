/*
 * Handles renderer channel messages in one of two ways chosen by kind. Kind 0 starts one-time
 * renderer setup, and any other kind runs prepare and replies with a result list. The static
 * Renderer.pendingResult is shared state: it marks setup as in progress and holds the wrapped
 * callback.
 */
package app.channel

import android.content.Context
import android.util.Log
import app.callbacks.Callbacks
import app.messaging.RendererHandler
import app.messaging.ResultCallback
import app.rendering.Renderer
import app.setup.RendererSetup

class RendererInitializer(
    val renderer: Renderer,
    val kind: Int,
) : RendererHandler {
    override fun onMessage(
        message: Any?,
        callback: ResultCallback,
    ) {
        when (kind) {
            0 -> {
                message as List<RenderMode?>
                val renderMode = message[0]
                val myCallback = CallbackAdapter(callback, 2)

                // Setup is refused if the renderer is already initialized or an earlier request
                // still holds pendingResult, so only one setup can be outstanding at a time.
                if (renderer.initialized || Renderer.pendingResult != null) {
                    val error =
                        ChannelError(
                            code = "Renderer already initialized",
                            message = "Renderer initialization called multiple times",
                            details = null,
                        )
                    Callbacks.fail(myCallback, error)
                } else {
                    // The callback is stored before setup starts, so a repeated request arriving
                    // meanwhile fails the check above.
                    Renderer.pendingResult = myCallback
                    // Numeric mode handed to the setup; 0 when no render mode was sent.
                    val core =
                        when (renderMode) {
                            // For example, TEXTURE_VIEW maps to 2 and SURFACE_VIEW maps to 1.
                            RenderMode.TEXTURE_VIEW -> 2
                            RenderMode.SURFACE_VIEW -> 1
                            else -> 0
                        }
                    RendererSetup.initialize(renderer.context as Context, core, renderer)
                }
            }
            else -> {
                val list: List<Any?> =
                    try {
                        renderer.prepare()
                        // A one-element list signals success, and ChannelMessageHandler.reply
                        // ignores lists this short.
                        listOf(null)
                    } catch (exception: Throwable) {
                        if (exception is ChannelError) {
                            val code = exception.code
                            val message = exception.message
                            val details = exception.details
                            listOf(code, message, details)
                        } else {
                            // Other throwables are flattened into class name, text, and cause plus
                            // stack trace, following the same three-element layout as a
                            // ChannelError.
                            listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
                            )
                        }
                    }
                callback.reply(list)
            }
        }
    }
}
