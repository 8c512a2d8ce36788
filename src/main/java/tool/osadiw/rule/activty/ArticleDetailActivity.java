/*
 * Shows one DataModel article: showDetail packs the model as a Serializable extra, and init reads
 * it back to fill the title bar, the cover and the text.
 */
package tool.osadiw.rule.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.entity.DataModel;

public class ArticleDetailActivity extends AdActivity {

    public static void showDetail(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // Expects the extra that showDetail sets; started without it, model is null and the next
        // line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        initTopBar(model.getTitle());
        ((ImageView) findViewById(R.id.cover)).setImageResource(model.getCover());
        ((TextView) findViewById(R.id.content)).setText(model.getContent());
    }
}
