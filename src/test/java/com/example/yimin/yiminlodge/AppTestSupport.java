package com.example.yimin.yiminlodge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the backend stand-in for the app, and waits on the main looper for the app's answers. */
public class AppTestSupport {

    public static String backend() {
        return Backend.start();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
