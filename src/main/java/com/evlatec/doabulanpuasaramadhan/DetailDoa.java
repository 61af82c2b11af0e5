/*
 * Shows one prayer's Arabic text, transliteration and meaning, with a banner ad and an
 * interstitial ad. onCreate sets up both ads and loads them with one shared AdRequest. It then
 * reads the tf_nama extra into the static kategori, fetches a list of entries from the database
 * and displays the first one. Back shows the interstitial if it has loaded, and closing that ad
 * requests new ads and finishes the screen. requestAds must run after mInterstitialAd is created,
 * since it loads both ads.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.doabulanpuasaramadhan.model.DatabaseOpenHelper;
import com.evlatec.doabulanpuasaramadhan.model.Doa;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class DetailDoa extends AppCompatActivity {

    TextView txtArab;
    TextView txtLatin;
    TextView txtArtinya, txtSuara;

    /**
     * Index of the entry shown. Nothing here changes it from 0, so setup_DOA always shows the
     * first item of the list.
     */
    private int currentDOA = 0;
    private Doa mDOA;
    private List<Doa> mListDOA;
    private DatabaseOpenHelper mDb;
    /**
     * Public and static, so it holds the name most recently received by any DetailDoa instance and
     * is shared among them.
     */
    public static String kategori = null;

    ActionBar actionBar;
    //iklan banner
    List<String> testDevices = new ArrayList<>();
    AdView adView;
    // end iklan banner

    // iklan inter
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    // end iklan inter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_doa);

        //iklan banner
        actionBar = getSupportActionBar();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Test devices and the teen content rating cap are set only when initialization
                // reports completion, for requests made after that.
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
        //iklan inter

        mInterstitialAd = new InterstitialAd(DetailDoa.this);
        mInterstitialAd.setAdUnitId(getString(R.string.iklan_interstitial));
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override public void onAdClosed()
            {
                // Closing the interstitial requests ads again and then finishes the screen, so
                // leaving by back through the ad ends this screen.
                requestAds ();
                finish();
                super.onAdClosed ();}
        });
        //end iklan inter
        //end iklan banner
        requestAds ();

        // The screen expects to be started with extras holding tf_nama, as the list screen sends
        // them. Without extras, getExtras returns null and this line throws. kategori is set
        // before the list is fetched.
        kategori = getIntent().getExtras().getString("tf_nama");
        mDb = DatabaseOpenHelper.getInstance(this);
        // getDOAbyNama takes no argument. The returned list needs at least one entry, or the get
        // in setup_DOA throws IndexOutOfBoundsException.
        mListDOA = mDb.getDOAbyNama();
        txtArab = findViewById(R.id.txtarabdoa);
        txtLatin = findViewById(R.id.txtlatindoa);
        txtArtinya = findViewById(R.id.txtartinyadoa);

        setup_DOA();
    }

    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest);
    }


    public void setup_DOA()
    {

        mDOA = mListDOA.get(currentDOA);
        actionBar.setTitle(mDOA.getNama_doa());
        txtArab.setText(mDOA.getArab());
        txtLatin.setText(mDOA.getLatin());
        // The meaning is wrapped in two single quotes on each side, e.g. meaning X becomes:
        // Artinya : ''X''.
        txtArtinya.setText("Artinya : ''" + mDOA.getArtinya() + "''");

    }
    @Override
    public void onBackPressed() {
        // The interstitial is shown only if it has already loaded, and closing it finishes the
        // screen; otherwise back behaves as usual.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show(); }
        else {
            super.onBackPressed(); }
    }


}
