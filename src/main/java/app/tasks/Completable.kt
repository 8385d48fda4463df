/*
 * Defines a chaining contract: then takes an argument and returns a Task.
 */
package app.tasks

interface Completable {
    fun then(o: Any?): Task
}
