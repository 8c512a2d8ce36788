/*
 * Spirit level: each accelerometer event gives tilt angles on two axes, shown as text and used to
 * move a green bubble away from the centre of the box.
 */
package tool.osadiw.rule.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.View;
import android.widget.TextView;

import tool.osadiw.rule.R;

public class GradienterActivity extends SensorActivity {

    private TextView tv;
    private View bubble;
    private View box;

    @Override
    protected void init() {
        initTopBar("水平仪");
        tv = findViewById(R.id.tv_value);
        bubble = addSquare(30, R.color.green);
        box = findViewById(R.id.box);
        listen(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each angle is one axis tilted against the screen normal; lying flat, the x and y
        // readings are near zero, which gives 0°.
        float x = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[2]));
        float y = (float) Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
        tv.setText(String.format("X %.1f°  Y %.1f°", x, y));
        // A 90° tilt moves the bubble half the box width; both axes scale by the width, and y is
        // negated because screen y grows downward.
        bubble.setTranslationX(x * box.getWidth() / 180);
        bubble.setTranslationY(-y * box.getWidth() / 180);
    }
}
