/*
 * Carries an error code, a message and details as a Throwable.
 */
package app.channel

class ChannelError(
    val code: String,
    message: String?,
    val details: Any?,
) : Throwable(message)
