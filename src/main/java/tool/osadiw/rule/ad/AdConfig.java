/*
 * Static ad settings: the slot code ids AdFragment uses for video and feed ads, and the app id.
 */
package tool.osadiw.rule.ad;

public class AdConfig {

    /**
     * 2 leaves directDownloadNetworkType() out of the SDK config.
     */
    public static int vacation = 1;
    public static String videoCodeId = "video";
    public static String feedCodeId = "feed";

    public static String getAdAppId() {
        return "app";
    }
}
