// Stand-in for the identity verification SDK: no camera, no server, answers at once.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import java.util.HashMap;

public class ServiceFactory {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static ServiceFactory build() {
        if (sContext == null) throw new IllegalStateException("init first");
        return new ServiceFactory();
    }

    public String getBizCode(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return "APP";
        } catch (Exception e) {
            return "WEB";
        }
    }

    public void startService(Activity activity, JSONObject request, ICallback callback) {
        HashMap<String, String> map = new HashMap<>();
        boolean done = !request.getString("url").isEmpty() && !request.getString("certifyId").isEmpty();
        // The status depends only on url and certifyId being non-empty, whereas the real SDK's
        // status comes from an actual identity check.
        map.put("resultStatus", done ? "1000" : "4000");
        if (done) map.put("result", request.toJSONString());
        callback.onResponse(map);
    }
}
