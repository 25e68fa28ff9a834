// Stand-in for the APICloud engine's web view.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

public class UZWebView extends WebView {
    public UZWebView(Context context) {
        super(context);
    }
}
