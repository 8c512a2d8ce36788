package tool.osadiw.rule.activty;

import android.content.Context;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.entity.DataModel;

public class ArticleDetailActivity extends AdActivity {

    public static void showDetail(Context context, DataModel model) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
    }
}
