/*
 * Compass screen: accelerometer and magnetometer readings are kept in two arrays and combined into
 * a rotation matrix on every event, and the resulting heading sets the text and turns the orange
 * dial the other way.
 */
package tool.osadiw.rule.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import tool.osadiw.rule.R;

public class CompassActivity extends SensorActivity {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private TextView tv;
    private View dial;

    @Override
    protected void init() {
        initTopBar("指南针");
        tv = findViewById(R.id.tv_value);
        dial = addSquare(200, R.color.orange);
        listen(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event refreshes only its own sensor's array; the other array keeps that sensor's
        // last reading.
        System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic, 0, 3);
        float[] r = new float[9];
        float[] orientation = new float[3];
        // When no matrix can be built, for example before the first accelerometer reading, the
        // screen keeps its last value.
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(r, orientation);
            // Azimuth arrives in -180..180 degrees; adding 360 and taking the remainder maps it to
            // 0..359, so -90 becomes 270.
            int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            // Each of the eight names covers 45° centred on its direction: 0..22 and 338..359 give
            // index 0, and 23..67 give 1.
            tv.setText(degree + "° " + DIRECTIONS[(degree + 22) / 45 % 8]);
            dial.setRotation(-degree);
        }
    }
}
