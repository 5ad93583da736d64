/*
 * Walks the first start as a user sees it. The splash hands over to the welcome pages after 3000
 * ms of main-looper time, and the last welcome page leads to MainActivity. With the device placed
 * by system properties, the main screen lists the nearest featured lodge first. The test ends by
 * drawing the screen into a PNG under target.
 */
package com.example.yimin.yiminlodge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.yimin.yiminlodge.ui.activity.QiDong_Activity;
import com.example.yimin.yiminlodge.ui.activity.Welcome_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** The start as a person meets it: splash, the welcome pages on the first run, the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * The three amap.* properties give the device's longitude, latitude and city; they are set
     * before any screen starts.
     */
    @Before
    public void startBackendAndPlaceTheDeviceAtQiandaoLake() {
        AppTestSupport.backend();
        Backend.reset();
        System.setProperty("amap.longitude", "119.03");
        System.setProperty("amap.latitude", "29.61");
        System.setProperty("amap.city", "杭州市");
    }

    /**
     * Clearing them keeps later tests in the same JVM without a location.
     */
    @After
    public void forgetTheLocation() throws Exception {
        AppTestSupport.settle();
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.city");
    }

    @Test
    public void firstRunGoesFromSplashThroughWelcomeToTheMainScreen() throws Exception {
        QiDong_Activity splash = Robolectric.setupActivity(QiDong_Activity.class);
        AppTestSupport.idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Welcome_Activity.class.getName(), next.getComponent().getClassName());

        Welcome_Activity welcome = Robolectric.buildActivity(Welcome_Activity.class, next).setup().get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.welcome_viewPager);
        // Moves to the fourth page and clicks every page child with a click listener, one of which
        // leads to the main screen.
        pages.setCurrentItem(3);
        AppTestSupport.idleFor(500);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).hasOnClickListeners()) pages.getChildAt(i).performClick();
        }
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the intent the welcome screen started, as the system would.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final String firstCategory = Backend.store().categories.get(0).homeCategoriesTitle;
        AppTestSupport.waitUntil(() -> firstCategory.equals(
                ((TextView) main.findViewById(R.id.txt_title1)).getText().toString()));
        // the featured lodges nearest to the device come first
        ViewPager firstRow = (ViewPager) main.findViewById(R.id.viewPager_sift);
        assertEquals("千岛湖·渔舍", ((TextView) firstRow.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        writePicture(main);
    }

    /**
     * Measures, lays out and draws the whole window at 480×800 into an ARGB bitmap, writes it as a
     * lossless PNG to target/main-screen.png and prints the path. Native graphics mode makes the
     * drawing produce real pixels.
     */
    private static void writePicture(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + file);
    }
}
