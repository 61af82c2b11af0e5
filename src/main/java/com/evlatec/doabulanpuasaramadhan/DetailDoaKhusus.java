/*
 * Shows one special prayer's Arabic text, transliteration and meaning under a title taken from the
 * entry, with a banner ad. onCreate prepares and requests the banner. It then stores the tf_nama
 * extra in the static kategori, loads a list from the database and displays its first entry in the
 * three text views. Back keeps its default behaviour here because no interstitial is used.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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

public class DetailDoaKhusus extends AppCompatActivity {

    TextView txtArab;
    TextView txtLatin;
    TextView txtArtinya, txtSuara;

    private int currentDOA = 0;
    private DoaKhusus mDOA;
    private List<DoaKhusus> mListDOA;
    private DatabaseOpenHelper mDb;
    /**
     * Static, so every DetailDoaKhusus instance shares the name last stored here.
     */
    public static String kategori = null;

    ActionBar actionBar;
    //iklan banner
    List<String> testDevices = new ArrayList<>();
    AdView adView;
    AdRequest adRequest;
    // end iklan banner

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_doa_khusus);

        //iklan banner
        actionBar = getSupportActionBar();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Applied only after initialization completes: two test device ids and a teen
                // content rating cap.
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

        adView = findViewById(R.id.bannerAds);
        // The banner shows once an ad loads and hides when the user comes back from the opened ad.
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
        requestAds ();

        // The intent must carry extras, as DaftarDoaKhusus supplies them, or getExtras returns
        // null and this throws. The name is stored before the query below runs.
        kategori = getIntent().getExtras().getString("tf_nama");
        mDb = DatabaseOpenHelper.getInstance(this);
        // The query is called without arguments, and the list it returns must hold at least one
        // entry for setup_DOA to succeed.
        mListDOA = mDb.getDoaKhususByNamaDoa();
        txtArab = findViewById(R.id.txtarabdoaKhusus);
        txtLatin = findViewById(R.id.txtlatindoaKhusus);
        txtArtinya = findViewById(R.id.txtartinyadoaKhusus);

        setup_DOA();
    }

    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void setup_DOA()
    {

        // currentDOA stays 0, so the first entry of the list is always the one shown.
        mDOA = mListDOA.get(currentDOA);
        actionBar.setTitle(mDOA.getNama_doa());
        txtArab.setText(mDOA.getArab());
        txtLatin.setText(mDOA.getLatin());
        // A meaning X is shown as: Artinya : ''X''.
        txtArtinya.setText("Artinya : ''" + mDOA.getArtinya() + "''");

    }


}
