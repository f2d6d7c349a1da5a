/*
 * Shows RecommendedApp rows in a RecyclerView through view binding and reports the chosen app to a
 * ListListener supplied by the caller. Each holder is inflated once, filled from its item on
 * binding, then given click handlers.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.enoturismo.data.model.RecommendedApp;
import gal.xunta.enoturismo.databinding.RowRecommendedAppBinding;

import java.util.List;

public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.ItemViewHolder> {
    private List<RecommendedApp> items;
    private ListListener listener;

    public RecommendedAppsAdapter(List<RecommendedApp> items, ListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(RowRecommendedAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final RecommendedApp item = items.get(position);
        holder.bind(item);
        // The whole row and its store button report the same item, so a tap anywhere on the row
        // acts like the button.
        holder.itemView.setOnClickListener(view -> listener.onItemSelected(item));
        holder.binding.btnStore.setOnClickListener(view -> listener.onItemSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        RowRecommendedAppBinding binding;


        ItemViewHolder(@NonNull RowRecommendedAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Background and logo are set from drawable resource ids held on the item, so no image
         * loading happens here.
         */
        void bind(RecommendedApp item) {
            binding.tvName.setText(item.getName());
            binding.tvTagline.setText(item.getTagline());
            binding.ivBackground.setImageResource(item.getBackground());
            binding.ivLogo.setImageResource(item.getLogo());
        }
    }

    public interface ListListener {
        void onItemSelected(RecommendedApp item);
    }
}
