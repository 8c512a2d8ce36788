/*
 * Screen test: each tap on the box fills it with the next of five solid colours and hides the
 * title bar and the hint; the tap after the last colour closes the screen.
 */
package tool.osadiw.rule.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

public class PmjcActivity extends AdActivity {

    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    /**
     * Count of colours shown so far, and therefore also the next index.
     */
    private int index;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = initTopBar("屏幕检测");
        TextView tv = findViewById(R.id.tv_value);
        tv.setText("点击屏幕换下一种颜色");
        findViewById(R.id.box).setOnClickListener(v -> {
            // Trace: taps 1 to 5 show red, green, blue, white and black and leave index at 5; tap
            // 6 finishes.
            if (index == colors.length) {
                finish();
                return;
            }
            topbar.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            v.setBackgroundColor(colors[index++]);
        });
    }
}
