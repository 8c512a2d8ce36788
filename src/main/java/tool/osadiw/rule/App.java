/*
 * Keeps the running Application in a static field for getContext and starts the ad SDK through
 * TTAdManagerHolder when the process starts.
 */
package tool.osadiw.rule;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import tool.osadiw.rule.ad.TTAdManagerHolder;

public class App extends Application {

    private static App context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Both callbacks are empty, so a failed SDK start is ignored and the app carries on.
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
