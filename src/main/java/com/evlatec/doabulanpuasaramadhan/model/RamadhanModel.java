/*
 * Serializable holder for one day's prayer times plus its date parts (date, day, year, weekday),
 * all kept as text with plain getters and setters.
 */
package com.evlatec.doabulanpuasaramadhan.model;

import java.io.Serializable;

public class RamadhanModel implements Serializable {

    /**
     * Values are stored exactly as given, with no parsing or format checks; the fields are public,
     * so callers can set them directly as well as through the setters, and each stays null until
     * assigned.
     */
    public String txtFajr, txtDhuhr, txtAsr, txtMaghrib, txtIsha, txtImsak, txtDate, txtDay, txtYear, txtWeekDay;

    public String getTxtFajr() {
        return txtFajr;
    }

    public void setTxtFajr(String txtFajr) {
        this.txtFajr = txtFajr;
    }

    public String getTxtDhuhr() {
        return txtDhuhr;
    }

    public void setTxtDhuhr(String txtDhuhr) {
        this.txtDhuhr = txtDhuhr;
    }

    public String getTxtAsr() {
        return txtAsr;
    }

    public void setTxtAsr(String txtAsr) {
        this.txtAsr = txtAsr;
    }

    public String getTxtMaghrib() {
        return txtMaghrib;
    }

    public void setTxtMaghrib(String txtMaghrib) {
        this.txtMaghrib = txtMaghrib;
    }

    public String getTxtIsha() {
        return txtIsha;
    }

    public void setTxtIsha(String txtIsha) {
        this.txtIsha = txtIsha;
    }

    public String getTxtImsak() {
        return txtImsak;
    }

    public void setTxtImsak(String txtImsak) {
        this.txtImsak = txtImsak;
    }

    public String getTxtDate() {
        return txtDate;
    }

    public void setTxtDate(String txtDate) {
        this.txtDate = txtDate;
    }

    public String getTxtDay() {
        return txtDay;
    }

    public void setTxtDay(String txtDay) {
        this.txtDay = txtDay;
    }

    public String getTxtYear() {
        return txtYear;
    }

    public void setTxtYear(String txtYear) {
        this.txtYear = txtYear;
    }

    public String getTxtWeekDay() {
        return txtWeekDay;
    }

    public void setTxtWeekDay(String txtWeekDay) {
        this.txtWeekDay = txtWeekDay;
    }
}
