// Stand-in for the APICloud engine's module base class.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private Context mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }

    public Context context() {
        return mContext;
    }

    public Activity activity() {
        return (Activity) mContext;
    }
}
