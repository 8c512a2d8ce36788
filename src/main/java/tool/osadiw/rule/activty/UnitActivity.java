/*
 * Converts a number entered in kilometres, square kilometres or kilograms into eight other units
 * and shows each result beside its unit label. A dialog stores the chosen unit's index in danwei.
 * The start button then parses the input, picks the unit family and rewrites both the eight label
 * views and the eight value views. The value views keep their length-unit field names whatever
 * unit family they display. Products go through mul so that decimal inputs give short results.
 * initSingle and convert let subclasses fix one source unit and supply their own labels and
 * conversion.
 */
package tool.osadiw.rule.activty;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.math.BigDecimal;
import java.util.function.DoubleFunction;

import tool.osadiw.rule.ad.AdActivity;

public class UnitActivity extends AdActivity {

    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(tool.osadiw.rule.R.id.start)
    ImageView start;
    @BindView(tool.osadiw.rule.R.id.input)
    EditText input;
    @BindView(tool.osadiw.rule.R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(tool.osadiw.rule.R.id.danwei_mi)
    TextView mi;
    @BindView(tool.osadiw.rule.R.id.danwei_fenmi)
    TextView fenmi;
    @BindView(tool.osadiw.rule.R.id.danwei_limi)
    TextView limi;
    @BindView(tool.osadiw.rule.R.id.danwei_haomi)
    TextView haomi;
    @BindView(tool.osadiw.rule.R.id.danwei_li)
    TextView li;
    @BindView(tool.osadiw.rule.R.id.danwei_zhang)
    TextView zhang;
    @BindView(tool.osadiw.rule.R.id.danwei_chi)
    TextView chi;
    @BindView(tool.osadiw.rule.R.id.danwei_cun)
    TextView cun;
    @BindView(tool.osadiw.rule.R.id.bannerView)
    FrameLayout bannerView;
    @BindView(tool.osadiw.rule.R.id.ll_content)
    LinearLayout content;
    @BindView(tool.osadiw.rule.R.id.danwei_mi1)
    TextView danWei1;
    @BindView(tool.osadiw.rule.R.id.danwei_fenmi1)
    TextView danWei2;
    @BindView(tool.osadiw.rule.R.id.danwei_limi1)
    TextView danWei3;
    @BindView(tool.osadiw.rule.R.id.danwei_haomi1)
    TextView danWei4;
    @BindView(tool.osadiw.rule.R.id.danwei_li1)
    TextView danWei5;
    @BindView(tool.osadiw.rule.R.id.danwei_zhang1)
    TextView danWei6;
    @BindView(tool.osadiw.rule.R.id.danwei_chi1)
    TextView danWei7;
    @BindView(tool.osadiw.rule.R.id.danwei_cun1)
    TextView danWei8;

    private int checkpoint = -1;
    private String inputString;
    /**
     * Last parsed input; it is assigned only after parsing succeeds.
     */
    private Double inputValue;
    /**
     * Index of the dialog item: 0 kilometres, 1 square kilometres, 2 kilograms; it stays 0 until a
     * choice is made, so the length table is the default.
     */
    private int danwei;

    @Override
    protected void init() {
        topBarLayout.setTitle("单位换算");
        topBarLayout.addLeftImageButton(tool.osadiw.rule.R.mipmap.back_white_icon, tool.osadiw.rule.R.id.topbar_right_btn).setOnClickListener(v -> finish());
        tv_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSingleChoiceDialog(tv_danwei);
            }
        });
    }

    /**
     * Item order must match the danwei branches in onViewClick. Picking an item hides the old
     * results, so figures for the previous unit never sit under the new label.
     */
    private void showSingleChoiceDialog(final TextView view) {

        final String[] strs = {"千米", "平方千米", "千克"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(strs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        danwei = which;
                        view.setText(strs[which]);
                        content.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(tool.osadiw.rule.R.id.start)
    public void onViewClick() {
        inputString = input.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(start);
        // Empty text is checked first; parseDouble would also reject it, and both paths show the
        // same tip.
        if (inputString.isEmpty()) {
            showErrorTip(topBarLayout, "请输入数字");
            return;
        }
        try {
            // parseDouble also accepts forms such as "1e3" and "NaN"; NaN then passes through mul
            // and is displayed as NaN.
            inputValue = Double.parseDouble(inputString);
        } catch (NumberFormatException e) {
            showErrorTip(topBarLayout, "请输入数字");
            return;
        }

        // The label check lets a 千米 label select the length table even when danwei holds another
        // index. Example: 2.5 gives 2500.0 m, 5.0 里, 750.0 丈, 7500.0 尺 and 75000.0 寸, from 1 km =
        // 2 里 = 300 丈.
        if (danwei == 0 || "千米".equals(tv_danwei.getText().toString())) {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("米(m)");
            danWei2.setText("分米(dm)");
            danWei3.setText("厘米(cm)");
            danWei4.setText("毫米(mm)");
            danWei5.setText("里");
            danWei6.setText("丈");
            danWei7.setText("尺");
            danWei8.setText("寸");
            mi.setText("" + mul(inputValue, 1000));
            fenmi.setText("" + mul(inputValue, 10000));
            limi.setText("" + mul(inputValue, 100000));
            haomi.setText("" + mul(inputValue, 1000000));
            li.setText("" + mul(inputValue, 2));
            zhang.setText("" + mul(inputValue, 300));
            chi.setText("" + mul(inputValue, 3000));
            cun.setText("" + mul(inputValue, 30000));

        } else if (1 == danwei) {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("公顷(ha)");
            danWei2.setText("公亩(are)");
            danWei3.setText("平方米(㎡)");
            danWei4.setText("平方分米(dm²)");
            danWei5.setText("顷");
            danWei6.setText("亩");
            danWei7.setText("分");
            danWei8.setText("平方尺");
            // The view named mi now holds hectares. Example: 1.2 km² gives 120.0 ha and, with 1500
            // 亩 per km², 1800.0 亩.
            mi.setText("" + mul(inputValue, 100));
            fenmi.setText("" + mul(inputValue, 10000));
            limi.setText("" + mul(inputValue, 1000000));
            haomi.setText("" + mul(inputValue, 100000000));
            li.setText("" + mul(inputValue, 15));
            zhang.setText("" + mul(inputValue, 1500));
            chi.setText("" + mul(inputValue, 15000));
            cun.setText("" + mul(inputValue, 9000000));
        } else if (2 == danwei) {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("克(g)");
            danWei2.setText("毫克(mg)");
            danWei3.setText("微克(μg)");
            danWei4.setText("克拉(ct)");
            danWei5.setText("斤");
            danWei6.setText("两");
            danWei7.setText("钱");
            danWei8.setText("分");
            // Factors are per kilogram. Example: 0.3 gives 300.0 g, 1500.0 ct and 0.6 斤.
            mi.setText("" + mul(inputValue, 1000));
            fenmi.setText("" + mul(inputValue, 1000000));
            limi.setText("" + mul(inputValue, 1000000000));
            haomi.setText("" + mul(inputValue, 5000));
            li.setText("" + mul(inputValue, 2));
            zhang.setText("" + mul(inputValue, 20));
            chi.setText("" + mul(inputValue, 200));
            cun.setText("" + mul(inputValue, 2000));
        } else {
            showErrorTip(topBarLayout, "请入数字");
        }

    }


    /**
     * For the single-unit subclasses: sets the title and the fixed source unit.
     */
    void initSingle(String title, String unit) {
        // Removing the click listener means the unit dialog can no longer open, so danwei keeps
        // its default of 0.
        topBarLayout.setTitle(title);
        tv_danwei.setText(unit);
        tv_danwei.setOnClickListener(null);
    }

    /**
     * For the single-unit subclasses: refuses input that is not a number as above, else shows one
     * row for each label with the value at the same index and hides the rows left over.
     */
    void convert(String[] labels, DoubleFunction<double[]> conversion) {
        double value;
        try {
            // There is no separate empty check here; an empty field fails parsing and shows the
            // same tip.
            value = Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            showErrorTip(topBarLayout, "请输入数字");
            return;
        }
        // values must have at least as many entries as labels, or values[i] throws; any labels
        // after the eighth are never shown.
        double[] values = conversion.apply(value);
        TextView[] names = {danWei1, danWei2, danWei3, danWei4, danWei5, danWei6, danWei7, danWei8};
        TextView[] rows = {mi, fenmi, limi, haomi, li, zhang, chi, cun};
        for (int i = 0; i < rows.length; i++) {
            ((View) rows[i].getParent()).setVisibility(i < labels.length ? View.VISIBLE : View.GONE);
            if (i < labels.length) {
                names[i].setText(labels[i]);
                rows[i].setText("" + values[i]);
            }
        }
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Builds each BigDecimal from the double's shortest decimal string, so 0.1 and 3 return 0.3
     * rather than 0.30000000000000004. NaN is returned early because BigDecimal cannot parse the
     * string "NaN".
     */
    public static double mul(double v1, double v2) {
        if (Double.isNaN(v1) || Double.isNaN(v2)) {
            return Double.NaN;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Every id bound in UnitActivity_ViewBinding must be in this layout, or binding throws.
     */
    @Override
    protected int getContentViewId() {
        return tool.osadiw.rule.R.layout.activity_danwei;
    }
}
