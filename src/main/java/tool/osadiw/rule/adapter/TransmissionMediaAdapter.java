/*
 * Binds each MediaModel in ThisUtils.sendModels to a transfer row with a thumbnail, a progress
 * bar, status text, the transferred amount, the total size and, for some items, a duration. The
 * row's status comes from ThisUtils.statusModels, looked up by the item's position in the adapter,
 * and decides the status text and how far the bar is filled.
 */
package tool.osadiw.rule.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;

import tool.osadiw.rule.R;
import tool.osadiw.rule.entity.TransmissionStatusModel;
import tool.osadiw.rule.util.ThisUtils;

public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public TransmissionMediaAdapter() {
        super(R.layout.item_transmission_media, ThisUtils.sendModels);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 image = holder.getView(R.id.qiv2_item);
        Glide.with(getContext()).load(item.getPath()).into(image);
        ProgressBar pb = holder.getView(R.id.pb_item);
        // The bar's max is the item's size value cast to int; status progress is set against it
        // and also shown through FileUtils.convertFileSize.
        pb.setMax((int) item.getSizeV());
        TextView tv1 = holder.getView(R.id.tv_item1);
        TextView tv2 = holder.getView(R.id.tv_item2);
        TransmissionStatusModel model = ThisUtils.statusModels.get(getItemPosition(item));
        // With no status entry yet the row shows the transmission1 text, an empty bar and the _0kb
        // string.
        if (model != null) {
            switch (model.getType()) {
                // SENDING and PROGRESS share one branch that shows partial progress.
                case SENDING:
                case PROGRESS:
                    tv1.setText(R.string.transmission2);
                    pb.setProgress(model.getProgress());
                    tv2.setText(FileUtils.convertFileSize(model.getProgress()));
                    break;
                // On success the bar is filled to its max, and the item's own size string replaces
                // the progress amount.
                case SUCCESS:
                    tv1.setText(R.string.transmission3);
                    pb.setProgress(pb.getMax());
                    tv2.setText(item.getSize());
                    break;
                // Any other status type shows transmission4 with the last recorded progress.
                default:
                    tv1.setText(R.string.transmission4);
                    pb.setProgress(model.getProgress());
                    tv2.setText(FileUtils.convertFileSize(model.getProgress()));
                    break;
            }
        } else {
            tv1.setText(R.string.transmission1);
            pb.setProgress(0);
            tv2.setText(R.string._0kb);
        }
        TextView tv3 = holder.getView(R.id.tv_item3);
        tv3.setText(item.getSize());
        TextView tv4 = holder.getView(R.id.tv_item4);
        // Only items with flag 2 show a duration; the others use GONE so the label takes no space
        // in the row.
        if (item.getFlag() == 2) {
            tv4.setVisibility(View.VISIBLE);
            tv4.setText(item.getDuration());
        } else {
            tv4.setVisibility(View.GONE);
        }
    }
}
