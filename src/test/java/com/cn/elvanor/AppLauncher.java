package com.cn.elvanor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false` (not picked up
 * by the test run). Starts the backend replacement and the app from its launcher, lets the clock run
 * and prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.launch();
            Activity shown = null;
            for (int second = 0; second < Integer.getInteger("launcher.seconds", 10); second++) {
                driver.run(1000);
                if (driver.current != shown) {
                    shown = driver.current;
                    System.out.println("screen: " + shown.getClass().getName() + " " + AppDriver.texts(shown));
                }
            }
        } finally {
            driver.stop();
        }
    }
}
