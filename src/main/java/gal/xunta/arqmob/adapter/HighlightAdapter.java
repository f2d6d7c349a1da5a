/*
 * Shows AmHighlightItem rows, each with a title and an image, in a RecyclerView and passes taps to
 * an ItemListener. The Type given at construction applies to every row, and ROUND clips the image
 * to a rounded background. Each reuse of a row runs bind(), which fills the title and the image
 * and loads String images through Glide with the adapter's Context. setItems swaps the whole list
 * and redraws every row.
 */
package gal.xunta.arqmob.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmHighlightItem;
import gal.xunta.arqmob.views.AmHighlightView;

import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.ItemViewHolder> {

    private List<AmHighlightItem> items;
    private AmHighlightView.Type type;
    private Context context;
    /**
     * Receives the tapped item. onClick calls it without a null check, so it must be set.
     */
    private HighlightAdapter.ItemListener listener;

    public HighlightAdapter(List<AmHighlightItem> items, AmHighlightView.Type type, Context context, ItemListener listener) {
        this.items = items;
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.am_row_highlight, parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AmHighlightItem item = items.get(position);

        holder.bind(item);
        // The click handler captures the item bound at this position. It is replaced on every
        // bind, so a recycled row never reports an older item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AmHighlightItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;

        ItemViewHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.row_highlight_iv_image);
            tvTitle = view.findViewById(R.id.row_highlight_tv_title);
        }

        void bind(AmHighlightItem item) {

            String title = item.getTitle();
            // An empty or null title clears the text, so a recycled row does not keep the previous
            // title.
            if (!TextUtils.isEmpty(title))
                tvTitle.setText(title);
            else
                tvTitle.setText(null);

            // The clip state is set in both branches because holders are reused across rows.
            if (type == AmHighlightView.Type.ROUND) {
                ivImage.setClipToOutline(true);
                ivImage.setBackgroundResource(R.drawable.background_rounded_image_view);
            } else {
                ivImage.setClipToOutline(false);
            }

            // Any pending Glide load is cancelled and the drawable cleared first. This stops a
            // recycled row from showing the previous image, or from having it overwritten when an
            // earlier request finishes late.
            Glide.with(context).clear(ivImage);
            ivImage.setImageDrawable(null);

            // The image may be an Integer resource id, a Drawable or a URL String. Any other type,
            // or an empty String, leaves the image blank.
            if (item.getImage() instanceof Integer) {
                ivImage.setImageResource((int) item.getImage());
            }

            if (item.getImage() instanceof Drawable) {
                ivImage.setImageDrawable((Drawable) item.getImage());
            }

            if (item.getImage() instanceof String) {
                String imageUrl = (String) item.getImage();
                if (!TextUtils.isEmpty(imageUrl)) {
                    Glide.with(context)
                            .load(imageUrl)
                            .into(ivImage);
                }
            }
        }
    }

    public interface ItemListener {
        void onItemSelected(AmHighlightItem item);
    }
}
