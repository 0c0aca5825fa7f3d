/*
 * Drives the app's launch in one Robolectric test. The welcome screen is opened and captured, and
 * the test waits until it starts another activity. It then follows to the home screen, waits until
 * the home list has more than one row, and captures it. Native graphics mode makes draw() produce
 * real pixels.
 */
package com.torneza.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.home.activity.WelcomeActivity;
import com.torneza.shop.base.BaseContent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -B -Pstart test): the stand-in server, the splash as Android launches it, its two seconds,
 * the home screen it opens, the goods list; each screen's visible texts printed and a PNG saved in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("shop server at " + BaseContent.baseUrlHtml);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        show("welcome", welcome);
        // peekNextStartedActivity leaves the intent queued, so this only waits for welcome's
        // delayed start and does not consume it.
        until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        HomeActivity home = follow(welcome, HomeActivity.class);
        until(() -> home.findViewById(R.id.frag_home_list) != null
                && ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.frag_home_list)).getAdapter().getItemCount() > 1);
        settle();
        show("home", home);
    }

    private void show(String name, Activity screen) throws Exception {
        // Runs posted main-looper work first, so the texts and the picture reflect the finished
        // layout.
        shadowOf(getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + screen.getClass().getSimpleName() + ")\n" + texts(root));
        // Sized from the decor view: at xhdpi (density 2) a 360 dp width is 720 pixels, and
        // createBitmap throws if either side is 0.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
