package tool.osadiw.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tool.osadiw.rule.R;
import tool.osadiw.rule.entity.DataModel;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_transmission_media);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
    }
}
