/*
 * Wraps the ad SDK setup: init starts the SDK with a config built from AdConfig and the saved
 * personalized-ads switch, and get returns the SDK's manager. updateNotice saves a new switch
 * value and pushes it to the running SDK. The switch is kept in the "ADNotice" preferences under
 * "isOpen" and read by getNoticeState and buildConfig, so start-up and later updates send the same
 * JSON from getData.
 */
package tool.osadiw.rule.ad;

import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import tool.osadiw.rule.App;

import static android.content.Context.MODE_PRIVATE;

public class TTAdManagerHolder {

    /**
     * Flag read by doInit to choose between starting the SDK and reporting success straight away.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback initCallback) {
        doInit(initCallback);
    }

    //接入网盟广告sdk的初始化操作
    private static void doInit(TTAdSdk.InitCallback initCallback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), initCallback);
            // Set as soon as init returns, before the callback reports an outcome, so a repeated
            // call reports success without asking the SDK again.
            sInit = true;
        } else {
            // A null callback is allowed; a repeated call then does nothing.
            if (initCallback != null) {
                initCallback.success();
            }
        }
    }

    private static TTAdConfig buildConfig() {
        // When AdConfig.vacation equals 2 the builder skips directDownloadNetworkType(); any other
        // value calls it with no arguments. All other settings match.
        if (AdConfig.vacation == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false)
                    .supportMultiProcess(false)
                    .build();
        }
    }

    /**
     * Saves the switch first, then sends the SDK a config carrying only the new data string
     * through updateAdConfig.
     */
    public static void updateNotice(boolean b) {
        SharedPreferences preferences = App.getContext().getSharedPreferences("ADNotice", MODE_PRIVATE);
        preferences.edit().putBoolean("isOpen", b).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(b)).build());
    }

    public static boolean getNoticeState() {
        // Defaults to true when nothing has been saved yet.
        return App.getContext().getSharedPreferences("ADNotice", MODE_PRIVATE).getBoolean("isOpen", true);
    }

    /**
     * Builds a one-element JSON array, e.g. true gives [{"name":"personal_ads_type","value":"1"}]
     * and false gives value "0"; returns an empty string if building fails.
     */
    private static String getData(boolean b) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", b ? "1" : "0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
