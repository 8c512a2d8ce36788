/*
 * Volume conversion: the entered cubic metres are multiplied by one factor per label, matched by
 * index.
 */
package tool.osadiw.rule.activty;

/**
 * Converts from cubic metres; it uses UnitActivity's layout and binding.
 */
public class VolumeActivity extends UnitActivity {

    private static final String[] LABELS = {"立方分米(dm³)", "立方厘米(cm³)", "立方毫米(mm³)", "升(L)", "毫升(mL)",
            "立方英尺(ft³)", "立方英寸(in³)", "美制加仑(gal)"};
    /**
     * Units per cubic metre: 2 m³ gives 2000 dm³ and 70.6294 ft³.
     */
    private static final double[] FACTORS = {1000, 1000000, 1000000000, 1000, 1000000, 35.3147, 61023.7441, 264.172};

    @Override
    protected void init() {
        super.init();
        initSingle("体积换算", "立方米");
    }

    @Override
    public void onViewClick() {
        convert(LABELS, value -> {
            double[] values = new double[FACTORS.length];
            for (int i = 0; i < FACTORS.length; i++) {
                values[i] = mul(value, FACTORS[i]);
            }
            return values;
        });
    }
}
