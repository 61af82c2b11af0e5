/*
 * Serializable holder for one day's timings, Fajr through Isha plus Imsak, Sunrise and Sunset,
 * each kept as a string.
 */
package com.evlatec.doabulanpuasaramadhan.model;

import java.io.Serializable;

public class TimingsData implements Serializable {

    /**
     * Each value starts null and is stored unchanged by its setter, with no check on its format.
     */
    private String Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha, Imsak;

    public String getFajr() {
        return Fajr;
    }

    public void setFajr(String fajr) {
        Fajr = fajr;
    }

    public String getSunrise() {
        return Sunrise;
    }

    public void setSunrise(String sunrise) {
        Sunrise = sunrise;
    }

    public String getDhuhr() {
        return Dhuhr;
    }

    public void setDhuhr(String dhuhr) {
        Dhuhr = dhuhr;
    }

    public String getAsr() {
        return Asr;
    }

    public void setAsr(String asr) {
        Asr = asr;
    }

    public String getSunset() {
        return Sunset;
    }

    public void setSunset(String sunset) {
        Sunset = sunset;
    }

    public String getMaghrib() {
        return Maghrib;
    }

    public void setMaghrib(String maghrib) {
        Maghrib = maghrib;
    }

    public String getIsha() {
        return Isha;
    }

    public void setIsha(String isha) {
        Isha = isha;
    }

    public String getImsak() {
        return Imsak;
    }

    public void setImsak(String imsak) {
        Imsak = imsak;
    }
}
