/*
 * Drives the app's launcher activity under Robolectric with native graphics on a 360×640 dp xhdpi
 * screen, then records whatever ended up in front. The test server has to run before the app reads
 * its setting, so the class hook starts it first. start builds the launch activity, advances the
 * main looper's clock, and builds the activity that one asked for, if any. open turns an intent's
 * component name into a built activity, and collect walks the view tree depth first, so texts come
 * out in layout order, followed by each visible dialog's texts.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestServer;

/**
 * The start command ({@code mvn -B test -Dtest=StartApp}): starts the replacement server, sets rider.server to
 * it, starts the app from its launcher activity, lets 3.5 s pass, follows the screen it opened, and writes what
 * the screen shows to target/start/screen.txt (visible texts, dialogs last) and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Runs once before any test, so the system property is set before Robolectric creates the
     * Application and the launcher activity reads it.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // Moves the paused main looper's clock, so posts delayed up to 3.5 s run now without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // This takes the first intent the app started off the list, so a later call would see the
        // next one; an intent naming no component is ignored.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // Only one hop is followed; an activity started during this one's setup is not built.
            screen = open(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The bitmap takes the decor view's laid-out size; a view with zero width or height would
        // make createBitmap throw.
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder(screen.getClass().getName()).append('\n');
        collect(root, texts);
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        root.draw(canvas);
        // Dismissed dialogs are skipped, and each remaining one is painted over what is already
        // drawn, so later entries sit on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View window = dialog.getWindow().getDecorView();
            texts.append("[dialog]\n");
            collect(window, texts);
            // Dims everything drawn so far with black at alpha 0x80 (about half), so stacked
            // dialogs darken the screen further.
            canvas.drawColor(0x80000000);
            // Only the vertical gravity bits matter: a bottom dialog sits on the lower edge and
            // any other value is centred; horizontally it is always centred.
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            canvas.save();
            // For example, a 720 px wide root and a 600 px wide window give an x offset of (720 −
            // 600) / 2 = 60 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, gravity == Gravity.BOTTOM
                    ? root.getHeight() - window.getHeight() : (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/start");
        // The result is ignored; if the folder cannot be made, the write below throws an
        // IOException.
        out.mkdirs();
        Files.write(new File(out, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream file = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality value has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.print(texts);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException for a class that is not an Activity; a
        // component-less intent would throw here, which is why start checks for one.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the window is attached and
        // laid out before it is read.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) return;
        // Buttons and edit fields are TextViews too, so their labels and typed text are listed as
        // well; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
