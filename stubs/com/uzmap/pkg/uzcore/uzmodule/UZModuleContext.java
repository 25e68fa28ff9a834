// Stand-in for the APICloud engine's call context: a page's params and callback.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.function.BiConsumer;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {
    private BiConsumer<JSONObject, Boolean> mCallback;

    public UZModuleContext(String params, BiConsumer<JSONObject, Boolean> callback) throws Exception {
        super(params);
        mCallback = callback;
    }

    public void success(JSONObject result, boolean keepCallback) {
        mCallback.accept(result, keepCallback);
    }
}
