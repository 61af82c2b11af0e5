/*
 * Starts the app's launcher activity the way the system would. For each of the four menu cards it
 * checks the name and the picture, and that tapping the card starts the expected screen.
 */
package com.evlatec.doabulanpuasaramadhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity of the manifest, as Android does, and taps each card. */
    @Test
    public void launcherMenuOpensEachScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the manifest, so the test follows whatever activity the
        // manifest names and needs it to show rvMenu.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView create and bind card
        // views, which findViewByPosition needs; it returns null for positions not laid out.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);

        String[] names = {"Doa Harian", "Doa Khusus", "Jadwal Sholat", "Jadwal Ramadhan"};
        // Same order as MainActivity.menuScreens; card i must start screens[i].
        Class<?>[] screens = {DaftarDoa.class, DaftarDoaKhusus.class, PrayerTimeActivity.class, RamadhanTimeActivity.class};
        assertEquals(names.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View card = menu.getLayoutManager().findViewByPosition(i);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.tvNamaMenu)).getText().toString());
            assertNotNull(((ImageView) card.findViewById(R.id.imgFotoMenu)).getDrawable());
            card.performClick();
            // getNextStartedActivity removes the intent it returns, so each loop round sees only
            // the intent from its own tap.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
