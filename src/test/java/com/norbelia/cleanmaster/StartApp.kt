/*
 * Walks the app's screens under Robolectric in the order they open each other, printing each
 * screen's class name and the texts it shows. Each screen is built from the intent the previous
 * one started and gets one second of main-looper clock. Its texts are then read from plain views
 * and from Compose semantics. The backend is stopped in the finally block, whatever a screen
 * throws.
 */
package com.norbelia.cleanmaster

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): runs the app in Robolectric as Android would. It starts the backend
 * stand-in, lets Robolectric create the application from the manifest, launches the launcher
 * activity, follows each screen that one opens, and prints the texts shown on each.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DATA_FILE)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The launcher intent is resolved from the manifest; if the package has no launcher
            // activity it is null and the loop body never runs.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                // setup() takes the activity through create, start and resume and makes it
                // visible, so its view tree exists before the texts are read.
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                // One second of clock lets posted and delayed work run before the texts are read,
                // such as data arriving or a screen moving on; anything delayed longer is not
                // seen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                println("== " + cls.simpleName)
                texts(activity.window.decorView).forEach { println("   $it") }
                // Takes one intent this screen started, so only one next screen is followed per
                // step; null ends the walk.
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            backend.stop()
        }
    }

    /**
     * Walks depth first in child order. A Compose root is read through its semantics tree instead
     * of its child views. TextViews that are hidden or empty add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView && view.isShown && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the unmerged tree and lists a node's own text entries before those of its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
