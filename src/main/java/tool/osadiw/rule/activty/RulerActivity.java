package tool.osadiw.rule.activty;

import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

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
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("尺子");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((FrameLayout) findViewById(R.id.box)).addView(new RulerView(this));
    }
}
