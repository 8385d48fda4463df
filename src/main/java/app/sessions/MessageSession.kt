/*
 * Queues channel messages, each with its own Task, until startSync applies them in order and
 * empties the queue.
 */
package app.sessions

import app.tasks.Task

class MessageSession {
    val channels = mutableSetOf<String>()
    private val queue = mutableListOf<Pair<ChannelMessage, Task>>()

    fun schedule(message: ChannelMessage): Task = Task().also { queue += message to it }

    fun startSync() {
        for ((message, task) in queue) {
            // Only operation "S" adds the channel; any other code removes it.
            if (message.operation == "S") channels += message.channelName else channels -= message.channelName
            task.complete = true
        }
        queue.clear()
    }
}
