/*
 * Lists the two render modes: surface view and texture view.
 */
package app.channel

enum class RenderMode {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
