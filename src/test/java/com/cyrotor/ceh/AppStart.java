package com.cyrotor.ceh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.backend.BackendServer;

/**
 * The start (not a test of its own): the backend stand-in on its default port 18080, which is the
 * app's default domain (R.string.api_domain); Robolectric creates MyApplication from the manifest
 * and the launcher LoginActvt is launched as Android would. What the screen shows is written to
 * target/screen.png and target/screen.txt (the view tree).
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server;
        try {
            server = BackendServer.start(BackendServer.DEFAULT_PORT, new File(BackendServer.DEFAULT_DATA_DIR));
        } catch (BindException e) {
            // 18080 is taken: a free port, and the app's requests are pointed at it
            server = BackendServer.start(0, new File(BackendServer.DEFAULT_DATA_DIR));
            RetrofitUrlManager.getInstance().setGlobalDomain(server.getDomain());
        }
        try {
            Activity screen = AppDriver.launch();
            // let the version check at start come back
            long end = System.currentTimeMillis() + 1500;
            AppDriver.await("the start", () -> System.currentTimeMillis() > end);
            File dir = outDir();
            dir.mkdirs();
            View decor = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder tree = new StringBuilder(screen.getClass().getName()).append(" (backend ")
                    .append(server.getDomain()).append(")\n");
            dump(decor, "", tree);
            Files.write(new File(dir, "screen.txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println("screen: " + new File(dir, "screen.png") + ", " + new File(dir, "screen.txt"));
        } finally {
            AppDriver.close();
            server.stop();
        }
    }

    /** The build's target/: two levels above the resources apk that Robolectric loads. */
    private static File outDir() throws Exception {
        Properties p = new Properties();
        try (InputStream in = AppStart.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            p.load(in);
        }
        return new File(p.getProperty("android_resource_apk")).getParentFile().getParentFile();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE").append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
