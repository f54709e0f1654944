package com.peldario.sdk.core.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Plays Unity's part (not a test: surefire's default includes leave it out). Starts the launcher
 * activity, hands each line of the file -Dcalls to handlerNotifyUnified, and with -Dshot saves the
 * window as a PNG at the end. The app's private files are kept in target/host-files between runs.
 * Run: mvn -q test -Dtest=UnityHostExample -Dcalls=calls.txt [-Dshot=shot.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityHostExample {

    private Activity main;
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The app's private files live on between runs, as on a device.
        File kept = new File("target/host-files");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        copyFiles(kept, files);
        ActivityController<BXMainActivity> controller = Robolectric.buildActivity(BXMainActivity.class).setup();
        main = controller.get();
        settle();
        String calls = System.getProperty("calls");
        if (calls != null) {
            for (String line : Files.readAllLines(Paths.get(calls))) {
                if (!line.trim().isEmpty()) {
                    System.out.println("Unity -> " + line);
                    BXSDKManager.getInstance().handlerNotifyUnified(line);
                    settle();
                }
            }
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            View decor = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        controller.pause().stop().destroy();
        copyFiles(files, kept);
    }

    private static void copyFiles(File from, File to) throws IOException {
        File[] list = from.listFiles();
        if (list != null) {
            to.mkdirs();
            for (File file : list) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Lets background requests and the main looper finish, and starts what the program started. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> next = Robolectric.buildActivity(type, started).setup();
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                System.out.println("Host: " + type.getSimpleName() + (next.get().isFinishing() ? " finished" : " open"));
                next.pause().stop().destroy();
            } catch (ClassNotFoundException e) {
                System.out.println("Host: no activity " + started.getComponent());
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("Host: toast \"" + toast + "\"");
        }
        lastToast = toast;
    }
}
