/*
 * Shows a list of prayer names read from the database and opens a detail screen for the one
 * tapped. onCreate sets up the banner ad first. It then gets the database helper, fetches a cursor
 * over all entries and binds that cursor's nama_doa column to each row through a
 * SimpleCursorAdapter. The cursor belongs to that adapter until onDestroy closes it, so loadData
 * has to run before the screen can be destroyed. A tap sends the row's visible name to DetailDoa
 * under the key tf_nama.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.doabulanpuasaramadhan.model.DatabaseOpenHelper;
import com.evlatec.doabulanpuasaramadhan.model.Doa;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class DaftarDoa extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ArrayAdapter<Doa> adapter;
    private List<Doa> mListKategori;
    private DatabaseOpenHelper mDb;
    private ListView lv;

    //iklan banner
    List<String> testDevices = new ArrayList<>();
    AdView adView;
    AdRequest adRequest;
    // end iklan banner

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.daftar_doa);
        //iklan banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The test device ids, one fixed and one from resources, are added only once the
                // SDK reports that initialization is done. The configuration with the teen content
                // rating cap applies to requests made after it is set.
                testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                testDevices.add(getString(R.string.device_id));

                RequestConfiguration requestConfiguration
                        = MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                        .setTestDeviceIds(testDevices)
                        .build();

                MobileAds.setRequestConfiguration(requestConfiguration);
            }
        });

        adView = findViewById(R.id.ads_doa);
        // The banner becomes visible when an ad has loaded and is hidden again when the user comes
        // back from an opened ad.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adView.setVisibility(View.GONE);
            }
        });
        //end iklan banner
        requestAds();
        mDb = DatabaseOpenHelper.getInstance(this);

        lv = findViewById(R.id.list_daftarDoa);
        lv.setOnItemClickListener(this);

        loadData();
    }

    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadData(){
        Cursor cursorDoa = mDb.getAllDoa();

        // Only nama_doa is mapped, to tvNamaDoa in each row. SimpleCursorAdapter also needs an _id
        // column in the cursor, or it throws.
        String[] from = new String[] { "nama_doa" };
        int[] to = new int[] { R.id.tvNamaDoa };

        // A flags-less SimpleCursorAdapter does not requery the cursor, so the list shows the rows
        // as they were when it was loaded.
        SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(this, R.layout.item_daftar_doa, cursorDoa,from,to);
        lv.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's cursor stays open while the screen shows, and is closed with it.
        ((SimpleCursorAdapter) lv.getAdapter()).getCursor().close();
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The name is read from the tapped row's text view, not from the cursor, so DetailDoa
        // receives exactly the text shown. Position and id are not used.
        String name = ((TextView)view.findViewById(R.id.tvNamaDoa)).getText().toString();

        Intent intent = new Intent(getApplicationContext(), DetailDoa.class);
        Bundle bundle = new Bundle();

        bundle.putString("tf_nama", name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
