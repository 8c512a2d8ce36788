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

public class GradienterActivity extends AdActivity implements SensorEventListener {

    private SensorManager manager;
    private TextView tv;
    private View bubble;
    private View box;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("水平仪");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tv = findViewById(R.id.tv_value);
        int size = QMUIDisplayHelper.dp2px(this, 30);
        bubble = new View(this);
        bubble.setBackgroundResource(R.color.green);
        box = findViewById(R.id.box);
        ((FrameLayout) box).addView(bubble, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[2]));
        float y = (float) Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
        tv.setText(String.format("X %.1f°  Y %.1f°", x, y));
        bubble.setTranslationX(x * box.getWidth() / 180);
        bubble.setTranslationY(-y * box.getWidth() / 180);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
