/*
 * Runs the Wel unlock flow under Robolectric against a loopback OrderServer and the stub union
 * SDK, whose pay result the tests set by reflection. Each case checks the toast that appears, and
 * the paid case also checks the button after a resume.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import demo.sdk.VivoPaySDK;
import demo.sdk.VivoSignUtils;
import demo.ui.activity.Wel;
import stubs.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private ActivityController<Wel> wel;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on a free port. noServerAnswer changes this property after
        // setup and still fails, so the property is read at payment time.
        System.setProperty("vivo.pay.url", OrderServer.start());
        // payResult is static, so it is reset to -1 (unpaid) before each test.
        setPayResult(-1);
        wel = Robolectric.buildActivity(Wel.class).setup();
    }

    private static void setPayResult(int result) throws Exception {
        Field field = VivoUnionSDK.class.getDeclaredField("payResult");
        field.setAccessible(true);
        field.setInt(null, result);
    }

    private Button button() {
        return (Button) shadowOf(wel.get()).getContentView();
    }

    private String toastAfter(Runnable action) throws InterruptedException {
        action.run();
        // Polls up to 500 times, each time idling the main looper and sleeping 20 ms (about ten
        // seconds), until a toast appears. It returns null if none does.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void unpaidKeepsLevelsLocked() throws Exception {
        assertEquals("支付失败", toastAfter(() -> button().performClick()));
        // Pausing and resuming runs Wel.onResume again, which reads the unlocked flag again.
        wel.pause().resume();
        assertTrue(button().isEnabled());
    }

    @Test
    public void paidUnlocksAllLevels() throws Exception {
        setPayResult(0);
        assertEquals("支付成功", toastAfter(() -> button().performClick()));
        wel.pause().resume();
        assertEquals("已解锁全部关卡", button().getText().toString());
        assertFalse(button().isEnabled());
    }

    @Test
    public void orderRefusedWithoutAmount() throws Exception {
        // An empty amount fails OrderServer's required-field check, and the server answers
        // respCode 400.
        assertEquals("获取订单错误", toastAfter(() -> VivoPaySDK.getInstance().pay("", "")));
    }

    @Test
    public void noServerAnswer() throws Exception {
        // Nothing normally listens on loopback port 1, so the request itself fails.
        System.setProperty("vivo.pay.url", "http://127.0.0.1:1/vcoin/trade");
        assertEquals("获取参数错误", toastAfter(() -> button().performClick()));
    }

    @Test
    public void signatureSkipsEmptyAndSignatureEntries() {
        // extInfo is empty, and signature and SignMethod match the skipped names ignoring case, so
        // only appId and orderAmount remain, in sorted order.
        Map<String, String> params = Map.of("orderAmount", "600", "appId", "42", "extInfo", "",
                "signature", "x", "SignMethod", "MD5");
        // md5("appId=42&orderAmount=600&" + md5("key"))
        assertEquals("87eab7b4ab44f71402ec38a4b0641a20", VivoSignUtils.getVivoSign(params, "key"));
    }
}
