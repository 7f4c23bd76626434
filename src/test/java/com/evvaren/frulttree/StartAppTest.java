/*
 * Boots the app as the manifest declares it, checks that the launcher lands on the home tab with
 * loaded data, then renders the whole window into a PNG. The launch intent comes from the package
 * manager rather than a fixed class, so changing the launcher in the manifest fails the
 * MainActivity assertion. Drawing waits until both the hot list and the banner pager have items,
 * so the picture shows fetched content. Native graphics mode is what lets Bitmap and Canvas
 * produce real pixels here.
 */
package com.evvaren.frulttree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.fragment.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the application from the manifest, then its launcher activity, as Android does; the
 * home tab shows the stand-in's banners and goods. Writes target/screenshots/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void startsOnTheHomeTabWithTheBackendsData() throws Exception {
        // Robolectric builds the application class named in the manifest, so this checks that
        // entry; a non-null App.getInstance shows App's static instance was set during startup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertTrue(App.getInstance() != null);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        MainActivity main = (MainActivity) start(launcher, launch);

        // Takes the fragment the manager holds first as the home fragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView hot = home.getView().findViewById(R.id.lv_hot);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        // The banner is found by type: the first ViewPager in a depth-first walk of the home view.
        ViewPager banner = findFirst(home.getView(), ViewPager.class);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);

        File out = new File("target/screenshots/home.png");
        // The result of mkdirs is ignored, since it also returns false when the directory already
        // exists.
        out.getParentFile().mkdirs();
        View decor = main.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless and ignores the quality value; the assertion fails if encoding or
            // writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("home screen: " + out.getAbsolutePath());
    }

    /**
     * Pre-order, depth-first: the root is tested first, then each child subtree in index order, so
     * the first match in layout order wins; null when the tree holds none.
     */
    private static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
