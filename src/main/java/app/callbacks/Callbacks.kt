/*
 * Sends a ChannelError as a reply list of code, message and details.
 */
package app.callbacks

import app.channel.CallbackAdapter
import app.channel.ChannelError

object Callbacks {
    fun fail(
        callback: CallbackAdapter,
        error: ChannelError,
    ) = callback.callback.reply(listOf(error.code, error.message, error.details))
}
