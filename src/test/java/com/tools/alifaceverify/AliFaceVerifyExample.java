// The engine's part: loads the module and calls its jsmethod_<name> methods.
package com.tools.alifaceverify;

import android.app.Activity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliFaceVerifyExample {
    /**
     * Builds a fresh module on a Robolectric activity, then invokes each comma-separated name as
     * its public jsmethod_ method, in the listed order and on that one module, so a later call
     * sees what an earlier one set up. A blank name, as in "a,,b", looks up "jsmethod_" and fails
     * with NoSuchMethodException.
     */
    static List<JSONObject> call(String calls, String params) throws Exception {
        // The activity is set up rather than only created, and UZModule.activity() casts this
        // context to Activity, so a plain Context would break that cast.
        AliFaceVerify module = new AliFaceVerify(new UZWebView(Robolectric.buildActivity(Activity.class).setup().get()));
        List<JSONObject> answers = new ArrayList<>();
        for (String name : calls.split(",")) {
            // Each call gets its own context parsed from the same params string. Exceptions thrown
            // inside the method come back wrapped in InvocationTargetException.
            AliFaceVerify.class.getMethod("jsmethod_" + name, UZModuleContext.class)
                    .invoke(module, new UZModuleContext(params, (result, keepCallback) -> answers.add(result)));
        }
        // Holds every answer that arrived before returning, in arrival order. A call that answers
        // twice adds two entries, so an index matches a call only when each call answers once.
        return answers;
    }

    @Test
    public void run() throws Exception {
        // If the calls property is not set, getProperty gives null and split throws
        // NullPointerException. Params default to an empty object.
        call(System.getProperty("calls"), System.getProperty("params", "{}")).forEach(System.out::println);
    }
}
