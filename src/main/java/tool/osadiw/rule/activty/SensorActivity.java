/*
 * Base for sensor tools: subclasses call listen with sensor types in init and receive readings in
 * onSensorChanged, addSquare puts a marker into the box of the shared tool layout, and onDestroy
 * unregisters the listener from all its sensors at once.
 */
package tool.osadiw.rule.activty;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

/**
 * A tool screen that listens to the given sensors while it is open.
 */
public abstract class SensorActivity extends AdActivity implements SensorEventListener {

    private SensorManager manager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    /**
     * Adds a solid square, size dp wide, to the middle of the screen's box.
     */
    protected View addSquare(int size, int color) {
        View square = new View(this);
        square.setBackgroundResource(color);
        // The size is given in dp and converted to pixels, so the square keeps its size across
        // screen densities.
        int px = QMUIDisplayHelper.dp2px(this, size);
        ((FrameLayout) findViewById(R.id.box)).addView(square, new FrameLayout.LayoutParams(px, px, Gravity.CENTER));
        return square;
    }

    protected void listen(int... types) {
        manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        for (int type : types) {
            // One listener serves every type, so subclasses tell readings apart by event.sensor.
            manager.registerListener(this, manager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs listen to have run in init; otherwise manager is still null here.
        manager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
