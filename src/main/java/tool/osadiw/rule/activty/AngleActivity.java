/*
 * Protractor screen: each touch on the AngleView sets its angle from the bottom centre of the
 * view, redraws it and shows the value to one decimal.
 */
package tool.osadiw.rule.activty;

import android.widget.FrameLayout;
import android.widget.TextView;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.view.AngleView;

public class AngleActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void init() {
        initTopBar("量角器");
        TextView tv = findViewById(R.id.tv_value);
        tv.setText("拖动直线量角度");
        AngleView view = new AngleView(this);
        ((FrameLayout) findViewById(R.id.box)).addView(view);
        view.setOnTouchListener((v, event) -> {
            // The origin is the bottom centre with y pointing up: the bottom right corner gives
            // 0°, straight above the centre 90°, the bottom left corner 180°, and touches below
            // the bottom give negative angles.
            view.angle = (float) Math.toDegrees(Math.atan2(v.getHeight() - event.getY(), event.getX() - v.getWidth() / 2f));
            view.invalidate();
            tv.setText(String.format("%.1f°", view.angle));
            // Returning true keeps the move events of the drag coming.
            return true;
        });
    }
}
