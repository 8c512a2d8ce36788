package tool.osadiw.rule;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tool.osadiw.rule.activty.MainActivity;
import tool.osadiw.rule.activty.UnitActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitTest {

    /**
     * Opens the tool box's unit menu from the app's start and taps the given entry.
     */
    private UnitActivity open(String entry) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        ((RecyclerView) main.findViewById(R.id.list)).findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        tap(entry);
        Intent started = shadowOf(main).getNextStartedActivity();
        Class<? extends UnitActivity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(UnitActivity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(String text) {
        View view = AppStartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Types the value, taps the start button and returns the shown label and value pairs.
     */
    private static List<String> convert(UnitActivity activity, String value) {
        ((EditText) activity.findViewById(R.id.input)).setText(value);
        activity.findViewById(R.id.start).performClick();
        idle();
        return AppStartTest.texts(activity.findViewById(R.id.ll_content));
    }

    @Test
    public void lengthAreaAndMassConvertWithTheirOwnLabels() throws Exception {
        UnitActivity activity = open("面积单位换算");
        assertEquals("[米(m), 1000.0, 分米(dm), 10000.0, 厘米(cm), 100000.0, 毫米(mm), 1000000.0, 里, 2.0, 丈, 300.0, 尺, 3000.0, 寸, 30000.0]",
                convert(activity, "1").toString());
        activity.findViewById(R.id.tv_danwei).performClick();
        tap("平方千米");
        assertEquals("[公顷(ha), 100.0, 公亩(are), 10000.0, 平方米(㎡), 1000000.0, 平方分米(dm²), 1.0E8, 顷, 15.0, 亩, 1500.0, 分, 15000.0, 平方尺, 9000000.0]",
                convert(activity, "1").toString());
        activity.findViewById(R.id.tv_danwei).performClick();
        tap("千克");
        assertEquals("[克(g), 2000.0, 毫克(mg), 2000000.0, 微克(μg), 2.0E9, 克拉(ct), 10000.0, 斤, 4.0, 两, 40.0, 钱, 400.0, 分, 4000.0]",
                convert(activity, "2").toString());
        activity.findViewById(R.id.tv_danwei).performClick();
        tap("千米");
        assertEquals("米(m)", convert(activity, "1").get(0));
        convert(activity, ".");
        assertNotNull(AppStartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入数字"));
    }

    @Test
    public void volumeConvertsFromCubicMetres() throws Exception {
        assertEquals("[立方分米(dm³), 1000.0, 立方厘米(cm³), 1000000.0, 立方毫米(mm³), 1.0E9, 升(L), 1000.0, 毫升(mL), 1000000.0, 立方英尺(ft³), 35.3147, 立方英寸(in³), 61023.7441, 美制加仑(gal), 264.172]",
                convert(open("体积单位换算"), "1").toString());
    }

    @Test
    public void temperatureConvertsFromCelsiusAndRefusesEmptyInput() throws Exception {
        UnitActivity activity = open("温度换算");
        assertEquals("[华氏度(°F), 212.0, 开尔文(K), 373.15, 兰氏度(°R), 671.67, 列氏度(°Re), 80.0]",
                convert(activity, "100").toString());
        convert(activity, "");
        assertNotNull(AppStartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入数字"));
    }
}
