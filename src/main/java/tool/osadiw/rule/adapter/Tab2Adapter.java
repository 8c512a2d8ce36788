/*
 * Grid of the six tool names; convert only writes each name into the item's text view, in the
 * fixed list order.
 */
package tool.osadiw.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import tool.osadiw.rule.R;

public class Tab2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2, Arrays.asList("水平仪", "尺子", "量角器", "屏幕检测", "手电筒", "单位换算"));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name, item);
    }
}
