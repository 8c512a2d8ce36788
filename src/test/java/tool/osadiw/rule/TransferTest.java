package tool.osadiw.rule;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quexin.pickmedialib.PickerMediaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tool.osadiw.rule.activty.MainActivity;
import tool.osadiw.rule.activty.ScanActivity;
import tool.osadiw.rule.activty.SendMiddleActivity;
import tool.osadiw.rule.activty.TransmissionActivity;
import tool.osadiw.rule.activty.WaitingConnectionActivity;
import tool.osadiw.rule.util.ThisUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private void home(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void leave(ActivityController<?> screen) {
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean rowsEnd(RecyclerView rows, int label) {
        String text = rows.getContext().getString(label);
        return AppStartTest.texts(rows).stream().filter(text::equals).count() == 2;
    }

    /**
     * Home "send", pick both pictures, scan a frame holding 127.0.0.1; returns the transfer screen.
     */
    private ActivityController<TransmissionActivity> send() throws Exception {
        home(R.id.send);
        SendMiddleActivity middle = open(main, SendMiddleActivity.class).get();
        middle.findViewById(R.id.ib_send_pic).performClick();
        Intent pick = shadowOf(middle).getNextStartedActivity();
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < 2; i++) {
            list.performItemClick(null, i, i);
        }
        root.getChildAt(0).performClick();
        shadowOf(middle).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent scanIntent = shadowOf(middle).getNextStartedActivity();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.surface)).getFakeSurfaceHolder();
        holder.getCallbacks().iterator().next().surfaceCreated(holder);
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode("127.0.0.1", BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < size.width * size.height; i++) {
            frame[i] = qr.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(middle).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        return open(middle, TransmissionActivity.class);
    }

    @Test
    public void sendsPickedFilesToReceiver() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowAppOpsManager appOps = shadowOf(main.getSystemService(AppOpsManager.class));
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_IGNORED);
        home(R.id.send);
        SendMiddleActivity middle = open(main, SendMiddleActivity.class).get();
        middle.findViewById(R.id.ib_send_pic).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(middle).getNextStartedActivity().getAction());
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[][] data = {new byte[3000], new byte[300000]};
        for (int i = 0; i < 2; i++) {
            new Random(i).nextBytes(data[i]);
            Files.write(new File(pictures, i + ".jpg").toPath(), data[i]);
        }

        ActivityController<TransmissionActivity> transfer = send();
        RecyclerView rows = transfer.get().findViewById(R.id.recycler);
        waitFor(() -> rowsEnd(rows, R.string.transmission4));
        home(R.id.receive);
        assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        home(R.id.send);
        open(main, TransmissionActivity.class);
        leave(transfer);
        assertTrue(ThisUtils.sendModels.isEmpty());

        home(R.id.receive);
        ActivityController<WaitingConnectionActivity> waiting = open(main, WaitingConnectionActivity.class);
        transfer = send();
        RecyclerView sent = transfer.get().findViewById(R.id.recycler);
        waitFor(() -> rowsEnd(sent, R.string.transmission3));
        for (int i = 0; i < 2; i++) {
            ProgressBar bar = sent.getChildAt(i).findViewById(R.id.pb_item);
            assertEquals(bar.getMax(), bar.getProgress());
            assertArrayEquals(data[i], Files.readAllBytes(new File(main.getFilesDir(), i + ".jpg").toPath()));
        }
        assertTrue(AppStartTest.texts(waiting.get().findViewById(R.id.tv_files)).get(0).matches("[01].jpg\n[01].jpg\n"));
        leave(transfer);
        leave(waiting);
    }

    @Test
    public void receiverShowsAddressAndRefusesSendWhileReceiving() throws Exception {
        home(R.id.receive);
        ActivityController<WaitingConnectionActivity> waiting = open(main, WaitingConnectionActivity.class);
        String ip = ((TextView) waiting.get().findViewById(R.id.tv_ip)).getText().toString();
        Bitmap qr = ((BitmapDrawable) ((ImageView) waiting.get().findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(ip, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        try (Socket socket = new Socket("127.0.0.1", ThisUtils.PORT)) {
            waitFor(() -> ThisUtils.receiveStatus == 1);
            home(R.id.send);
            assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        waitFor(() -> ThisUtils.receiveStatus == 0);
        leave(waiting);
    }
}
