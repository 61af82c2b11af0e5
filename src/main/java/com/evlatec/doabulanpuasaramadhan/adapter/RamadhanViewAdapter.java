/*
 * Adapts a list of RamadhanModel entries to schedule rows laid out by list_item_jadwal, showing
 * each entry's txtDate and txtDay. Every bind attaches an entry animation to the row container. It
 * also installs a click handler that passes the bound model to the onSelectData callback supplied
 * at construction. Binds and counts read the public dataList directly, so a caller that changes it
 * must notify the adapter.
 */
package com.evlatec.doabulanpuasaramadhan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.doabulanpuasaramadhan.R;
import com.evlatec.doabulanpuasaramadhan.model.RamadhanModel;

import java.util.List;

public class RamadhanViewAdapter extends RecyclerView.Adapter<RamadhanHolder> {

    private onSelectData onSelectData;
    private Context mContext;
    public List<RamadhanModel> dataList;

    public RamadhanViewAdapter(Context mContext, List<RamadhanModel> dataList, onSelectData onSelectData) {

        this.mContext = mContext;
        this.dataList = dataList;
        this.onSelectData = onSelectData;
    }


    @NonNull
    @Override
    public RamadhanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jadwal, parent, false);

        return new RamadhanHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RamadhanHolder holder, int position) {
        // Declared final so the anonymous listener can capture this entry; the listener is
        // replaced on every bind, so a recycled row reports the model it currently shows.
        final RamadhanModel data = dataList.get(position);


        holder.tvDateM.setText(data.txtDate);
        // The day text is shown in the view with the id tvDateHijri.
        holder.tvDateHijri.setText(data.txtDay);

        // A new animation is loaded from R.anim.anim and attached on every bind, so rows rebound
        // while scrolling receive it again.
        holder.rlPrayList.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim));
        holder.rlPrayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectData.onSelected(data);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Receives the model of a tapped row; the adapter calls it without a null check, so the
     * constructor needs a non-null callback.
     */
    public interface onSelectData {
        void onSelected(RamadhanModel data);
    }
}
