/*
 * Runs the app in a Robolectric sandbox as an interactive phone. It builds one frame at a time:
 * time passes on the main looper, the activities and services the app started are brought up,
 * window focus moves, and all WindowManager windows are drawn into a screen bitmap. run() copies
 * that bitmap into a Swing panel and queues Swing mouse and key events as lambdas, so every
 * Android call happens on the loop's thread. boot, step, touch and type are public, so tests can
 * drive the same phone without the window.
 */
package com.telnerix.call.run

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.InputType
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager.LayoutParams
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.awt.Dimension
import java.awt.Graphics
import java.awt.GraphicsEnvironment
import java.awt.event.KeyAdapter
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * Not a test (surefire skips the name): boots the app's activity in a Robolectric sandbox on a phone-sized
 * screen (360x780 dp at mdpi) and shows in a Swing window (needs an X display, e.g. Xvfb) every window the
 * WindowManager holds: the activity, its dialogs, sheets and popups, the overlays of services, each at its
 * LayoutParams place. A mouse touch goes to the topmost window that takes it; typed keys go to the focused
 * field of the topmost focusable window as an input method sends them (Esc is Back). The activities and
 * services the app starts are started too. Also writes target/app-window.png every second. Started by [RunApp].
 * -Dapp.activity=<class> (default MainActivity), -Dapp.seconds=<n> (0 = until the window closes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-mdpi")
class AppWindow {
    /**
     * The application context, used for shadows, system services and resolving intents.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Activity stack, with the top last; the run loop ends when it is empty.
     */
    private val activities = mutableListOf<ActivityController<out Activity>>()
    /**
     * One controller per service class name, reused when the same service is started again.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * The window chosen at ACTION_DOWN; move and up follow it, and stay null if no window took the
     * press.
     */
    private var touched: View? = null
    /**
     * Shared by every event of one gesture, as MotionEvent expects.
     */
    private var downTime = 0L
    /**
     * The last toast printed, so each toast is printed once.
     */
    private var toast: Toast? = null
    /** What the phone's screen shows after the last [step]. */
    lateinit var screen: Bitmap

    @Test
    fun run() {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(System.getProperty("app.activity", "com.telnerix.call.ui.MainActivity")) as Class<Activity>
        // 0 means no time limit.
        val seconds = System.getProperty("app.seconds", "0").toLong()
        boot(activityClass)
        val w = screen.width
        val h = screen.height
        // Written by the loop and read by Swing's paint thread, so both sides lock on it.
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        // Swing handlers only queue work here; the loop runs it before the next frame.
        val inbox = ConcurrentLinkedQueue<() -> Unit>()
        val open = AtomicBoolean(true)
        var panel: JPanel? = null
        // Cleared before GraphicsEnvironment is asked, so a display is used if one exists.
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
                    // Takes key focus on a click, so typed keys reach the panel.
                    override fun mousePressed(e: MouseEvent) { p.requestFocusInWindow(); inbox.add { touch(MotionEvent.ACTION_DOWN, e.x, e.y) } }
                    override fun mouseDragged(e: MouseEvent) { inbox.add { touch(MotionEvent.ACTION_MOVE, e.x, e.y) } }
                    override fun mouseReleased(e: MouseEvent) { inbox.add { touch(MotionEvent.ACTION_UP, e.x, e.y) } }
                }
                p.addMouseListener(mouse)
                p.addMouseMotionListener(mouse)
                // Keys and the text of an input method both arrive as typed characters.
                p.isFocusable = true
                p.addKeyListener(object : KeyAdapter() { override fun keyTyped(e: java.awt.event.KeyEvent) { inbox.add { type(e.keyChar) } } })
                val f = JFrame(activityClass.simpleName)
                f.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
                // Closing the frame disposes it, and windowClosed clears open, which ends the
                // loop.
                f.addWindowListener(object : WindowAdapter() { override fun windowClosed(e: WindowEvent) { open.set(false) } })
                f.contentPane.add(p)
                f.pack()
                f.isVisible = true
                p.requestFocusInWindow()
                panel = p
            }
        } else {
            System.err.println("No display: only target/app-window.png is written")
        }
        val pixels = IntArray(w * h)
        val start = System.currentTimeMillis()
        var lastPng = 0L
        var last = System.nanoTime()
        // Until the window closes or the app's last activity has finished.
        while (open.get() && activities.isNotEmpty() && (seconds == 0L || System.currentTimeMillis() - start < seconds * 1000)) {
            // Runs every queued input before the frame is stepped.
            while (true) (inbox.poll() ?: break)()
            // The app's clock follows the real one, in steps of at most 50 ms.
            val now = System.nanoTime()
            // Elapsed time is clamped to 1–50 ms: 200 ms between frames steps 50 ms, 0.2 ms steps
            // 1 ms, so a slow frame makes the app's clock fall behind.
            step(Duration.ofNanos((now - last).coerceIn(1_000_000, 50_000_000)))
            last = now
            // getPixels gives ARGB ints, the layout TYPE_INT_ARGB expects.
            screen.getPixels(pixels, 0, w, 0, 0, w, h)
            synchronized(image) { image.setRGB(0, 0, w, h, pixels, 0, w) }
            panel?.repaint()
            // The PNG is written at most once a second.
            if (System.currentTimeMillis() - lastPng > 1000) {
                lastPng = System.currentTimeMillis()
                File("target/app-window.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // Paces the loop to roughly 60 frames a second.
            Thread.sleep(16)
        }
    }

    /** Starts [activityClass] on the device as a phone user has it: online, touch mode, the app's permissions granted. */
    fun boot(activityClass: Class<out Activity>) {
        // Each window gets the size it asks for (not the whole screen), placed by its gravity and x/y.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        // Frames come from the clock (every 16 ms), so a running animation cannot keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Views then behave as under a finger rather than a keyboard.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network reports internet access.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        // At mdpi one dp is one pixel, so the screen is 360×780 pixels.
        screen = Bitmap.createBitmap(app.resources.displayMetrics.widthPixels, app.resources.displayMetrics.heightPixels, Bitmap.Config.ARGB_8888)
        // The first activity is the bottom of the stack.
        activities += Robolectric.buildActivity(activityClass).setup()
    }

    /**
     * One frame of the phone: lets [time] pass on the main looper, runs what the app started, gives window focus to
     * the topmost window that takes it and draws the [screen] (some of the app's layout, e.g. a sheet sliding up, waits for a draw).
     */
    fun step(time: Duration) {
        // Advances the looper clock by time and runs what falls due, including the paused
        // choreographer's frames.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        // Runs before focus is handed out, so windows of activities started during this step can
        // get it.
        system()
        val focused = windows().lastOrNull(::focusable)
        // Only windows whose focus state differs are told, so each change is delivered once.
        for (v in windows()) if (v.hasWindowFocus() != (v == focused)) v.viewRootImpl?.windowFocusChanged(v == focused)
        // Only a toast other than the last one printed is printed.
        ShadowToast.getLatestToast()?.takeIf { it != toast }?.let { toast = it; System.err.println("Toast: " + ShadowToast.getTextOfLatestToast()) }
        // Drawn last, after focus changes have been applied.
        draw(Canvas(screen))
    }

    /** Draws the windows bottom to top, each at its place, with the dim that it asks for behind it. */
    private fun draw(canvas: Canvas) {
        // Black shows where no window covers the screen.
        canvas.drawColor(Color.BLACK)
        for (v in windows()) {
            val lp = v.layoutParams as LayoutParams
            // The dim covers everything drawn so far: dimAmount 0.6 gives alpha 153.
            if (lp.flags and LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val f = frame(v)
            // A window alpha of 0.5 draws the window through a layer with alpha 127.
            if (lp.alpha < 1f) canvas.saveLayerAlpha(null, (lp.alpha * 255).toInt()) else canvas.save()
            canvas.translate(f.left.toFloat(), f.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
    }

    /** The windows bottom to top: in the order they were added, the system windows (overlays) above the app's. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews
        .filter { it.visibility == View.VISIBLE && it.layoutParams is LayoutParams }
        .sortedBy { if ((it.layoutParams as LayoutParams).type >= LayoutParams.FIRST_SYSTEM_WINDOW) 1 else 0 }

    private fun flags(v: View) = (v.layoutParams as LayoutParams).flags

    private fun focusable(v: View) = flags(v) and LayoutParams.FLAG_NOT_FOCUSABLE == 0

    /**
     * The window's on-screen rectangle, from its location and laid-out size.
     */
    private fun frame(v: View): Rect {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /**
     * A touch at screen point x, y: a press goes to the topmost window that takes it (a touchable window under
     * the point, or a touch-modal one: neither not-touch-modal nor not-focusable), the rest of the gesture follows
     * it. The windows above that watch outside touches get ACTION_OUTSIDE.
     */
    fun touch(action: Int, x: Int, y: Int) {
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now
            // Topmost first.
            val top = windows().asReversed()
            touched = top.firstOrNull {
                // For example, a dialog without either flag is modal and takes a press anywhere on
                // the screen.
                val modal = flags(it) and (LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_NOT_FOCUSABLE) == 0
                flags(it) and LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (frame(it).contains(x, y) || modal)
            }
            // Only windows above the chosen one get ACTION_OUTSIDE; if none was chosen, every
            // window is checked.
            for (v in top.takeWhile { it != touched }) {
                if (flags(v) and LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0) send(v, MotionEvent.ACTION_OUTSIDE, x, y, now)
            }
        }
        // Move and up go to the pressed window even outside its frame; with no such window the
        // whole gesture is dropped.
        touched?.let { send(it, action, x, y, now) }
    }

    private fun send(v: View, action: Int, x: Int, y: Int, now: Long) {
        val f = frame(v)
        // In the window's coordinates; the raw ones stay on the screen, as when the system delivers it.
        val ev = MotionEvent.obtain(downTime, now, action, x.toFloat(), y.toFloat(), 0)
        // A window at (0, 500) gets a touch at (180, 600) as (180, 100).
        ev.offsetLocation(-f.left.toFloat(), -f.top.toFloat())
        v.dispatchTouchEvent(ev)
        ev.recycle()
    }

    /** A typed character, as an input method sends it to the focused field: text, Backspace, Enter (the field's action if it has one); Esc is Back. */
    fun type(c: Char) {
        // The same window that step gives focus to.
        val window = windows().lastOrNull(::focusable) ?: return
        // ESC is sent as a Back key down and up.
        if (c == '\u001b') {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            return
        }
        val info = EditorInfo()
        // Fills info with the field's input type and IME options; without a focused editor the
        // character is dropped.
        val input = window.findFocus()?.onCreateInputConnection(info) ?: return
        val imeAction = info.imeOptions and EditorInfo.IME_MASK_ACTION
        when {
            // With a selection, an empty commit replaces it; otherwise the one character before
            // the cursor is deleted.
            c == '\b' -> if (input.getSelectedText(0).isNullOrEmpty()) input.deleteSurroundingText(1, 0) else input.commitText("", 1)
            // Enter in a single-line field that has an action, such as Done, performs that action
            // instead of inserting a newline.
            c == '\n' && info.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE == 0 && imeAction > EditorInfo.IME_ACTION_NONE ->
                input.performEditorAction(imeAction)
            // Other control characters and DEL are dropped.
            c == '\n' || c >= ' ' && c != '\u007f' -> input.commitText(c.toString(), 1)
        }
    }

    /** Runs what the app started, as the system would: its own activities on top of the others, its services. */
    private fun system() {
        while (true) {
            // Reading takes each started intent off the queue, so none is handled twice.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val cls = appClass(intent, Activity::class.java)
            if (cls == null) {
                // A screen of another app or of the system: the user comes back at once.
                System.err.println("Not opened (not in the app): $intent")
                // Pausing and resuming the top activity lets it react to the return.
                activities.lastOrNull()?.pause()?.resume()
                continue
            }
            // The old top pauses, and the new activity goes on top, resumed.
            activities.lastOrNull()?.pause()
            activities += Robolectric.buildActivity(cls, intent).setup()
        }
        // Finished activities are taken down; if the top one finished, the one below is resumed.
        for (c in activities.filter { it.get().isFinishing }) {
            val top = c == activities.last()
            c.pause().stop().destroy()
            activities.remove(c)
            if (top) activities.lastOrNull()?.resume()
        }
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // Services outside the app are skipped.
            val cls = appClass(intent, Service::class.java) ?: continue
            // The service is created once, and each start delivers its intent to onStartCommand.
            services.getOrPut(cls.name) { Robolectric.buildService(cls, intent).create() }.withIntent(intent).startCommand(0, 0)
        }
        // stopService destroys the service and forgets it, so a later start creates it anew.
        while (true) services.remove((shadowOf(app).nextStoppedService ?: break).component?.className)?.destroy()
        // Services that stopped themselves are destroyed too.
        services.values.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services.values.remove(it); it.destroy() }
    }

    private fun <T> appClass(intent: Intent, base: Class<T>): Class<out T>? {
        // An explicit component, or whatever the package manager resolves an implicit intent to.
        val component = intent.component ?: intent.resolveActivity(app.packageManager) ?: return null
        if (component.packageName != app.packageName) return null
        // A class that is missing or of the wrong base gives null.
        return runCatching { Class.forName(component.className).asSubclass(base) }.getOrNull()
    }
}
