/*
 * Ruler screen: titles the bar and puts a RulerView into the box of the shared tool layout.
 */
package tool.osadiw.rule.activty;

import android.widget.FrameLayout;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.view.RulerView;

public class RulerActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void init() {
        initTopBar("尺子");
        ((FrameLayout) findViewById(R.id.box)).addView(new RulerView(this));
    }
}
