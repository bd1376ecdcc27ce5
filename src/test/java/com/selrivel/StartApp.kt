/*
 * Starts the app from the single activity the manifest lists for the launcher, on a 360 by 640 dp
 * xhdpi screen with native graphics so views really draw. It first starts the backend, then lets
 * three seconds of main-looper time pass. show prints the visible view tree and saves a PNG of the
 * activity's window, and does the same for a dialog that is still showing. print walks the tree
 * depth first.
 */
package com.selrivel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app from its launcher entry under Robolectric, with the
 * backend stand-in running, prints what the screen shows and saves it as PNG in target/screenshots.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        backend.BackendServer.ensureStarted()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(entry.name) as Class<Activity>
        // The launch intent keeps the launcher's action and category and names the entry
        // explicitly, so the activity starts with the same intent a home-screen start would give
        // it.
        val activity = Robolectric.buildActivity(type, Intent(launcher).setClassName(app, entry.name)).setup().get()
        // The start page waits a moment before it asks for consent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        show("activity ${entry.name}", activity.window.decorView, "start")
        // Only a dialog that is still showing gets its own dump, saved as start-dialog.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { show("dialog", it.window!!.decorView, "start-dialog") }
    }

    private fun show(title: String, root: View, name: String) {
        println("== $title")
        print(root, "")
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screenshots on the first run; the path is relative to the working
        // directory.
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    private fun print(view: View, indent: String) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Views without an id print none; runCatching also drops ids that have no resource entry
        // name, since getResourceEntryName throws for them.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Each level of children is printed two spaces deeper than its parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
