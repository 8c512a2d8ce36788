package tool.osadiw.rule;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tool.osadiw.rule.activty.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher and opens every tab; prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (view.isShown() && text != null && text.length() > 0) {
            out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The shown view whose text is the given one, or null.
     */
    static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherOpensEveryTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(TTAdSdk.isInitSuccess());
        RadioGroup tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"首页", "工具箱", "互传小知识", "语录", "我的"};
        for (int i = 0; i < titles.length; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            List<String> shown = texts(activity.findViewById(R.id.container));
            System.out.println("tab " + i + ": " + shown);
            assertTrue(shown.toString(), shown.contains(titles[i]));
        }
    }
}
