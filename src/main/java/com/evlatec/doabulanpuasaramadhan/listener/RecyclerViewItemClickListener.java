/*
 * Callback for a list item click, passing the item's position and view.
 */
package com.evlatec.doabulanpuasaramadhan.listener;

import android.view.View;

public interface RecyclerViewItemClickListener {
    public void onItemClick(int pos, View view );
}
