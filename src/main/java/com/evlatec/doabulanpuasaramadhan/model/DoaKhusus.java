package com.evlatec.doabulanpuasaramadhan.model;

/**
 * One row of the doa_khusus table, as DatabaseOpenHelper reads it; its columns are those of tb_doa.
 */
public class DoaKhusus extends Doa {
}
