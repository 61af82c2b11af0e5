package com.evlatec.doabulanpuasaramadhan.model;

/**
 * One row of the doa_khusus table, as DatabaseOpenHelper reads it.
 */
public class DoaKhusus {

    private int id;
    private String nama_doa, arab, latin, artinya;

    public void setId(int id) {
        this.id = id;
    }

    public String getNama_doa() {
        return nama_doa;
    }

    public void setNama_doa(String nama_doa) {
        this.nama_doa = nama_doa;
    }

    public String getArab() {
        return arab;
    }

    public void setArab(String arab) {
        this.arab = arab;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getArtinya() {
        return artinya;
    }

    public void setArtinya(String artinya) {
        this.artinya = artinya;
    }
}
