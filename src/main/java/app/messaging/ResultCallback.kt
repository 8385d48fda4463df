/*
 * Defines a single-method callback that receives one reply object, so a lambda can stand in for
 * it.
 */
package app.messaging

fun interface ResultCallback {
    fun reply(o: Any?)
}
