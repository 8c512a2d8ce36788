package tool.osadiw.rule.util;

import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;

import tool.osadiw.rule.entity.TransmissionStatusModel;

public class ThisUtils {

    public static final int PORT = 18090;

    public static final ArrayList<MediaModel> sendModels = new ArrayList<>();
    public static final HashMap<Integer, TransmissionStatusModel> statusModels = new HashMap<>();
    public static String sendAddress = "";
    public static int receiveStatus = 0;
}
