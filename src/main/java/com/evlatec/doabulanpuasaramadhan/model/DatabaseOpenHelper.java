/*
 * Gives access to a prayer database shipped as an app asset through SQLiteAssetHelper, which
 * copies the asset into place on the device. getInstance builds one shared helper and opens the
 * writable database into a static field. Every query method reads that field, so getInstance must
 * run before any query. The list methods return cursors: id and name for the daily and special
 * tables, and every column of the qunut table. The detail methods filter by the category held in a
 * static field of DetailDoa or DetailDoaKhusus and copy each matching row into model objects.
 * forceDatabaseReload replaces the device copy with the asset.
 */
package com.evlatec.doabulanpuasaramadhan.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlatec.doabulanpuasaramadhan.DetailDoa;
import com.evlatec.doabulanpuasaramadhan.DetailDoaKhusus;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    //Database table name
    public static final String TABEL_DOA = "tb_doa";
    public static final String TABEL_DOA_KHUSUS = "doa_khusus";
    public static final String TABEL_DOA_QUNUT = "doa_qunut";

    // tabel doa harian
    public static final String COL_ID = "_id";
    public static final String COL_NAMA = "nama_doa";
    public static final String COL_ARAB = "arab";
    public static final String COL_LATIN = "latin";
    public static final String COL_ARTINYA = "artinya";

    //tabel doa khusus
    public static final String COL_ID_DOA_KHUSUS = "_id";
    public static final String COL_NAMA_KHUSUS = "nama_doa";
    public static final String COL_ARAB_KHUSUS = "arab";
    public static final String COL_LATIN_KHUSUS = "latin";
    public static final String COL_ARTINYA_KHUSUS = "artinya";

    //tabel doa qunut
    public static final String COL_ID_QUNUT = "_id";
    public static final String COL_ISI_QUNUT = "isi";
    public static final String COL_ARTINYA_QUNUT = "artinya";


    private static final String DATABASE_NAME = "db_doapuasa";
    private static final int DATABASE_VERSION = 1;

    /**
     * The shared helper and its database; db is assigned only in getInstance, so after close it
     * still points at the closed database until getInstance opens a new one.
     */
    private static DatabaseOpenHelper dbInstance=null;
    private static SQLiteDatabase db = null;

    public DatabaseOpenHelper(Context context){
        super(context, DATABASE_NAME,null , DATABASE_VERSION);
        // With forced upgrade set to the current version, an older device copy is replaced from
        // the asset instead of being migrated, which forceDatabaseReload relies on.
        setForcedUpgradeVersion(DATABASE_VERSION); }

    public static void forceDatabaseReload(Context context) {
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
        helper.setForcedUpgradeVersion(DATABASE_VERSION);

        // Setting the version to a value below its current value
        // causes the db file to be replaced with the asset
        SQLiteDatabase database = helper.getWritableDatabase();
        database.setVersion(-1);
        database.close();
        // Reopening sees version -1 as older than DATABASE_VERSION, so the asset is copied over
        // the file; it is then closed again.
        helper.getWritableDatabase().close();
    }
    /**
     * The first call creates the helper and opens the database eagerly; later calls return the
     * same object and ignore the context passed in.
     */
    public static DatabaseOpenHelper getInstance(Context context){
        if(dbInstance == null){
            dbInstance = new DatabaseOpenHelper(context);
            db = dbInstance.getWritableDatabase();
        }
        return dbInstance;
    }

    @Override
    public synchronized void close () {
        super.close();
        if (dbInstance != null) {
            // Cleared first, so closing the shared instance ends here and getInstance opens a new one.
            DatabaseOpenHelper instance = dbInstance;
            dbInstance = null;
            instance.close();


        }
    }

    //conect all table doa harian


    public Cursor getAllDoa(){
        // Returns _id and name for every row in table order, with no filter or sort; the _id
        // column is what Android's CursorAdapter needs, and the caller must close the cursor.
        return db.query(
                TABEL_DOA,
                new String[]{COL_ID,COL_NAMA},
                null,null,null,null,null );
    }
    // conect table doa khusus
    public Cursor getAllDoaKhusus(){
        return db.query(
                TABEL_DOA_KHUSUS,
                new String[]{COL_ID_DOA_KHUSUS, COL_NAMA_KHUSUS},
                null,null,null,null, null);
    }
    // conect table doa qunut

    public  Cursor getDoaQunut(){
        return db.query(
                TABEL_DOA_QUNUT,
                new String[]{COL_ID_QUNUT,COL_ISI_QUNUT, COL_ARTINYA_QUNUT},
                null,null,null,null,null );
                }
    // fungsi menampilkan detail berdasarkan berdasarkan kategori yang dipilih harian
    public List<Doa> getDOAbyNama(){
        List<Doa> list = new ArrayList<>();
        // Binds the selected category as a selection argument, so only rows whose name equals it
        // exactly are read.
        Cursor cursor = db.query(
                TABEL_DOA,
                new String[]{COL_ID, COL_NAMA, COL_ARAB,COL_LATIN,COL_ARTINYA},
                COL_NAMA+"=?", new String[]{String.valueOf(DetailDoa.kategori)}, null, null, null);

        // No match leaves the list empty; with two matching rows, the loop runs twice and returns
        // two Doa objects in cursor order.
        if(cursor.moveToFirst()){
            do{
                Doa dataDoa = new Doa();
                // getColumnIndexOrThrow raises IllegalArgumentException if a requested column is
                // absent from the cursor.
                dataDoa.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)));
                dataDoa.setNama_doa(cursor.getString(cursor.getColumnIndexOrThrow(COL_NAMA)));
                dataDoa.setArab(cursor.getString(cursor.getColumnIndexOrThrow(COL_ARAB)));
                dataDoa.setLatin(cursor.getString(cursor.getColumnIndexOrThrow(COL_LATIN)));
                dataDoa.setArtinya(cursor.getString(cursor.getColumnIndexOrThrow(COL_ARTINYA)));

                list.add(dataDoa);

            }while (cursor.moveToNext());
        }
        // Closed only after every row is copied, so the returned list does not depend on the
        // cursor.
        cursor.close();
        return list;
    }

    // fungsi menampilkan detail doa berdasarkan yang dipilih khusus
    public List<DoaKhusus> getDoaKhususByNamaDoa(){
        List<DoaKhusus> list = new ArrayList<>();
        // Uses the daily-table column constants, whose values are the same as the _KHUSUS ones,
        // against the special table.
        Cursor cursor =  db.query(
                TABEL_DOA_KHUSUS,
                new String[]{COL_ID, COL_NAMA,COL_ARAB, COL_LATIN, COL_ARTINYA},
                 COL_NAMA+"=?",new String[]{String.valueOf(DetailDoaKhusus.kategori)},null,null,null);
        // Same row-to-object copy as getDOAbyNama; an empty result returns an empty list.
        if (cursor.moveToFirst()){
            do {
                DoaKhusus dataDoaKhusus = new DoaKhusus();
                dataDoaKhusus.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)));
                dataDoaKhusus.setNama_doa(cursor.getString(cursor.getColumnIndexOrThrow(COL_NAMA)));
                dataDoaKhusus.setArab(cursor.getString(cursor.getColumnIndexOrThrow(COL_ARAB)));
                dataDoaKhusus.setLatin(cursor.getString(cursor.getColumnIndexOrThrow(COL_LATIN)));
                dataDoaKhusus.setArtinya(cursor.getString(cursor.getColumnIndexOrThrow(COL_ARTINYA)));

                list.add(dataDoaKhusus);


            }while (cursor.moveToNext());


        }
        cursor.close();
return list;
    }

    }
