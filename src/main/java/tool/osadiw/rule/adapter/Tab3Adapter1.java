/*
 * Article list adapter: each row shows a DataModel's cover image and title.
 */
package tool.osadiw.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tool.osadiw.rule.R;
import tool.osadiw.rule.entity.DataModel;

public class Tab3Adapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab3Adapter1() {
        this(R.layout.item_tab3_1, DataModel.getList1());
    }

    /**
     * Lets a subclass reuse the same binding with its own row layout and data.
     */
    Tab3Adapter1(int layoutResId, List<DataModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.cover, item.getCover()).setText(R.id.title, item.getTitle());
    }
}
