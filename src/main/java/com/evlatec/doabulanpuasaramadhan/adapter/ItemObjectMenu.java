package com.evlatec.doabulanpuasaramadhan.adapter;

/**
 * One entry of the menu: its name and the drawable shown on its card.
 */
public class ItemObjectMenu {

    private String name;
    /**
     * This is a drawable resource id such as R.drawable.ic_menu_doa, not image data.
     */
    private int photo;

    public ItemObjectMenu(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }
}
