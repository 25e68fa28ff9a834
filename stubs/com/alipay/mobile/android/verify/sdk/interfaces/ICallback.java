// Stand-in for the identity verification SDK's callback.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> map);
}
