/*
 * Shows one button that calls VivoPaySDK.pay with "600". On each resume, if the activity's
 * preferences hold the unlocked flag, the button gets a done label and is disabled.
 */
package demo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import demo.sdk.VivoPaySDK;

public class Wel extends Activity {
    private Button unlockButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoPaySDK.getInstance().initActivity(this);
        unlockButton = new Button(this);
        unlockButton.setText("解锁全部关卡");
        unlockButton.setOnClickListener(v -> VivoPaySDK.getInstance().pay("", "600"));
        setContentView(unlockButton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on resume, so a flag stored while the activity was paused shows when it
        // returns.
        if (getPreferences(MODE_PRIVATE).getBoolean("unlocked", false)) {
            unlockButton.setText("已解锁全部关卡");
            unlockButton.setEnabled(false);
        }
    }
}
