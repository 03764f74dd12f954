package com.telnerix.call.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): runs the app in a Robolectric sandbox outside any test run (see AppWindow). */
public final class RunApp {
    private RunApp() {}

    public static void main(String[] args) {
        // RobolectricTestRunner's static initializer sets java.awt.headless=true; AWT reads the property
        // once, at its first use: decide and use it first, so a window can open where there is a display.
        String display = System.getenv("DISPLAY");
        boolean window = false;
        if (display != null && display.startsWith(":")) {
            window = new java.io.File("/tmp/.X11-unix/X" + display.substring(1).split("\\.")[0]).exists();
        } else if (display != null && !display.isEmpty()) {
            window = true;
        }
        window = Boolean.parseBoolean(System.getProperty("app.window", String.valueOf(window)));
        System.setProperty("java.awt.headless", String.valueOf(!window));
        System.err.println("AWT headless: " + java.awt.GraphicsEnvironment.isHeadless());
        Result result = new JUnitCore().run(AppWindow.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
