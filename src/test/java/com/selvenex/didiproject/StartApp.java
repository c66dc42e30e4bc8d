package com.selvenex.didiproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.Request;
import com.selvenex.didiproject.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start, not a test (kept out of the default run): the host's part of launching the app.
 * It starts the manifest's launcher, SplashActivity, with the real Application, lets its 3 s pass
 * so that ARouter opens the main screen, and saves what each screen shows, at a phone's size and
 * once its images have loaded, under target/screens/.
 * The app talks to the stand-ins of the backend and the camera cloud (stubs/server), started in
 * this JVM by AppTestSupport.
 * Run it with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStartedActivity();
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        waitFor(() -> false);
        save(main, "2-" + main.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Whether no image that Glide loads into the tree is still on its way. */
    private static boolean imagesLoaded(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return !(request instanceof Request) || !((Request) request).isRunning();
    }

    /** Saves the screen, at the window's own size, once its images have loaded. */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> imagesLoaded(root));
        int width = root.getWidth();
        int height = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }
}
