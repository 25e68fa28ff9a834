/*
 * Connects a JavaScript-facing module to the Alipay verify SDK. initSdk passes the app context to
 * ServiceFactory.init. getBizCode and startService each get a service from ServiceFactory.build().
 * Every reply goes through sendMessage, which sends one JSON object to the caller with the
 * keepCallback flag, and every caller here passes true.
 */
package com.tools.alifaceverify;

import android.util.Log;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliFaceVerify extends UZModule {
    private String TAG = "AliFaceVerify";

    public AliFaceVerify(UZWebView webView) {
        super(webView);
    }

    /**
     * Builds the reply from status, code, msg and type. A failed put is only printed, so a partly
     * filled object is still delivered.
     */
    public void sendMessage(UZModuleContext moduleContext, boolean status, int code, String msg, String type, boolean keepCallback) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("code", code);
            result.put("msg", msg);
            result.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        moduleContext.success(result, keepCallback);
    }

    /**
     * Works like the overload above but also puts cont under the "result" key.
     */
    public void sendMessage(UZModuleContext moduleContext, boolean status, int code, String msg, String type, JSONObject cont, boolean keepCallback) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("code", code);
            result.put("msg", msg);
            result.put("type", type);
            result.put("result", cont);
        } catch (Exception e) {
            e.printStackTrace();
        }
        moduleContext.success(result, keepCallback);
    }

    public void jsmethod_initSdk(final UZModuleContext moduleContext) {
        ServiceFactory.init(context());
        // Reports success with code 0, and with msg and type both set to "onResult".
        sendMessage(moduleContext, true, 0, "onResult", "onResult", true);
    }

    public void jsmethod_getBizCode(final UZModuleContext moduleContext) {
        String bizCode = ServiceFactory.build().getBizCode(context());
        JSONObject res = new JSONObject();
        try {
            res.put("bizCode", bizCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(moduleContext, true, 0, "onResult", "onResult", res, true);
    }

    public void jsmethod_startService(final UZModuleContext moduleContext) {
        String bizCode = moduleContext.optString("bizCode");
        boolean isBizCode = moduleContext.optBoolean("isBizCode", false);
        // When isBizCode is true, the SDK's own bizCode replaces whatever value the caller passed
        // in.
        if (isBizCode) bizCode = ServiceFactory.build().getBizCode(context());
        String url = moduleContext.optString("url");
        String certifyId = moduleContext.optString("certifyId");

        // startService is handed this fastjson object rather than an org.json one.
        com.alibaba.fastjson.JSONObject callBackInfo = new com.alibaba.fastjson.JSONObject();
        callBackInfo.put("bizCode", bizCode);
        callBackInfo.put("url", url);
        callBackInfo.put("certifyId", certifyId);

        ServiceFactory.build().startService(activity(), callBackInfo, new ICallback() {
            @Override
            public void onResponse(Map<String, String> map) {
                Log.d(TAG, "onResponse: " + map.toString());
                String resultStatus = map.get("resultStatus");
                String result = map.get("result");

                JSONObject res = new JSONObject();
                // If "result" is absent or not valid JSON, res stays an empty object and is still
                // sent.
                if (result != null) {
                    try {
                        res = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // status is always true here, and the SDK outcome is carried only in code.
                // Integer.parseInt throws if resultStatus is null or not numeric, and then no
                // reply is sent.
                sendMessage(moduleContext, true, Integer.parseInt(resultStatus), "onResult", "onResult", res, true);
            }
        });
    }
}
