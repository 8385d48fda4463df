/*
 * Defines a contract for anything that returns a non-null value from get.
 */
package app.providers

interface ValueProvider {
    fun get(): Any
}
