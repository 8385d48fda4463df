/*
 * Defines a handler that takes a message and answers through a ResultCallback.
 */
package app.messaging

interface RendererHandler {
    fun onMessage(
        message: Any?,
        callback: ResultCallback,
    )
}
