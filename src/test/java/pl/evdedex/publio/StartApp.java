package pl.evdedex.publio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;

/**
 * The start command (see README): runs the app from its launcher activity under Robolectric, its
 * host here, against the stand-in shop server (stubs/server), follows each screen it opens by itself, and shows what each one holds: its texts, and
 * a PNG screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        ShopStandIn.start();
        Activity activity = AppDriver.start(AppDriver.launcherIntent());
        for (int screen = 1; activity != null; screen++) {
            AppDriver.waitUntil(() -> false, 500);
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName() + " (" + png + ")");
            for (String text : AppDriver.texts(activity)) {
                System.out.println("   " + text);
            }
            Activity current = activity;
            Intent[] next = new Intent[1];
            AppDriver.waitUntil(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null, 5000);
            activity = next[0] == null ? null : AppDriver.start(next[0]);
        }
    }
}
