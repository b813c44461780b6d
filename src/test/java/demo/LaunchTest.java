/*
 * Checks that SplashActivity publishes the application in AppUtil. With the stub splash ad
 * reporting no ad, it must start Wel and finish itself, both after a wait and after a pause and
 * resume.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import demo.ui.activity.Wel;
import demo.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void noAdJumpsToWel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), AppUtil._myapplication);
        // The main looper is paused, so the clock is moved ahead three seconds to run delayed
        // posts such as the stub ad's onNoAD.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Wel.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausedThenResumedJumpsToWel() {
        // The clock is not advanced here, so the pause and resume alone must lead to Wel.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        assertEquals(Wel.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
