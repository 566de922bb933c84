package com.nordenor.`as`.heroeswm

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the stand-in game server (pages from the folder
 * in -Dgameserver.pages, else stubs/server/pages), points the app at it, registers the stand-in for
 * the store's billing service (AppRule), launches the manifest's launcher activity under Robolectric,
 * waits for the first screen and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        val activity = app.launch()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Game server stand-in at ${app.server.baseUrl()}; first screen saved to ${file.absolutePath}")
    }
}
