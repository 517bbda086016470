package com.shop.welcome.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, with the stand-in backend running, and shows its screen:
 * mvn -q test-compile exec:exec@start -Dsteps="view_id=text view_id back"
 * Each step types text into a view (id=text), clicks a view (id, or the text it shows) or presses Back (back); see AppScreen.
 */
public class AppStart {

    public static void main(String[] args) {
        // AppScreen runs in Robolectric's own class loader, so the steps go through a system property.
        System.setProperty("app.steps", String.join("\n", args));
        Result result = new JUnitCore().run(AppScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
