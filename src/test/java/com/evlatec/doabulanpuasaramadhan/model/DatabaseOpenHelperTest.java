/*
 * Tests the shared DatabaseOpenHelper instance against the database bundled with the app. It
 * covers the list queries, lookups whose search name comes from static kategori fields, restoring
 * asset rows with forceDatabaseReload, and reading again after close. The column helper drains and
 * closes each cursor it is given.
 */
package com.evlatec.doabulanpuasaramadhan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evlatec.doabulanpuasaramadhan.DetailDoa;
import com.evlatec.doabulanpuasaramadhan.DetailDoaKhusus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsAndLookupsReadTheBundledDatabase() {
        DatabaseOpenHelper db = DatabaseOpenHelper.getInstance(context);
        assertEquals(Arrays.asList("Doa Niat Puasa Ramadhan", "Doa Berbuka Puasa", "Doa Malam Lailatul Qadar"),
                column(db.getAllDoa(), "nama_doa"));
        assertEquals(Arrays.asList("Doa Melihat Hilal", "Doa Niat Zakat Fitrah", "Doa untuk yang Memberi Makanan Berbuka"),
                column(db.getAllDoaKhusus(), "nama_doa"));
        List<String> qunut = column(db.getDoaQunut(), "artinya");
        assertEquals(2, qunut.size());
        assertTrue(qunut.get(1).startsWith("Berkahilah apa yang telah Engkau berikan"));

        // getDOAbyNama takes no argument and reads DetailDoa.kategori, so this field must be set
        // before the call.
        DetailDoa.kategori = "Doa Malam Lailatul Qadar";
        List<Doa> doa = db.getDOAbyNama();
        assertEquals(1, doa.size());
        assertEquals("Allāhumma innaka 'afuwwun tuhibbul 'afwa fa'fu 'annī", doa.get(0).getLatin());

        DetailDoaKhusus.kategori = "Doa Melihat Hilal";
        assertEquals(1, db.getDoaKhususByNamaDoa().size());
        DetailDoaKhusus.kategori = "Doa Malam Lailatul Qadar";
        // A name that appears only in the getAllDoa list gives no rows from the khusus lookup, so
        // the two lookups search separate data.
        assertTrue(db.getDoaKhususByNamaDoa().isEmpty());
    }

    @Test
    public void forceDatabaseReloadBringsBackTheAssetRows() {
        DatabaseOpenHelper db = DatabaseOpenHelper.getInstance(context);
        ContentValues changed = new ContentValues();
        changed.put("nama_doa", "changed");
        // The row with _id 2 is the second row that getAllDoa returns, which is why index 1 is
        // checked below.
        db.getWritableDatabase().update("tb_doa", changed, "_id = ?", new String[]{"2"});
        assertEquals("changed", column(db.getAllDoa(), "nama_doa").get(1));

        DatabaseOpenHelper.forceDatabaseReload(context);

        // The same helper object reads the restored row, so the reload takes effect without
        // calling getInstance again.
        assertEquals("Doa Berbuka Puasa", column(db.getAllDoa(), "nama_doa").get(1));
    }

    @Test
    public void closingTheSharedHelperLetsTheNextScreenReadAgain() {
        DatabaseOpenHelper.getInstance(context).close();
        DatabaseOpenHelper db = DatabaseOpenHelper.getInstance(context);
        assertEquals(3, column(db.getAllDoa(), "nama_doa").size());
        db.close();
    }

    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        // A new cursor sits before its first row, so moveToNext visits every row;
        // getColumnIndexOrThrow fails at once on a missing column name.
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        // The cursor is closed here, so callers can pass a fresh query result inline.
        cursor.close();
        return values;
    }
}
