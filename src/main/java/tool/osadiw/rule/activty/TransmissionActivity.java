/*
 * Sends the chosen media files to a receiver over TCP and lists their state. show stores the batch
 * in ThisUtils, starts a background send and opens the screen. The send thread reports every
 * change through update, which posts it to the main thread, records it in ThisUtils.statusModels
 * by list position and asks the current adapter to redraw that row. The static adapter and the
 * ended flag link the thread to whichever screen instance is open.
 */
package tool.osadiw.rule.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.adapter.TransmissionMediaAdapter;
import tool.osadiw.rule.entity.TransmissionStatusModel;
import tool.osadiw.rule.entity.TransmissionStatusModel.Type;
import tool.osadiw.rule.util.ThisUtils;

/**
 * The send runs on its own thread and outlives the screen; statuses change on the main thread only.
 */
public class TransmissionActivity extends AdActivity {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Null while no screen is open; updates then only change statusModels.
     */
    private static TransmissionMediaAdapter adapter;
    /**
     * Set on the main thread once the send thread has finished, whatever the outcome.
     */
    private static boolean ended;

    public static void show(Context context, int type, ArrayList<MediaModel> models, String ip) {
        ThisUtils.sendModels.clear();
        ThisUtils.sendModels.addAll(models);
        ThisUtils.statusModels.clear();
        ThisUtils.sendAddress = ip;
        ended = false;
        // The thread gets its own copy, so later changes to the caller's list or to sendModels do
        // not reach it.
        new Thread(() -> send(new ArrayList<>(models), ip)).start();
        context.startActivity(new Intent(context, TransmissionActivity.class));
    }

    private static void send(ArrayList<MediaModel> models, String ip) {
        int i = 0;
        long done = 0;
        try (Socket socket = new Socket()) {
            // Gives up after 5 seconds if the receiver does not answer.
            socket.connect(new InetSocketAddress(ip, ThisUtils.PORT), 5000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            byte[] buffer = new byte[8192];
            for (; i < models.size(); i++) {
                File file = new File(models.get(i).getPath());
                done = 0;
                update(i, Type.SENDING, 0);
                // For each file the stream carries the name, then the length as 8 bytes, then
                // exactly that many bytes; this is the format WaitingConnectionActivity reads.
                out.writeUTF(file.getName());
                out.writeLong(file.length());
                // Progress is reported at most every 200 ms, and starting at 0 makes the first
                // chunk report.
                long shown = 0;
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (SystemClock.uptimeMillis() - shown > 200) {
                            shown = SystemClock.uptimeMillis();
                            update(i, Type.PROGRESS, done);
                        }
                    }
                }
                update(i, Type.SUCCESS, done);
            }
        } catch (IOException e) {
            // The file that failed and every later one are marked FAIL. The failed file keeps the
            // bytes it reached, and the rest get 0 from the reset in the step. Sending three files
            // and failing on file 1 after 4096 bytes gives FAIL 4096 for file 1 and FAIL 0 for
            // file 2. A refused connect marks all of them with 0.
            for (; i < models.size(); i++, done = 0) {
                update(i, Type.FAIL, done);
            }
        }
        MAIN.post(() -> ended = true);
    }

    private static void update(int position, Type type, long progress) {
        MAIN.post(() -> {
            // The byte count is narrowed to int here.
            ThisUtils.statusModels.put(position, new TransmissionStatusModel(type, (int) progress));
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void init() {
        initTopBar("数据传输");
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransmissionMediaAdapter();
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        // The shared batch is cleared only when the user leaves for good and the send is over; a
        // screen rebuilt after a configuration change, or one left mid-send, keeps it.
        if (isFinishing() && ended) {
            ThisUtils.sendModels.clear();
            ThisUtils.sendAddress = "";
        }
    }
}
