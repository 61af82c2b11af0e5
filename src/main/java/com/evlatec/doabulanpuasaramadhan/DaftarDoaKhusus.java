/*
 * Lists the names of special prayers from the database and opens DetailDoaKhusus for the row the
 * user taps. onCreate prepares the banner ad and requests it. It then loads a cursor of all
 * special entries and binds each row's nama_doa value to tvNamaDoaKhusus. The adapter keeps the
 * cursor open for as long as the screen lives, and onDestroy closes it, which relies on loadData
 * having set a SimpleCursorAdapter on the list. The tapped name is passed on as the tf_nama extra.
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
import com.evlatec.doabulanpuasaramadhan.model.DoaKhusus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class DaftarDoaKhusus extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ArrayAdapter<DoaKhusus> adapter;
    private List<DoaKhusus> mListDoaKhusus;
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

        setContentView(R.layout.daftar_doa_khusus);
        //iklan banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This runs only after SDK initialization completes. A fixed id and the resource
                // device_id become test devices, and the content rating is capped at teen for
                // later requests.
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

        adView = findViewById(R.id.ads_doa_khusus);
        // The banner is shown once an ad is loaded and hidden after the user returns from an ad
        // that was opened.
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

        // The click listener is set before loadData fills the list, so every row is clickable as
        // soon as it appears.
        lv = findViewById(R.id.list_doakhusus);
        lv.setOnItemClickListener(this);
        loadData();
    }

    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadData() {
        Cursor cursorDoaKhusus = mDb.getAllDoaKhusus();

        // The cursor from getAllDoaKhusus must include nama_doa and an _id column, because
        // SimpleCursorAdapter refuses a cursor without _id.
        String[] from = new String[]{"nama_doa"};
        int[] to = new int[]{R.id.tvNamaDoaKhusus};

        SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(this, R.layout.item_daftar_doa_khusus, cursorDoaKhusus, from, to);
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
        // The detail screen is told the name as displayed in the row, and that name is what it
        // receives in tf_nama. The position and id arguments play no part.
        String name = ((TextView)view.findViewById(R.id.tvNamaDoaKhusus)).getText().toString();

        Intent intent = new Intent(getApplicationContext(), DetailDoaKhusus.class);
        Bundle bundle = new Bundle();

        bundle.putString("tf_nama", name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the activity finishes and then the default key handling still runs,
        // whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
