/*
 * Shows the day's prayer times for the device's current area and loads a banner ad. On create it
 * checks whether a GPS or network location provider is on; if neither is, a blocking dialog sends
 * the user to settings or closes the screen. Otherwise it gets location permission, reads the
 * fused last known location, reverse-geocodes it to a locality and admin area, and sends the admin
 * area to a timings-by-city web request whose JSON fills the time and date views. One progress
 * dialog is shared by the location and network steps, and each step shows it with its own message
 * and dismisses it on each of its exit paths.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PrayerTimeActivity extends AppCompatActivity {
    private static final String TAG = "PrayerActivity";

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

    @BindView(R.id.txtLocation)
    TextView txtLocation;


    /**
     * Set by getCity from the first geocoder result; cityName and stateName form the txtLocation
     * label, and stateName is also the name sent for timings.
     */
    String address = "";
    String cityName = "";
    String stateName = "";

    /**
     * Shared by getLastLocation and getObjectData; each sets its own message before showing it, so
     * the network step reuses the same dialog after the location step dismissed it.
     */
    ProgressDialog progressDialog;

    /**
     * Read once in onCreate; if both are false the location lookup is never started.
     */
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;

    AdView adView;
    AdRequest adRequest;

    /**
     * Coordinates of the last fused fix, passed straight to getCity.
     */
    private double currentLat;
    private double currentLng;

    // Request code for location permission request.
    public static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 101;

    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLastLocation;

    /**
     * Test device ids handed to the ads request configuration once initialization completes.
     */
    List<String> testDevices = new ArrayList<>();
    protected LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);
        ButterKnife.bind(this);

        setSupportActionBar(tbDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                testDevices.add(getString(R.string.device_id));
                RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                        .setTestDeviceIds(testDevices)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }
        });

        adView = findViewById(R.id.bannerAds);
        // The ad is requested right after initialization is started, without waiting for its
        // callback.
        requestAds();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Location is attempted only when at least one provider is on; otherwise the settings
        // dialog takes over, and either of its buttons finishes this activity.
        if (isGPSEnabled == false && isNetworkEnabled == false) {
            showSettingsAlert();
        } else {
            getLastLocation();
        }
    }

    /**
     * Builds a fresh request with default options on each call.
     */
    private void requestAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PrayerTimeActivity.this);
        alertDialog.setTitle("GPS tidak aktif");
        alertDialog.setMessage("Aktifkan GPS untuk melihat jadwal ramadhan");

        // Not cancelable, so back or an outside tap cannot dismiss it and the user must pick one
        // of the two buttons.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Pengaturan", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                // Finished right after opening settings, so this screen is not resumed on return;
                // it must be opened again to rerun the provider check.
                finish();
            }
        });

        alertDialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        alertDialog.show();
    }


    /**
     * Shows the shared dialog, requests the timings JSON asynchronously, then fills the six time
     * views from data.timings and the day view from data.date.readable.
     */
    private void getObjectData(String city) {
        progressDialog.setMessage("Memuat data jadwal...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        // The given name goes into the query string as is, next to a fixed country and method
        // number.
        String URLRequest = "http://api.aladhan.com/v1/timingsByCity?city="+city+"&country=Indonesia"+"&method=5";

        AndroidNetworking.get(URLRequest)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing so a malformed body still clears the dialog; a
                        // missing key stops filling at that key, leaving the later views
                        // unchanged, and the exception is only printed.
                        progressDialog.dismiss();
                        try {
                            JSONObject dataObj = response.getJSONObject("data");
                            JSONObject timings = dataObj.getJSONObject("timings");
                            tv_pray_time_fajr.setText(timings.getString("Fajr"));
                            tv_pray_time_dhuhr.setText(timings.getString("Dhuhr"));
                            tv_pray_time_asr.setText(timings.getString("Asr"));
                            tv_pray_time_maghrib.setText(timings.getString("Maghrib"));
                            tv_pray_time_isha.setText(timings.getString("Isha"));
                            tv_pray_time_imsak.setText(timings.getString("Imsak"));

                            JSONObject dateObj = dataObj.getJSONObject("date");
                            tv_schedule_day.setText(dateObj.getString("readable"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Logged at error level after every response, whether or not parsing
                        // succeeded.
                        Log.e("RESPONSE ", response.toString());
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the views keep their layout text and nothing is retried; only
                        // a log line records it.
                        progressDialog.dismiss();
                        Log.e("RESPONSE ", "Error, Try Again!");
                    }
                });


    }

    /**
     * Shows the dialog, then, if neither fine nor coarse permission is granted, asks for fine
     * location and returns; onRequestPermissionsResult calls back in here once it is granted. With
     * permission it reads the fused client's cached last location, and if none is available only
     * logs are written and no schedule is loaded.
     */
    @SuppressLint("MissingPermission") // permissions are checked at the top of this method
    private void getLastLocation() {
        progressDialog.setMessage("Memuat lokasi anda...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from API 23, so on older versions the method
            // just dismisses the dialog and returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            }
            progressDialog.dismiss();
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Passing the activity ties the listener to its lifecycle, so it is removed if the
        // activity stops before the task finishes.
        mFusedLocationClient.getLastLocation().addOnCompleteListener(this, task -> {
            // A successful task can still yield null when no fix is cached, so both conditions are
            // checked.
            if (task.isSuccessful() && task.getResult() != null) {
                mLastLocation = task.getResult();
                currentLat = mLastLocation.getLatitude();
                currentLng = mLastLocation.getLongitude();

                // Dismissed before getCity because getObjectData shows the same dialog again with
                // its own message.
                progressDialog.dismiss();
                //Set Location
                getCity(currentLat, currentLng);

            } else {
                Log.e(TAG, "no location detected");
                Log.w(TAG, "getLastLocation:exception", task.getException());
                progressDialog.dismiss();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the user allows location, the schedule loads as it would have at start.
        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastLocation();
        }
    }

    /**
     * Reverse-geocodes the coordinates synchronously to at most one address; the locality and
     * admin area label the screen, and the admin area, not the locality, is the name passed to
     * getObjectData. On an I/O failure the stack trace is printed and no request is made.
     */
    private void getCity(double lat, double lng) {
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            // The geocoder may find no address for the location
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            address = addresses.get(0).getSubLocality();
            cityName = addresses.get(0).getLocality();
            stateName = addresses.get(0).getAdminArea();

            // If the geocoder leaves locality or admin area unset, the label and the query contain
            // the text null.
            txtLocation.setText(cityName + " - " + stateName);
            getObjectData(stateName);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
