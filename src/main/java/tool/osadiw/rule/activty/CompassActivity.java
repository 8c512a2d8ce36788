package tool.osadiw.rule.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

public class CompassActivity extends AdActivity implements SensorEventListener {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private SensorManager manager;
    private TextView tv;
    private View dial;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("指南针");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tv = findViewById(R.id.tv_value);
        int size = QMUIDisplayHelper.dp2px(this, 200);
        dial = new View(this);
        dial.setBackgroundResource(R.color.orange);
        ((FrameLayout) findViewById(R.id.box)).addView(dial, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic, 0, 3);
        float[] r = new float[9];
        float[] orientation = new float[3];
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(r, orientation);
            int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            tv.setText(degree + "° " + DIRECTIONS[(degree + 22) / 45 % 8]);
            dial.setRotation(-degree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
