/*
 * Stand-in for the ad SDK's loader (the real SDK is not served here). It has no ads to give:
 * every request fails at once, so the app goes on as it does when no ad loads.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class TTAdNative {

    public static final int NO_AD = 20001;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface TTFullScreenVideoAd {
        void setFullScreenVideoAdInteractionListener(Runnable onAdClose);

        void showFullScreenVideoAd(Activity activity);
    }

    public interface TTNativeExpressAd {
        View getExpressAdView();

        void render();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }
}
