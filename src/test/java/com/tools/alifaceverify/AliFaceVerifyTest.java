// The module's three jobs, as a page reaches them.
package com.tools.alifaceverify;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliFaceVerifyTest {
    /**
     * Always runs initSdk first, because the factory refuses build() until it is initialised.
     * Index 1 skips initSdk's own answer, which is its one entry at index 0 as initSdkAnswers
     * shows.
     */
    private JSONObject result(String call, String params) throws Exception {
        return AliFaceVerifyExample.call("initSdk," + call, params).get(1).getJSONObject("result");
    }

    /**
     * Works only after some result() call has run initSdk in this test. The test compares against
     * this value rather than a literal because the stub answers "APP" or "WEB" depending on
     * whether a package is installed.
     */
    private String sdkBizCode() {
        return ServiceFactory.build().getBizCode(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initSdkAnswers() throws Exception {
        // Compares the whole JSON text, so it depends on the keys coming out in the order the
        // module put them in.
        assertEquals("{\"status\":true,\"code\":0,\"msg\":\"onResult\",\"type\":\"onResult\"}",
                AliFaceVerifyExample.call("initSdk", "{}").get(0).toString());
    }

    @Test
    public void getBizCodeAnswersTheSdksCode() throws Exception {
        String bizCode = result("getBizCode", "{}").getString("bizCode");
        assertEquals(sdkBizCode(), bizCode);
    }

    @Test
    public void startServiceHandsTheRequestOn() throws Exception {
        // The closing brace is left off so each call can end the object its own way: with a bare
        // "}" or with an extra isBizCode field.
        String params = "{\"bizCode\":\"b1\",\"url\":\"u1\",\"certifyId\":\"c1\"";
        JSONObject result = result("startService", params + "}");
        assertEquals("b1 u1 c1", result.getString("bizCode") + " " + result.getString("url") + " " + result.getString("certifyId"));
        // Arguments run left to right, so sdkBizCode() runs before this result(). That is fine
        // only because the call above already ran initSdk. With isBizCode true, the given "b1" is
        // expected to be replaced by the SDK's code.
        assertEquals(sdkBizCode(), result("startService", params + ",\"isBizCode\":true}").getString("bizCode"));
    }

    @Test
    public void startServiceWithoutCertifyIdAnswersAnEmptyResult() throws Exception {
        // length() counts keys, so 0 means the answer's result object carries no fields at all,
        // not even a status.
        assertEquals(0, result("startService", "{\"url\":\"u1\"}").length());
    }
}
