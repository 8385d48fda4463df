/*
 * Pairs an operation code with the channel name it targets.
 */
package app.sessions

class ChannelMessage(
    val operation: String,
    val channelName: String,
)
