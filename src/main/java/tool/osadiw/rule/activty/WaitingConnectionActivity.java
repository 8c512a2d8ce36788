/*
 * Receiving side of the transfer. It opens a ServerSocket on the shared port and shows this
 * device's IPv4 address as text and as a QR code for the sender to scan. A background thread
 * receives files into the app's files directory and lists each finished name. The thread serves
 * one sender at a time and sets ThisUtils.receiveStatus to 1 while a connection is open.
 */
package tool.osadiw.rule.activty;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.util.ThisUtils;

/**
 * Leaving the screen stops listening; a transfer already running goes on.
 */
public class WaitingConnectionActivity extends AdActivity {

    /**
     * Null when the port could not be opened; closing it is what ends the listen loop.
     */
    private ServerSocket server;
    private TextView tvFiles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waiting_connection;
    }

    @Override
    protected void init() {
        initTopBar("等待连接");
        tvFiles = findViewById(R.id.tv_files);
        String ip = "";
        try {
            server = new ServerSocket(ThisUtils.PORT);
            // Started before the address lookup, so a later failure there shows the error tip
            // while listening goes on.
            new Thread(this::listen).start();
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A loopback address is kept only while nothing else has been found; any other
                    // IPv4 address replaces it, so the last non-loopback address wins.
                    if (address instanceof Inet4Address && (ip.isEmpty() || !address.isLoopbackAddress())) {
                        ip = address.getHostAddress();
                    }
                }
            }
            ((TextView) findViewById(R.id.tv_ip)).setText(ip);
            BitMatrix matrix = new QRCodeWriter().encode(ip, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[400 * 400];
            for (int i = 0; i < pixels.length; i++) {
                // Row-major order: index i is column i % 400 and row i / 400, so 401 is (1, 1).
                pixels[i] = matrix.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            showErrorTip(tvFiles, "无法等待连接");
        }
    }

    private void listen() {
        byte[] buffer = new byte[8192];
        while (!server.isClosed()) {
            // accept blocks; when onDestroy closes the server, accept throws, the catch ends this
            // round, and the loop then sees the closed socket.
            try (Socket socket = server.accept();
                 DataInputStream in = new DataInputStream(socket.getInputStream())) {
                ThisUtils.receiveStatus = 1;
                while (true) {
                    // Only the last path part of the sent name is used, so files always land
                    // directly in getFilesDir, and a file with the same name is overwritten.
                    File file = new File(getFilesDir(), new File(in.readUTF()).getName());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Reads exactly the announced length in chunks: 10000 bytes is read as
                        // 8192 then 1808, after which left is negative and the loop stops; a
                        // length of 0 gives an empty file.
                        for (long left = in.readLong(); left > 0; left -= buffer.length) {
                            int n = (int) Math.min(buffer.length, left);
                            // A stream that ends early throws here and leaves the partly written
                            // file.
                            in.readFully(buffer, 0, n);
                            out.write(buffer, 0, n);
                        }
                    }
                    // The name is listed on the UI thread only after the file is complete.
                    runOnUiThread(() -> tvFiles.append(file.getName() + "\n"));
                }
            } catch (IOException ignored) {
                // EOFException before a name is the sender's normal end
            } finally {
                ThisUtils.receiveStatus = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
    }
}
