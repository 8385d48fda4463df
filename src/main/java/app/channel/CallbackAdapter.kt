/*
 * Wraps a ResultCallback, and success replies with the result inside a one-element list.
 */
package app.channel

import app.messaging.ResultCallback

class CallbackAdapter(
    val callback: ResultCallback,
    kind: Int,
) {
    fun success(result: Any?) = callback.reply(listOf(result))
}
