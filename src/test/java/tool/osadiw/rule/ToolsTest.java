package tool.osadiw.rule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import tool.osadiw.rule.activty.AngleActivity;
import tool.osadiw.rule.activty.CompassActivity;
import tool.osadiw.rule.activty.GradienterActivity;
import tool.osadiw.rule.activty.MainActivity;
import tool.osadiw.rule.activty.PmjcActivity;
import tool.osadiw.rule.activty.RulerActivity;
import tool.osadiw.rule.activty.ShouDianTongActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens each tool from the tools tab (menu1 for pos -1) and checks that it does its job.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));

    private static Activity open(int pos, Class<? extends Activity> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.list);
        (pos < 0 ? main.findViewById(R.id.menu1) : list.getChildAt(pos)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View tool(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.box)).getChildAt(0);
    }

    private static String value(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_value)).getText().toString();
    }

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void feed(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void compassShowsHeading() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        Activity compass = open(-1, CompassActivity.class);
        feed(accel, 0, 0, 9.81f);
        feed(magnet, -20, 0, -40);
        assertEquals("90° 东", value(compass));
        assertEquals(-90, tool(compass).getRotation(), 0.01);
    }

    @Test
    public void levelShowsTilt() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER);
        Activity level = open(0, GradienterActivity.class);
        feed(accel, 4.905f, 0, 8.496f);
        assertEquals("X 30.0°  Y 0.0°", value(level));
        assertTrue(tool(level).getTranslationX() > 0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void rulerTicksFollowDensity() {
        Canvas canvas = new Canvas();
        tool(open(1, RulerActivity.class)).draw(canvas);
        float mm = 480 / 25.4f;
        assertEquals(mm, shadowOf(canvas).getDrawnLine(1).startX - shadowOf(canvas).getDrawnLine(0).startX, 0.01);
        assertEquals(6 * mm, shadowOf(canvas).getDrawnLine(10).stopY, 0.01);
    }

    @Test
    public void protractorShowsDragAngle() {
        Activity angle = open(2, AngleActivity.class);
        View view = tool(angle);
        float x = view.getWidth() / 2f;
        float y = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 100, y - 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 100, y - 100, 0));
        assertEquals("135.0°", value(angle));
    }

    @Test
    public void screenCheckStepsThroughColours() {
        Activity pmjc = open(3, PmjcActivity.class);
        View box = pmjc.findViewById(R.id.box);
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK}) {
            box.performClick();
            assertEquals(color, ((ColorDrawable) box.getBackground()).getColor());
        }
        assertFalse(pmjc.isFinishing());
        box.performClick();
        assertTrue(pmjc.isFinishing());
    }

    @Test
    public void torchFollowsTaps() {
        ShadowCameraManager camera = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        View button = open(4, ShouDianTongActivity.class).findViewById(R.id.common);
        button.performClick();
        assertTrue(camera.getTorchMode("0"));
        button.performClick();
        assertFalse(camera.getTorchMode("0"));
    }
}
