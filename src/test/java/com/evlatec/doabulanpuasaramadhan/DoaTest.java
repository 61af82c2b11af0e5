/*
 * Robolectric tests for the two prayer lists. Each test checks the names shown in order and taps
 * one row. It checks that the detail screen is started with the row's name in the tf_nama extra
 * and that the list's cursor is closed when the list is destroyed. It then starts that detail
 * screen and checks its title and three texts.
 */
package com.evlatec.doabulanpuasaramadhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoaTest {

    @Test
    public void dailyPrayerListOpensItsDetail() {
        // Position 1 is the second name, Doa Berbuka Puasa, so that is the title the detail must
        // show.
        AppCompatActivity detail = openFromList(DaftarDoa.class, R.id.list_daftarDoa, R.id.tvNamaDoa, DetailDoa.class,
                Arrays.asList("Doa Niat Puasa Ramadhan", "Doa Berbuka Puasa", "Doa Malam Lailatul Qadar"), 1);
        assertShows(detail, "Doa Berbuka Puasa", R.id.txtarabdoa, R.id.txtlatindoa, R.id.txtartinyadoa,
                "ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوقُ وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللّٰهُ",
                "Dzahabazh zhama'u wabtallatil 'urūqu wa tsabatal ajru insyā Allāh",
                "Artinya : ''Telah hilang dahaga, telah basah urat-urat, dan telah tetap pahala, insya Allah''");

        // No interstitial is ever loaded, so Back just closes the screen
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void specialPrayerListOpensItsDetail() {
        // Position 2 picks the third name.
        AppCompatActivity detail = openFromList(DaftarDoaKhusus.class, R.id.list_doakhusus, R.id.tvNamaDoaKhusus,
                DetailDoaKhusus.class,
                Arrays.asList("Doa Melihat Hilal", "Doa Niat Zakat Fitrah", "Doa untuk yang Memberi Makanan Berbuka"), 2);
        assertShows(detail, "Doa untuk yang Memberi Makanan Berbuka", R.id.txtarabdoaKhusus, R.id.txtlatindoaKhusus,
                R.id.txtartinyadoaKhusus,
                "اَللّٰهُمَّ أَطْعِمْ مَنْ أَطْعَمَنِي وَاسْقِ مَنْ سَقَانِي",
                "Allāhumma ath'im man ath'amanī wasqi man saqānī",
                "Artinya : ''Ya Allah, berilah makan orang yang memberiku makan dan berilah minum orang yang memberiku minum''");
    }

    /** Checks the list's names, taps the row at position and starts the detail screen it asks for. */
    private AppCompatActivity openFromList(Class<? extends AppCompatActivity> listScreen, int listId, int nameId,
                                           Class<? extends AppCompatActivity> detailScreen, List<String> names, int position) {
        // setup drives the list screen to resumed, so its adapter and cursor exist.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(listScreen).setup();
        AppCompatActivity list = controller.get();
        ListView listView = list.findViewById(listId);
        // populateItems makes the ListView create its row views without a real layout pass, so
        // getChildCount counts the rows.
        shadowOf(listView).populateItems();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            shown.add(((TextView) listView.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        // Comparing whole lists checks both the row count and the order.
        assertEquals(names, shown);

        shadowOf(listView).performItemClick(position);
        // Robolectric records the started intent instead of launching the detail; it is reused
        // below to build that screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(detailScreen.getName(), intent.getComponent().getClassName());
        assertEquals(names.get(position), intent.getStringExtra("tf_nama"));

        // The cursor is taken before destroy, so the check shows that destroying the list screen
        // closes it.
        Cursor cursor = ((CursorAdapter) listView.getAdapter()).getCursor();
        controller.destroy();
        assertTrue(cursor.isClosed());
        // Building from the captured intent gives the detail exactly the extras the list sent.
        return Robolectric.buildActivity(detailScreen, intent).setup().get();
    }

    private void assertShows(AppCompatActivity detail, String title, int arabId, int latinId, int artinyaId,
                             String arab, String latin, String artinya) {
        // The detail's action bar title must be the tapped prayer's name.
        assertEquals(title, detail.getSupportActionBar().getTitle());
        assertEquals(arab, ((TextView) detail.findViewById(arabId)).getText().toString());
        assertEquals(latin, ((TextView) detail.findViewById(latinId)).getText().toString());
        assertEquals(artinya, ((TextView) detail.findViewById(artinyaId)).getText().toString());
    }
}
