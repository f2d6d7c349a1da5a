/*
 * Shows ImageDenomination entries as cells with a thumbnail and a caption. The views come from the
 * generated CellImageBinding kept on each holder; Glide loads the thumbnail URL center-cropped,
 * with the default image on error, and the caption is the entry's title. Taps report both the
 * image and its position to an ImageClickListener.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageDenomination;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.CellImageBinding;

import java.util.List;

public class HorizontalImagesViewAdapter extends RecyclerView.Adapter<HorizontalImagesViewAdapter.ImageViewHolder> {

    private final Activity activity;
    private final List<ImageDenomination> images;
    private final ImageClickListener listener;

    public HorizontalImagesViewAdapter(Activity activity, List<ImageDenomination> images, ImageClickListener listener) {
        this.activity = activity;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellImageBinding binding = CellImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // Glide is tied to the Activity, so pending loads follow its lifecycle.
        Glide.with(activity)
                .load(images.get(position).getImaxeMiniatura())
                .error(R.drawable.ic_default_image)
                .centerCrop()
                .into(holder.binding.ivDenomination);

        holder.binding.tvCaption.setText(images.get(position).getTitulo());

        // The position captured at bind time is used, and the list is read again on click, so it
        // must still hold that index then.
        holder.itemView.setOnClickListener(v -> listener.onImageClick(images.get(position), position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated cell's generated binding so binding code reaches the views without
         * lookups.
         */
        CellImageBinding binding;

        public ImageViewHolder(CellImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped entry together with its position in the list.
     */
    public interface ImageClickListener {
        void onImageClick(ImageDenomination image, int position);
    }

}
