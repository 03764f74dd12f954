package com.telnerix.call.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.awt.Dimension
import java.awt.Graphics
import java.awt.GraphicsEnvironment
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (surefire skips the name): boots the app's activity in a Robolectric sandbox and shows
 * it in a Swing window (needs an X display, e.g. Xvfb), mouse -> touch events; also writes
 * target/app-window.png every second. Started by [RunApp].
 * -Dapp.activity=<class> (default MainActivity), -Dapp.seconds=<n> (0 = until the window closes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWindow {
    @Test
    fun run() {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(System.getProperty("app.activity", "com.telnerix.call.ui.MainActivity")) as Class<Activity>
        val seconds = System.getProperty("app.seconds", "0").toLong()
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        val decor = activity.window.decorView
        val w = decor.width
        val h = decor.height
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val touches = ConcurrentLinkedQueue<Triple<Int, Int, Int>>()
        val open = AtomicBoolean(true)
        var panel: JPanel? = null
        System.setProperty("java.awt.headless", "false")
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeAndWait {
                val p = object : JPanel() {
                    override fun paintComponent(g: Graphics) {
                        super.paintComponent(g)
                        synchronized(image) { g.drawImage(image, 0, 0, null) }
                    }
                }
                p.preferredSize = Dimension(w, h)
                val mouse = object : MouseAdapter() {
                    override fun mousePressed(e: MouseEvent) { touches.add(Triple(MotionEvent.ACTION_DOWN, e.x, e.y)) }
                    override fun mouseDragged(e: MouseEvent) { touches.add(Triple(MotionEvent.ACTION_MOVE, e.x, e.y)) }
                    override fun mouseReleased(e: MouseEvent) { touches.add(Triple(MotionEvent.ACTION_UP, e.x, e.y)) }
                }
                p.addMouseListener(mouse)
                p.addMouseMotionListener(mouse)
                val f = JFrame(activityClass.simpleName)
                f.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
                f.addWindowListener(object : WindowAdapter() { override fun windowClosed(e: WindowEvent) { open.set(false) } })
                f.contentPane.add(p)
                f.pack()
                f.isVisible = true
                panel = p
            }
        } else {
            System.err.println("No display: only target/app-window.png is written")
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(w * h)
        val start = System.currentTimeMillis()
        var lastPng = 0L
        var downTime = 0L
        val looper = shadowOf(Looper.getMainLooper())
        while (open.get() && (seconds == 0L || System.currentTimeMillis() - start < seconds * 1000)) {
            while (true) {
                val (action, x, y) = touches.poll() ?: break
                val now = SystemClock.uptimeMillis()
                if (action == MotionEvent.ACTION_DOWN) downTime = now
                val ev = MotionEvent.obtain(downTime, now, action, x.toFloat(), y.toFloat(), 0)
                decor.dispatchTouchEvent(ev)
                ev.recycle()
            }
            looper.idleFor(Duration.ofMillis(16))
            bitmap.eraseColor(0)
            decor.draw(Canvas(bitmap))
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            synchronized(image) { image.setRGB(0, 0, w, h, pixels, 0, w) }
            panel?.repaint()
            if (System.currentTimeMillis() - lastPng > 1000) {
                lastPng = System.currentTimeMillis()
                File("target/app-window.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            Thread.sleep(16)
        }
    }
}
