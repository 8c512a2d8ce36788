package tool.osadiw.rule;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tool.osadiw.rule.activty.ArticleDetailActivity;
import tool.osadiw.rule.activty.MainActivity;
import tool.osadiw.rule.entity.DataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void eachGridOpensTheTappedArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] lists = {R.id.list1, R.id.list2};
        DataModel[] tapped = {DataModel.getList1().get(1), DataModel.getList2().get(1)};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = main.findViewById(lists[i]);
            assertTrue(AppStartTest.texts(list).contains(tapped[i].getTitle()));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
            assertEquals(tapped[i].getTitle(), AppStartTest.texts(detail.findViewById(R.id.topbar)).get(0));
            assertTrue(AppStartTest.texts(detail.getWindow().getDecorView()).contains(tapped[i].getContent()));
        }
    }
}
