/*
 * Shows navigation menu entries, each an icon and a name, in a RecyclerView and marks the selected
 * one. A tap first runs refreshItems, which sets every item's selected flag by id and redraws the
 * list, and only then tells the MenuListener. bind() picks the colors and the indicator's
 * visibility from each item's selected flag.
 */
package gal.xunta.arqmob.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {

    private List<AmMenuItem> items;
    private Context context;
    private MenuListener listener;

    public MenuAdapter(List<AmMenuItem> items, Context context, MenuListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.am_row_navigation_view, parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        AmMenuItem item = items.get(position);

        holder.bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the listener runs, so code reacting to the tap
                // already sees the new flags.
                refreshItems(item);
                listener.onItemSelected(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AmMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * Selects every item whose id equals the tapped item's id and clears the flag on all others,
     * so duplicate ids all end up selected. The item objects are changed in place, which changes
     * the caller's objects too; only the list container is replaced with a new ArrayList. A null
     * or empty list is left untouched.
     */
    private void refreshItems(AmMenuItem selectedItem) {
        if (items!=null && items.size() > 0) {
            List<AmMenuItem> newMenuItems = new ArrayList<>();
            for (AmMenuItem item : items) {
                if (item.getId() == selectedItem.getId()) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
                newMenuItems.add(item);
            }
            items = newMenuItems;
            // The whole list is redrawn because both the previously selected row and the newly
            // selected row change.
            notifyDataSetChanged();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        View vSelected;

        ItemViewHolder(View view) {
            super(view);

            ivIcon = view.findViewById(R.id.am_row_navigation_iv_icon);
            tvTitle = view.findViewById(R.id.am_row_navigation_tv_title);
            vSelected = view.findViewById(R.id.am_row_navigation_v_selected);
        }

        void bind(AmMenuItem item) {
            String title = item.getName();
            if (!TextUtils.isEmpty(title))
                tvTitle.setText(title);
            else
                tvTitle.setText(null);

            ivIcon.setImageResource(item.getResource());

            // Both branches set the text and icon colors, so a recycled row never keeps the other
            // state's tint. INVISIBLE keeps the indicator's space, so the row layout does not
            // shift.
            if (item.isSelected()) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivIcon.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                vSelected.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                vSelected.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                ivIcon.setColorFilter(context.getResources().getColor(R.color.textColorSecondary));
                vSelected.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface MenuListener {
        void onItemSelected(AmMenuItem item);
    }
}
