/*
 * Creates a paid order and launches payment through the union SDK. pay builds a parameter map and
 * signs it with the app key, then POSTs it with Volley to the order endpoint. When the reply's
 * respCode is "200", it builds a VivoPayInfo from the same amount, signature and order number and
 * calls payV2. The callback made in the constructor shows a toast and, on success, stores an
 * "unlocked" flag. All of this uses the static mActivity for the request queue, toasts and
 * preferences, so initActivity must be called before pay.
 */
package demo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPaySDK {
    private final String VIVO_CP_ID = "YOUR_VIVO_CP_ID";
    private final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    private final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";
    private VivoPayInfo mVivoPayInfo;
    private VivoPayCallback mVivoPayCallback;
    public static Activity mActivity;

    /**
     * This handler only logs each message it receives.
     */
    public static Handler payFailedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("sbsbsbmili", "==handler");
        }
    };

    /**
     * The instance is created eagerly when the class loads, so one callback object serves every
     * pay call.
     */
    private static final VivoPaySDK single = new VivoPaySDK();

    public static VivoPaySDK getInstance() {
        return single;
    }

    private VivoPaySDK() {
        mVivoPayCallback = new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
                // 0 表示支付成功
                if (i == 0) {
                    Toast.makeText(mActivity,"支付成功",Toast.LENGTH_SHORT).show();
                    // Only result code 0 persists the unlock; every other code just shows the
                    // failure toast.
                    success_back();
                } else {
                    Toast.makeText(mActivity,"支付失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * The activity is written to a static field through the instance, so the last activity passed
     * in is used by all later calls.
     */
    public void initActivity(Activity activity){
        this.mActivity = activity;
    }

    // 拉起支付
    public void pay(String openid,String orderamount){
        // The map is final because the anonymous request below returns it from getParams.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("notifyUrl", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        params.put("orderAmount", orderamount);
        params.put("productDesc", "解锁全部关卡");
        params.put("productName", "解锁全部关卡");
        // The pattern gives 14 digits, from year down to second, in the device's default time
        // zone.
        params.put("orderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        params.put("cpId", VIVO_CP_ID);
        params.put("appId", VIVO_APP_ID);
        // A random UUID with its dashes removed leaves 32 hex characters. The same value is sent
        // to the server and later put in VivoPayInfo, so the two refer to the same order.
        final String cpOrderNumber = UUID.randomUUID().toString().replaceAll("-", "");
        params.put("cpOrderNumber", cpOrderNumber);
        params.put("version", "1.0");
        params.put("extInfo", "extInfo_test");
        // The signature covers only the entries put so far; signature and signMethod are added
        // afterwards.
        final String signatureStr = VivoSignUtils.getVivoSign(params,VIVO_APP_KEY);
        params.put("signature", signatureStr);
        params.put("signMethod", "MD5");
        params.put("version", "1.0.0");

        // A new request queue is created for each pay call.
        RequestQueue mQueue = Volley.newRequestQueue(mActivity);
        // Setting the system property vivo.pay.url replaces the endpoint; otherwise the default
        // URL is used.
        String payurl = System.getProperty("vivo.pay.url", "https://pay.vivo.com.cn/vcoin/trade");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, payurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.e("VivoPay响应信息",s);
                        // 下单完成
                        JSONObject ss = null;
                        try {
                            // If the body is not valid JSON, the exception is only printed and ss
                            // stays null.
                            ss = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final String respCode = JsonParser.getString(ss, "respCode");
                        // Any respCode other than "200" ends with the order-error toast, and
                        // payment is not launched.
                        if(respCode.equals("200")) { // 成功返回关键字段到手机，拉起支付
                            // This reuses the amount, signature, notify URL and order number sent
                            // in the order request, with blank strings in the remaining positional
                            // slots.
                            mVivoPayInfo = new VivoPayInfo(
                                    "解锁全部关卡",
                                    "解锁全部关卡",
                                    orderamount,
                                    signatureStr,
                                    VIVO_APP_ID, "", "",
                                    "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url",
                                    cpOrderNumber, "", openid);
                            // The payment result is delivered to mVivoPayCallback from the
                            // constructor.
                            VivoUnionSDK.payV2(mActivity, mVivoPayInfo, mVivoPayCallback);
                        }else{
                            Toast.makeText(mActivity,"获取订单错误",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network or HTTP failure ends with a toast; the request is not retried.
                        Toast.makeText(mActivity,"获取参数错误",Toast.LENGTH_SHORT).show();
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // 这一步为请求时携带参数部分
                return params;
            }
        };
        mQueue.add(stringRequest);
        mQueue.start();
    }
    private void success_back(){
        // getPreferences stores data in a file named after the activity's class. The flag is
        // therefore tied to whichever activity was passed to initActivity, and it must be read
        // through that same activity class.
        mActivity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("unlocked", true).apply();

    }
}
