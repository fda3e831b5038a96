/*
 * Runs the app's start-up under Robolectric with native graphics, to be looked at rather than
 * asserted: it starts a LocalBackend, builds SplashActivity, then builds MainActivity from the
 * intent the splash started and saves a PNG of each screen. The run helper moves the paused main
 * looper in 100 ms steps and sleeps briefly in real time between them, so work on other threads
 * can advance from step to step.
 */
package com.dalvalia.network.securevpn.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.LocalBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The start command of the README (mvn -B test -Dtest=StartApp): does the host's part only. It
 * starts the backend stand-in, launches the launcher SplashActivity (Robolectric makes the
 * Application first), starts the activity the app asks for next, and writes a screenshot of each
 * screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = LocalBackend.start()
        // frames come as the looper's clock moves, so endless animations cannot hold it
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        run(2_000)
        screenshot(splash.get(), "1-splash")
        // The splash gets up to 30 s of wall time to start its next activity, checked after every
        // 100 ms of looper clock.
        val end = System.currentTimeMillis() + 30_000
        var next = shadowOf(splash.get()).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            run(100)
            next = shadowOf(splash.get()).nextStartedActivity
        }
        // The splash is torn down first, so only MainActivity is live when its screenshot is
        // taken.
        splash.pause().stop().destroy()
        // next!! fails the run if the splash started nothing in time; the intent is used as it is,
        // so MainActivity gets whatever extras the splash put in.
        val main = Robolectric.buildActivity(MainActivity::class.java, next!!).setup()
        run(2_000)
        screenshot(main.get(), "2-main")
        backend.stop()
    }

    /** Runs the main looper for ms of its clock, letting the background work go on meanwhile. */
    private fun run(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The decor view must already be laid out, since a bitmap cannot be created with a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
