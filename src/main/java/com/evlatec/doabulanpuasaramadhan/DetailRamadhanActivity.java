/*
 * Shows the prayer times, weekday and date for one day from a RamadhanModel, plus a location
 * string, both passed in through the intent. The annotated views are filled by ButterKnife.bind
 * after the layout is set, and the toolbar becomes the action bar with an up arrow. Like
 * DetailDoa, it loads a banner and an interstitial together, and back shows the interstitial when
 * it is ready. Closing the interstitial finishes the screen.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlatec.doabulanpuasaramadhan.model.RamadhanModel;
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

public class DetailRamadhanActivity extends AppCompatActivity {
    /**
     * Each annotated field is assigned by ButterKnife.bind in onCreate from the view with the
     * given id. The fields are null before that call.
     */
    @BindView(R.id.tbDetail)
    Toolbar tbDetail;
    @BindView(R.id.tv_pray_time_fajr)
    TextView tv_pray_time_fajr;
    @BindView(R.id.tv_pray_time_imsak)
    TextView tv_pray_time_imsak;
    @BindView(R.id.tv_pray_time_dhuhr)
    TextView tv_pray_time_dhuhr;
    @BindView(R.id.tv_pray_time_asr)
    TextView tv_pray_time_asr;
    @BindView(R.id.tv_pray_time_maghrib)
    TextView tv_pray_time_maghrib;
    @BindView(R.id.tv_pray_time_isha)
    TextView tv_pray_time_isha;
    @BindView(R.id.tv_schedule_day)
    TextView tv_schedule_day;
    @BindView(R.id.tv_schedule_date)
    TextView tv_schedule_date;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    AdView adView;
    AdRequest adRequest;
    RamadhanModel ramadhanModel;
    String location;

    //iklan banner
    List<String> testDevices = new ArrayList<>();
    // end iklan banner

    // iklan inter
    InterstitialAd mInterstitialAd;

    // end iklan inter


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ramadhan);
        // bind must follow setContentView, because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // The toolbar is installed as the action bar first, so getSupportActionBar on the next
        // line returns it rather than null.
        setSupportActionBar(tbDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //iklan banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // These test ids and the teen rating cap take effect only once initialization has
                // completed, for requests sent after that.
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

        // This banner gets no listener, unlike the other screens, so its visibility stays as the
        // layout declares it.
        adView = findViewById(R.id.bannerAds);
        //iklan inter

        mInterstitialAd = new InterstitialAd(DetailRamadhanActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.iklan_interstitial));
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override public void onAdClosed()
            {
                // Closing the interstitial requests ads again and then finishes the screen.
                requestAds ();
                finish();
                super.onAdClosed ();}
        });
        //end iklan inter
        //end iklan banner
        requestAds ();

        // getSerializableExtra returns null when dataDetail is absent, and then every view keeps
        // its layout text. A value of another class makes the cast throw ClassCastException.
        ramadhanModel = (RamadhanModel) getIntent().getSerializableExtra("dataDetail");
        location = getIntent().getStringExtra("location");
        if (ramadhanModel!=null){
            tv_pray_time_fajr.setText(ramadhanModel.txtFajr);
            tv_pray_time_imsak.setText(ramadhanModel.txtImsak);
            tv_pray_time_dhuhr.setText(ramadhanModel.txtDhuhr);
            tv_pray_time_asr.setText(ramadhanModel.txtAsr);
            tv_pray_time_maghrib.setText(ramadhanModel.txtMaghrib);
            tv_pray_time_isha.setText(ramadhanModel.txtIsha);
            tv_schedule_day.setText(ramadhanModel.txtWeekDay);
            tv_schedule_date.setText(ramadhanModel.txtDate);
            // The location is shown only when the model is present.
            txtLocation.setText(location);

        }

    }

    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back shows the interstitial only if it has loaded, and its close listener then finishes
        // the screen. Otherwise back behaves as usual.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show(); }
        else {
            super.onBackPressed(); }
    } }
