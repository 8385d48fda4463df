/*
 * Turns channel replies into ChannelError values passed to m_2.c. As a task continuation, it
 * schedules a ChannelMessage on a MessageSession, with a type letter that depends on kind. Its
 * value getter always throws ChannelException for the channel.
 */
package app.channel

import app.errors.ChannelException
import app.messaging.ResultCallback
import app.providers.ValueProvider
import app.sessions.ChannelMessage
import app.sessions.MessageSession
import app.tasks.Completable
import app.tasks.Task
import com.google.android.gms.internal.auth.m_2

class ChannelMessageHandler(
    val channelName: String,
    val kind: Int,
) : ResultCallback, ValueProvider, Completable {
    constructor(api: ChannelApi?, channelName: String, kind: Int) : this(channelName, kind)

    override fun reply(o: Any?) {
        // A list with more than one element carries an error as code, message and details.
        if (o is List<*>) {
            // A list of zero or one element produces no error, such as the listOf(null) success
            // reply sent by RendererInitializer.
            if (o.size > 1) {
                val code = o[0] as String
                val message = o[1] as String
                val details = o[2] as String?
                val error =
                    ChannelError(code = code, message = message, details = details)
                m_2.c(error)
            }
        } else {
            // Any reply that is not a list, null included, is reported as a failure to reach this
            // channel.
            val error = ChannelError(
                code = "channel-error",
                message = "Unable to establish connection on channel: '${channelName}'.",
                details = "",
            )
            m_2.c(error)
        }
    }

    override fun then(o: Any?): Task =
        when (kind) {
            // Kind 14 sends an S message and every other kind sends a U message, both keyed by
            // channelName.
            14 -> {
                o as MessageSession
                val id = channelName
                val message = ChannelMessage("S", id)
                val task = o.schedule(message)
                // Sync starts only after the message is scheduled, and the scheduled task is what
                // gets returned.
                o.startSync()
                task
            }
            else -> {
                o as MessageSession
                val id = channelName
                val message = ChannelMessage("U", id)
                val task = o.schedule(message)
                o.startSync()
                task
            }
        }

    override fun get(): Any = throw ChannelException(channelName)
}
