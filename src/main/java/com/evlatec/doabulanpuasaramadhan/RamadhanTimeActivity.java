/*
 * Loads this Hijri year's Ramadan schedule for the device's province and lists one row per day.
 * onCreate first checks that a location provider is on. getLastLocation then asks for permission
 * if needed and reads the last fused location. getCity turns that location into a locality and a
 * province, and getObjectData fetches the month from the hijriCalendarByCity endpoint and fills
 * ramadhanList. A non-cancelable progress dialog covers the lookup and the request, and each
 * callback dismisses it on success or failure.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.icu.util.IslamicCalendar;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.evlatec.doabulanpuasaramadhan.adapter.RamadhanViewAdapter;
import com.evlatec.doabulanpuasaramadhan.model.RamadhanModel;
import com.google.android.gms.location.LocationServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the days of this Hijri year's Ramadan with their prayer times for the device's location,
 * found the way PrayerTimeActivity finds it; a tap opens DetailRamadhanActivity for that day.
 */
public class RamadhanTimeActivity extends AppCompatActivity {
    private static final String TAG = "RamadhanTimeActivity";

    TextView txtLocation;
    RecyclerView rvRamadhan;
    ProgressDialog progressDialog;

    /**
     * Set by getCity before the request is sent, so any row that exists carries the text "Locality
     * - Province"; it stays empty if geocoding fails.
     */
    String location = "";
    /**
     * The same list instance is handed to the adapter, so rows appear once onResponse appends to
     * it and notifies the adapter.
     */
    List<RamadhanModel> ramadhanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadhan_time);
        txtLocation = findViewById(R.id.txtLocation);
        rvRamadhan = findViewById(R.id.rvRamadhan);
        rvRamadhan.setLayoutManager(new LinearLayoutManager(this));
        // The handler receives the tapped day's model and passes it, with the current location
        // text, to DetailRamadhanActivity under the extras dataDetail and location.
        rvRamadhan.setAdapter(new RamadhanViewAdapter(this, ramadhanList, data -> {
            Intent intent = new Intent(this, DetailRamadhanActivity.class);
            intent.putExtra("dataDetail", data);
            intent.putExtra("location", location);
            startActivity(intent);
        }));

        progressDialog = new ProgressDialog(this);
        // Only the callbacks close it, so the user cannot dismiss it while the location or the
        // schedule loads.
        progressDialog.setCancelable(false);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Either GPS or network location being on is enough; only with both off does the screen
        // stop at the settings dialog and load nothing.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showSettingsAlert();
        } else {
            getLastLocation();
        }
    }

    public void showSettingsAlert() {
        new AlertDialog.Builder(this)
                .setTitle("GPS tidak aktif")
                .setMessage("Aktifkan GPS untuk melihat jadwal ramadhan")
                .setCancelable(false)
                .setPositiveButton("Pengaturan", (dialog, which) -> {
                    // Both buttons finish this screen, so after changing the setting the user has
                    // to open it again for the schedule to load.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    finish();
                })
                .setNegativeButton("Keluar", (dialog, which) -> finish())
                .show();
    }

    @SuppressLint("MissingPermission") // permissions are checked at the top of this method
    private void getLastLocation() {
        // Either fine or coarse permission lets the lookup go on. Only when both are missing is
        // fine location requested and the method returns, to be run again from
        // onRequestPermissionsResult with PrayerTimeActivity's request code.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PrayerTimeActivity.MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            return;
        }
        progressDialog.setMessage("Memuat lokasi anda...");
        progressDialog.show();
        // The progress is closed first, whether or not a location came back.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(this, task -> {
            progressDialog.dismiss();
            // A successful task can still give null when no last location is known; then only a
            // warning is logged and the list stays empty.
            if (task.isSuccessful() && task.getResult() != null) {
                getCity(task.getResult().getLatitude(), task.getResult().getLongitude());
            } else {
                Log.w(TAG, "no location detected", task.getException());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial, or on a result with no entries, nothing more runs and the screen stays
        // without a location.
        if (requestCode == PrayerTimeActivity.MY_PERMISSIONS_REQUEST_FINE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastLocation();
        }
    }

    private void getCity(double lat, double lng) {
        try {
            // Only the first address is used; a null or empty result leaves location empty and
            // sends no request.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            String stateName = addresses.get(0).getAdminArea();
            // For locality "Bandung" and admin area "Jawa Barat" the text is "Bandung - Jawa
            // Barat", and "Jawa Barat" goes into the request.
            location = addresses.get(0).getLocality() + " - " + stateName;
            txtLocation.setText(location);
            // As on PrayerTimeActivity, the province is sent as the city
            getObjectData(stateName);
        } catch (IOException e) {
            // On a geocoder I/O failure the trace is printed and nothing is loaded.
            e.printStackTrace();
        }
    }

    private void getObjectData(String city) {
        progressDialog.setMessage("Memuat data jadwal...");
        progressDialog.show();

        // Ramadan is the ninth month of the Hijri year
        String URLRequest = "http://api.aladhan.com/v1/hijriCalendarByCity?city=" + city + "&country=Indonesia"
                + "&method=5&month=9&year=" + new IslamicCalendar().get(Calendar.YEAR);

        // For Hijri year 1448 the query ends in &month=9&year=1448.
        AndroidNetworking.get(URLRequest)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // Each element of data is one day, carrying timings, date.readable,
                            // date.gregorian.weekday.en and date.hijri.date and year; one
                            // RamadhanModel is appended per element, in array order.
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject timings = data.getJSONObject(i).getJSONObject("timings");
                                JSONObject date = data.getJSONObject(i).getJSONObject("date");
                                JSONObject hijri = date.getJSONObject("hijri");

                                RamadhanModel ramadhanModel = new RamadhanModel();
                                ramadhanModel.setTxtFajr(timings.getString("Fajr"));
                                ramadhanModel.setTxtDhuhr(timings.getString("Dhuhr"));
                                ramadhanModel.setTxtAsr(timings.getString("Asr"));
                                ramadhanModel.setTxtMaghrib(timings.getString("Maghrib"));
                                ramadhanModel.setTxtIsha(timings.getString("Isha"));
                                ramadhanModel.setTxtImsak(timings.getString("Imsak"));
                                ramadhanModel.setTxtDate(date.getString("readable"));
                                ramadhanModel.setTxtDay(hijri.getString("date"));
                                ramadhanModel.setTxtWeekDay(date.getJSONObject("gregorian").getJSONObject("weekday").getString("en"));
                                ramadhanModel.setTxtYear(hijri.getString("year"));
                                ramadhanList.add(ramadhanModel);
                            }
                        } catch (JSONException e) {
                            // A missing key stops the loop, but days parsed before it stay in the
                            // list and are still shown by the notify below.
                            e.printStackTrace();
                        }
                        rvRamadhan.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a failed request, such as an HTTP 500, the progress closes and the
                        // list keeps no rows.
                        progressDialog.dismiss();
                        Log.e(TAG, "Error, Try Again!", anError);
                    }
                });
    }
}
