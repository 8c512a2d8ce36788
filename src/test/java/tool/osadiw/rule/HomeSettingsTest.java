package tool.osadiw.rule;

import android.app.Dialog;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.PolicyServer;
import tool.osadiw.rule.activty.FeedbackActivity;
import tool.osadiw.rule.activty.MainActivity;
import tool.osadiw.rule.activty.PrivacyActivity;
import tool.osadiw.rule.ad.TTAdManagerHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    private MainActivity main;

    private void tab(int index) {
        if (main == null) {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        }
        click(((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(index));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = AppStartTest.withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    private String open(int id) throws InterruptedException {
        click(main.findViewById(id));
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        for (int i = 0; i < 500 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homeShowsStorage() {
        tab(0);
        StorageStatsManager stats = main.getSystemService(StorageStatsManager.class);
        shadowOf(stats).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 32_000_000_000L, 128_000_000_000L);
        tab(4);
        tab(0);
        assertTrue(AppStartTest.texts(main.findViewById(R.id.container)).containsAll(List.of("25.0%",
                Formatter.formatFileSize(main, 32_000_000_000L), "/" + Formatter.formatFileSize(main, 128_000_000_000L))));

        shadowOf(stats).removeStorageDevice(StorageManager.UUID_DEFAULT);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 18, 1 << 18);
        tab(4);
        tab(0);
        List<String> shown = AppStartTest.texts(main.findViewById(R.id.container));
        assertTrue(shown.toString(), shown.containsAll(List.of("25.0%", "1G", "4G")));
        click(main.findViewById(R.id.qib_clear));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("26.2%", ((TextView) main.findViewById(R.id.memory_percent)).getText().toString());
    }

    @Test
    public void cleanRunsThroughBothDialogs() {
        tab(0);
        click(main.findViewById(R.id.qib_clear));
        dialog("正在清理...");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        dialog("清理完成，是否继续深度清理");
        click(dialog("确定"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        dialog("您的手机很健康，无需继续清理");
        click(dialog("确定"));
        click(main.findViewById(R.id.qib_clear));
        dialog("您的手机很健康，无需继续清理");
    }

    @Test
    public void feedbackRefusesEmptyTextAndTakesText() {
        tab(4);
        click(main.findViewById(R.id.feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(feedback.findViewById(R.id.submit));
        dialog("请输入反馈内容");
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("传输很快");
        click(feedback.findViewById(R.id.submit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPagesComeFromServerElseAssets() throws Exception {
        tab(4);
        HttpServer server = PolicyServer.start(0);
        String old = System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        try {
            assertTrue(open(R.id.layoutPrivacy).endsWith("/m/privacy.html"));
            assertTrue(open(R.id.policy).endsWith("/m/agreement.html"));
        } finally {
            server.stop(0);
        }
        assertEquals("file:///android_asset/privacy_policy.html", open(R.id.layoutPrivacy));
        assertEquals("file:///android_asset/user_agreement.html", open(R.id.policy));
        System.setProperty("rxhttp.baseUrl", old);
    }

    @Test
    public void adsSwitchFlipsAndStays() {
        tab(4);
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(notice);
        assertFalse(TTAdManagerHolder.getNoticeState());
        tab(0);
        tab(4);
        notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }
}
