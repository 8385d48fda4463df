/*
 * Holds a completion flag that starts false.
 */
package app.tasks

class Task {
    var complete = false
}
