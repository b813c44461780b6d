/*
 * Shows a splash ad at launch and then hands off to the Wel screen. onCreate initializes the
 * analytics, ad and union SDKs, and onStart builds the splash parameters and starts loading an ad.
 * The listener leaves the screen when the ad is dismissed or none is available. A flag set in
 * onPause makes any later onResume leave at once. Because onStart runs each time the screen
 * becomes visible, returning to it loads a new ad, and then onResume jumps away.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.ui.activity.Wel;
import demo.util.AppUtil;

public class SplashActivity extends Activity {
    private String TAG = "SplashActivity";
    private SplashAdParams adParams;
    private VivoSplashAd vivoSplashAd;

    /**
     * Only onADDismissed and onNoAD leave the screen; onADPresent and onADClicked just log.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.e(TAG, "onADDismissed: " );
            jump();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.e(TAG, "onNoAD: " + error.getErrorMsg());
            // vivoSplashAd holds the instance built by the most recent onStart, so this closes
            // that latest ad.
            vivoSplashAd.close();
            jump();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "onADPresent: " );
        }

        @Override
        public void onADClicked() {
            Log.e(TAG, "onADClicked: " );
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSDK();
        Log.e("------>", "SplashActivity  onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        initProtraitParams();
        Log.e("------>", "SplashActivity  onStart");
    }

    private void initSDK(){
        UMConfigure.preInit(this, "", "vivo");
        UMConfigure.setLogEnabled(false);
        Log.e("------>", "初始化广告SDK");
        // This is given the application object from AppUtil, not this activity. Success or failure
        // is only logged, and ad loading in onStart goes ahead either way.
        VivoAdManager.getInstance().init(AppUtil._myapplication, "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }
            @Override
            public void failed(VivoAdError errorCode) {
                VOpenLog.e("SDKInit", "failed: "+ errorCode.toString());
            }
        });
        VOpenLog.setEnableLog(true);
        Log.e("------>", "初始化联运SDK");
        // Any exception from the union SDK init is logged and swallowed, so the splash flow
        // continues.
        try {
            VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        }catch (Exception e){
            Log.e("------> ","SplashActivity -> "+e.toString());
        }
    }

    private void initProtraitParams() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // This gives the ad request up to 3000 ms to return an ad.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("方块搭建");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","test"));
        builder.setSplashOrientation(2);
        adParams = builder.build();
        vivoSplashAd = new VivoSplashAd(this, mSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * This stays false until the first onPause; after that, every onResume jumps straight on.
     */
    private boolean isForceMain = false;

    @Override
    protected void onResume() {
        super.onResume();
        if(isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once this screen is paused, for example when another screen covers it, coming back skips
        // waiting for the ad callbacks.
        isForceMain = true;
    }

    private void goToMainActivity() {
        jump();
    }

    private void jump() {
        Log.e("------> ","SplashActivity -> jump");
        // Finishing after starting Wel removes the splash from the back stack, so Back does not
        // return to it.
        Intent in = new Intent(this, Wel.class);
        startActivity(in);
        finish();
    }
}
