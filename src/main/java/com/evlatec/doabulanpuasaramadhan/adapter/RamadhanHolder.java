/*
 * Holds the views of one schedule row: the container that takes clicks and two text fields.
 * ButterKnife.bind fills the annotated fields first, and then the constructor looks up the same
 * ids again with findViewById.
 */
package com.evlatec.doabulanpuasaramadhan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlatec.doabulanpuasaramadhan.R;

public class RamadhanHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rlPrayList)
    RelativeLayout rlPrayList;
    @BindView(R.id.tvDateM)
    TextView tvDateM;
    @BindView(R.id.tvDateHijri)
    TextView tvDateHijri;

    public RamadhanHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // These lookups assign the same views that the bind call above already placed in the
        // fields.
        rlPrayList = itemView.findViewById(R.id.rlPrayList);
        tvDateM = itemView.findViewById(R.id.tvDateM);
        tvDateHijri = itemView.findViewById(R.id.tvDateHijri);
    }
}
