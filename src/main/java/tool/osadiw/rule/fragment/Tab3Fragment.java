/*
 * Shows a tab with two article grids, one of three columns and one of two columns, plus a feed ad
 * placed in the frame fl. Tapping an item in either grid stores that item in mItem and plays a
 * video ad. When fragmentAdClose runs, it opens ArticleDetailActivity for the stored item. Both
 * grids share the single mItem field, so the latest tap in either grid decides what opens.
 */
package tool.osadiw.rule.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;
import tool.osadiw.rule.activty.ArticleDetailActivity;
import tool.osadiw.rule.ad.AdFragment;
import tool.osadiw.rule.adapter.Tab3Adapter1;
import tool.osadiw.rule.adapter.Tab3Adapter2;
import tool.osadiw.rule.decoration.GridSpaceItemDecoration;
import tool.osadiw.rule.entity.DataModel;

public class Tab3Fragment extends AdFragment {

    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Last tapped item from either grid; it is never cleared, so it keeps the previous choice
     * after the detail screen opens.
     */
    private DataModel mItem;

    @Override
    protected void init() {
        super.init();
        topbar.setTitle("互传小知识");
        initList1();
        initList2();
        showFeedAd(fl);
    }

    private void initList1() {
        list1.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 6 dp and 11 dp spacing, converted to pixels for the screen density.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 11)));
        Tab3Adapter1 adapter = new Tab3Adapter1();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Stores the data object itself rather than the position, so it can be used after the
            // ad.
            mItem = adapter.getItem(position);
            showVideoAd();
        });
    }

    private void initList2() {
        list2.setLayoutManager(new GridLayoutManager(mContext, 2));
        list2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 8)));
        Tab3Adapter2 adapter = new Tab3Adapter2();
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mItem = adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posting to the top bar defers the launch until after the current callback returns, on
        // the main thread.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Null only if no item has been tapped yet, so an ad close before any tap opens
                // nothing.
                if (mItem != null) {
                    ArticleDetailActivity.showDetail(mContext, mItem);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
}
