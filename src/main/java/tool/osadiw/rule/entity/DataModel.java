/*
 * Article data for the tips lists: an immutable title, cover resource id and text, plus two fixed
 * lists for the two adapters.
 */
package tool.osadiw.rule.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import tool.osadiw.rule.R;

/**
 * An article of the tips tab: title, cover and text.
 */
public class DataModel implements Serializable {

    private final String title;
    /**
     * A resource id passed to setImageResource; the lists here use colour resources.
     */
    private final int cover;
    private final String content;

    public DataModel(String title, int cover, String content) {
        this.title = title;
        this.cover = cover;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public int getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    /**
     * Every call builds new objects, and Arrays.asList gives a fixed-size list: set works, but add
     * and remove throw.
     */
    public static List<DataModel> getList1() {
        return Arrays.asList(
                new DataModel("怎样开始互传", R.color.primary,
                        "两部手机连上同一个Wi-Fi或热点。接收方点\"接收\"，屏幕上会出现二维码；发送方点\"发送\"，选好文件后扫描这个二维码，文件就开始传输。"),
                new DataModel("传输需要流量吗", R.color.green,
                        "不需要。文件在同一网络里的两部手机之间直接传输，不经过服务器，也不消耗手机流量。"),
                new DataModel("接收的文件在哪里", R.color.orange,
                        "收到的文件保存在本应用的文件目录里，接收页面会逐个列出收到的文件名和大小。"));
    }

    /**
     * The second, shorter list, used by Tab3Adapter2.
     */
    public static List<DataModel> getList2() {
        return Arrays.asList(
                new DataModel("传输中断怎么办", R.color.purple,
                        "传输时请让两部手机留在同一网络内，并保持接收页面打开。显示\"发送失败\"的文件可以重新选择后再发送一次。"),
                new DataModel("一次能发多少文件", R.color.grey,
                        "每次最多可以选择50个图片、视频或音频文件，发送页面会显示每个文件的进度。"));
    }
}
