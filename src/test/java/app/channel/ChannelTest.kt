/*
 * Robolectric tests that drive handlers, sessions and the renderer through their reply callbacks.
 * Error reports are read back from m_2.last. Renderer replies are captured by a small lambda
 * helper. Each test builds fresh handlers and renderers.
 */
package app.channel

import app.errors.ChannelException
import app.rendering.Renderer
import app.sessions.MessageSession
import com.google.android.gms.internal.auth.m_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    /**
     * Captures whatever the handler passes to its callback and casts it to a list. The reply must
     * arrive before onMessage returns, otherwise casting the null result throws.
     */
    private fun reply(
        handler: RendererInitializer,
        message: Any?,
    ): List<*> {
        var result: Any? = null
        handler.onMessage(message) { result = it }
        return result as List<*>
    }

    @Test
    fun replyReportsErrors() {
        // This is reset first because m_2 is an object, so its last error outlives earlier tests.
        m_2.last = null
        // A one-element reply should report nothing. A three-element list should become a
        // ChannelError of code, message and details. A non-list should give a "channel-error"
        // whose message quotes 'c'.
        ChannelMessageHandler("c", 0).reply(listOf("x"))
        assertEquals(null, m_2.last)
        ChannelMessageHandler("c", 0).reply(listOf("a", "b", "d"))
        val error = m_2.last as ChannelError
        assertEquals(listOf("a", "b", "d"), listOf(error.code, error.message, error.details))
        ChannelMessageHandler("c", 0).reply("x")
        assertEquals("channel-error", (m_2.last as ChannelError).code)
        assertTrue("'c'" in m_2.last!!.message!!)
    }

    @Test
    fun thenSubscribesAndUnsubscribes() {
        val session = MessageSession()
        // The first handler's then should add "c" and complete its task. The second handler's then
        // should remove "c", leaving the set empty.
        assertTrue(ChannelMessageHandler(null, "c", 14).then(session).complete)
        assertEquals(setOf("c"), session.channels)
        ChannelMessageHandler("c", 3).then(session)
        assertEquals(setOf<String>(), session.channels)
    }

    @Test
    fun getThrowsChannelName() {
        // get is expected to throw a ChannelException carrying the channel name.
        val error = runCatching { ChannelMessageHandler("c", 0).get() }.exceptionOrNull()
        assertEquals("c", (error as ChannelException).message)
    }

    @Test
    fun initializeRepliesCoreOnce() {
        // Expected core per mode: surface view gives 1, null gives 0, texture view gives 2. Each
        // case uses a new Renderer.
        for ((mode, core) in listOf(RenderMode.SURFACE_VIEW to 1, null to 0, RenderMode.TEXTURE_VIEW to 2)) {
            assertEquals(listOf(core), reply(RendererInitializer(Renderer(getApplication()), 0), listOf(mode)))
        }
        val handler = RendererInitializer(Renderer(getApplication()), 0)
        reply(handler, listOf(null))
        assertTrue(handler.renderer.initialized)
        // A second initialize on the same handler replies with an error string instead of a core.
        assertEquals("Renderer already initialized", reply(handler, listOf(null))[0])
    }

    @Test
    fun prepareRepliesNullOrError() {
        val handler = RendererInitializer(Renderer(getApplication()), 1)
        // A non-list message should be answered with a single null and should leave the renderer
        // initialized.
        assertEquals(listOf(null), reply(handler, "x"))
        assertTrue(handler.renderer.initialized)
        // With a null context, preparation fails. The reply carries the exception name and a
        // details string that starts with the cause and stack trace.
        val error = reply(RendererInitializer(Renderer(null), 1), null)
        assertEquals("NullPointerException", error[0])
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"))
    }
}
