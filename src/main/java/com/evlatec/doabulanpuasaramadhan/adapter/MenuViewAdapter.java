/*
 * Supplies a RecyclerView with menu cards, where each row inflates card_view_menu and shows one
 * ItemObjectMenu's name and picture. The list given to the constructor is used directly as the
 * backing data, so the row count and the bound values follow that list. Each holder gets its click
 * handler once, at creation. That handler forwards taps to an optional listener, which can be set
 * before or after the adapter is attached.
 */
package com.evlatec.doabulanpuasaramadhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.doabulanpuasaramadhan.R;
import com.evlatec.doabulanpuasaramadhan.listener.RecyclerViewItemClickListener;

import java.util.List;

public class MenuViewAdapter extends RecyclerView.Adapter<MenuViewAdapter.MenuViewHolder> {
    /**
     * Backing list that is read on every bind and on every count query; adapter positions index
     * straight into it.
     */
    private List<ItemObjectMenu> itemList;
    private Context context;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    /**
     * The click handler reads this field at click time, so a listener assigned later still takes
     * effect; while it is null, taps are ignored.
     */
    public void setRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public MenuViewAdapter(Context context, List<ItemObjectMenu> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_menu, parent, false);
        MenuViewHolder menuViewHolder = new MenuViewHolder(layoutView);

        menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up on each click rather than captured at creation,
                // because a holder is recycled for different rows; NO_POSITION appears while an
                // item is being removed or a layout is pending, and such taps are dropped.
                int position = menuViewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && recyclerViewItemClickListener!= null){
                    recyclerViewItemClickListener.onItemClick(position, menuViewHolder.itemView);
                }
            }
        });
        return menuViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Name and photo come from the same list entry; getPhoto must return a drawable resource
        // id, because setImageResource loads it.
        holder.tvNamaMenu.setText(itemList.get(position).getName());
        holder.ImgMenu.setImageResource(itemList.get(position).getPhoto());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNamaMenu;
        public ImageView ImgMenu;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNamaMenu = itemView.findViewById(R.id.tvNamaMenu);
            ImgMenu = itemView.findViewById(R.id.imgFotoMenu);
        }
    }
}
