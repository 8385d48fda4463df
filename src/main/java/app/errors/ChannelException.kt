/*
 * Builds an exception whose message is the channel name it is given.
 */
package app.errors

class ChannelException(
    channelName: String,
) : Exception(channelName)
