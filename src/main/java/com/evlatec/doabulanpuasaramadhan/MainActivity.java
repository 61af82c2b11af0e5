/*
 * Builds the home menu as a two-column grid of four cards, each a name string and a drawable, and
 * starts the screen whose card is tapped. The adapter reports the tapped position back through
 * onItemClick, which indexes menuScreens. The order of the menu.add calls and the order of
 * menuScreens must therefore stay the same.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.doabulanpuasaramadhan.adapter.ItemObjectMenu;
import com.evlatec.doabulanpuasaramadhan.adapter.MenuViewAdapter;
import com.evlatec.doabulanpuasaramadhan.listener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu: one card per screen of the app; a tap opens that screen.
 */
public class MainActivity extends AppCompatActivity implements RecyclerViewItemClickListener {

    // The screens in the order of the cards
    private final Class<?>[] menuScreens = {DaftarDoa.class, DaftarDoaKhusus.class,
            PrayerTimeActivity.class, RamadhanTimeActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Card order here is the index into menuScreens, so a card added without a matching screen
        // there makes its tap throw ArrayIndexOutOfBoundsException.
        List<ItemObjectMenu> menu = new ArrayList<>();
        menu.add(new ItemObjectMenu(getString(R.string.menu_doa), R.drawable.ic_menu_doa));
        menu.add(new ItemObjectMenu(getString(R.string.menu_doa_khusus), R.drawable.ic_menu_doa_khusus));
        menu.add(new ItemObjectMenu(getString(R.string.menu_prayer_time), R.drawable.ic_menu_prayer_time));
        menu.add(new ItemObjectMenu(getString(R.string.menu_ramadhan), R.drawable.ic_menu_ramadhan));

        MenuViewAdapter adapter = new MenuViewAdapter(this, menu);
        adapter.setRecyclerViewItemClickListener(this);
        RecyclerView rvMenu = findViewById(R.id.rvMenu);
        // Two columns lay the four cards out as two rows of two.
        rvMenu.setLayoutManager(new GridLayoutManager(this, 2));
        rvMenu.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int pos, View view) {
        // pos 2, for example, is the third card and opens PrayerTimeActivity.
        startActivity(new Intent(this, menuScreens[pos]));
    }
}
