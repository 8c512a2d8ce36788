/*
 * Temperature conversion: the entered Celsius value becomes Fahrenheit, Kelvin, Rankine and
 * Réaumur, in the order of the labels.
 */
package tool.osadiw.rule.activty;

import java.math.BigDecimal;

/**
 * Converts from degrees Celsius; it uses UnitActivity's layout and binding.
 */
public class TempActivity extends UnitActivity {

    @Override
    protected void init() {
        super.init();
        initSingle("温度换算", "摄氏度");
    }

    @Override
    public void onViewClick() {
        convert(new String[]{"华氏度(°F)", "开尔文(K)", "兰氏度(°R)", "列氏度(°Re)"}, celsius -> {
            double kelvin = add(celsius, 273.15);
            // For 100 the results are 212, 373.15, 671.67 and 80.
            return new double[]{add(mul(celsius, 1.8), 32), kelvin, mul(kelvin, 1.8), mul(celsius, 0.8)};
        });
    }

    private static double add(double v1, double v2) {
        // Adding the decimal text of each value avoids binary float error, so 0.1 plus 0.2 gives
        // 0.3.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
