package tool.osadiw.rule.activty;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
    }
}
