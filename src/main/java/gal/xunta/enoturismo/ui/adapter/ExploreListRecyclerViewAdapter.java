/*
 * Builds a flat display list of resources, sorted with CellarComparator and optionally interleaved
 * with HeaderItem rows wherever the comparator's type changes, and binds it to two row layouts.
 * getItemViewType returns 0 for a Resource and 1 for a header; onCreateViewHolder picks the layout
 * from that value and onBindViewHolder casts by the same test. The same list is handed to the
 * sticky-headers library through getAdapterData. Taps on resource rows go to the
 * SelectedCellarListener.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationServices;
import com.yuyang.stickyheaders.AdapterDataProvider;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.model.HeaderItem;
import gal.xunta.enoturismo.data.utils.CellarComparator;
import gal.xunta.enoturismo.ui.fragments.SelectedCellarListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ExploreListRecyclerViewAdapter extends RecyclerView.Adapter<ExploreListRecyclerViewAdapter.BaseViewHolder> implements AdapterDataProvider {

    private final Activity activity;
    /**
     * Mixed Resource and HeaderItem objects in display order, built once in the constructor.
     */
    private final List<Object> itemList;
    private final SelectedCellarListener cellarListener;

    public ExploreListRecyclerViewAdapter(FragmentActivity activity, List<Resource> resourceList, boolean headers, SelectedCellarListener cellarListener) {
        this.activity = activity;
        // Sorts the caller's list in place, so the caller's list is left in this order; headers
        // follow whatever order the comparator gives.
        Collections.sort(resourceList, new CellarComparator());
        this.cellarListener = cellarListener;
        this.itemList = new ArrayList<>();
        String lastTipo = null;
        for (Resource r : resourceList) {
            String tipo = CellarComparator.type(r);
            // Example with headers on and sorted types A, A, B: the list becomes header A, r1, r2,
            // header B, r3. With headers off, lastTipo stays null and no header is added; a null
            // type on the first resource also gets no header, since it equals the initial null.
            if (!Objects.equals(tipo, lastTipo) && headers) {
                itemList.add(new HeaderItem(tipo));
                lastTipo = tipo;
            }
            itemList.add(r);
        }
        LocationServices.getFusedLocationProviderClient(activity);
    }

    @Override
    public List<?> getAdapterData() {
        return itemList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is the Resource type from getItemViewType; every other value gets the header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_explore_results, parent, false);
            return new ViewHolder(view);
        } else {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        Object object = itemList.get(position);
        if (object instanceof Resource) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Resource resource = (Resource) object;

            // Setting null text clears a value left by a recycled row.
            if (resource.getNombre() != null) viewHolder.title.setText(resource.getNombre());
            else viewHolder.title.setText(null);

            // Only the first image is shown; with none, clearing the Glide request removes any
            // image or pending load left from a recycled row.
            if (resource.getImagenes() != null && resource.getImagenes().size() != 0) {
                Glide.with(activity.getApplicationContext())
                        .load(resource.getImagenes().get(0).getUrl())
                        .centerCrop()
                        .into(viewHolder.mainImage);
            } else {
                Glide.with(activity.getApplicationContext()).clear(viewHolder.mainImage);
            }

            if (resource.getDemarcacion() != null) {
                viewHolder.elementText.setText(resource.getDemarcacion());
            } else {
                viewHolder.elementText.setText(null);
            }

            // Street S with municipality M gives "S - M", only M gives "M", only S gives "S", and
            // neither gives an empty string, shown as no text.
            String address = "";
            if (resource.getCalle() != null) address = resource.getCalle();

            if (address.length() > 0) {
                if (resource.getMunicipio() != null) {
                    address += " - " + resource.getMunicipio();
                }
            } else if (resource.getMunicipio() != null) {
                address += resource.getMunicipio();
            }

            if (!address.isEmpty())
                viewHolder.addressText.setText(address);
            else
                viewHolder.addressText.setText(null);

            // The lambda captures the bound resource, so the listener gets the object for this
            // row.
            viewHolder.layout.setOnClickListener(view -> cellarListener.onCellarClicked(resource));
        } else {
            HeaderItem headerItem = (HeaderItem) object;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleTextView.setText(headerItem.title);
        }
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;

    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder and the casts in onBindViewHolder, or binding
        // throws a ClassCastException.
        return itemList.get(position) instanceof Resource ? 0 : 1;

    }

    public static class ViewHolder extends BaseViewHolder {

        TextView title, addressText, elementText;
        ImageView mainImage;
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.row_explore_results_tv_title);
            this.mainImage = itemView.findViewById(R.id.row_row_explore_results_iv);
            this.addressText = itemView.findViewById(R.id.row_explore_results_tv_address);
            this.elementText = itemView.findViewById(R.id.row_explore_results_tv_element);
            layout = itemView.findViewById(R.id.row_explore_results_layout);
        }
    }

    private static final class HeaderViewHolder extends BaseViewHolder {
        TextView titleTextView;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.header_view_tv_title);
        }
    }

    /**
     * Shared parent type so the adapter can create and bind both row kinds.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
