package tool.osadiw.rule.activty;

import android.content.Context;

import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

public class TransmissionActivity extends AdActivity {

    public static void show(Context context, int type, ArrayList<MediaModel> models, String ip) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
    }
}
