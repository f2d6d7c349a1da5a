/*
 * Shows five denominations as a horizontal strip in which at most one is selected, and tapping the
 * selected one clears the selection. selectedDenomination holds the selected position or -1 and is
 * compared with each row's Constants index during binding; draw then gives the chosen row its
 * highlight colors. After every tap the whole strip is redrawn and the DenominationChangeListener
 * gets the new Denomination, or null when the selection was cleared.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.ui.common.Constants;
import gal.xunta.enoturismo.ui.fragments.DenominationChangeListener;

public class HorizontalDenominationsRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalDenominationsRecyclerViewAdapter.ViewHolder> {


    /**
     * Selected row position, -1 for none; the constructor value is compared directly with
     * positions, so it must use the same Constants indices.
     */
    private int selectedDenomination;
    private Activity activity;
    /**
     * Last value reported to the listener; not set from the constructor, so it is null until the
     * first tap.
     */
    Denomination denomination;
    private DenominationChangeListener denominationChangeListener;

    public HorizontalDenominationsRecyclerViewAdapter(Activity activity, int denomination, DenominationChangeListener denominationChangeListener) {
        this.activity = activity;
        this.selectedDenomination = denomination;
        this.denominationChangeListener = denominationChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_denominations, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each branch passes whether this row is the selected one and its own highlight color to
        // draw.
        switch (position) {
            case Constants.MONTERREI:
                draw(R.drawable.ic_monterrei_tintable, holder, activity.getString(R.string.monterrei), selectedDenomination == Constants.MONTERREI, R.color.colorMonterreiSelected);
                break;
            case Constants.O_RIBEIRO:
                draw(R.drawable.ic_ribeiro_tintable, holder, activity.getString(R.string.o_ribeiro), selectedDenomination == Constants.O_RIBEIRO, R.color.colorRibeiroSelected);
                break;
            case Constants.RIAS_BAIXAS:
                draw(R.drawable.ic_rias_tintable, holder, activity.getString(R.string.rias_baixas), selectedDenomination == Constants.RIAS_BAIXAS, R.color.colorRiasBaixasSelected);
                break;
            case Constants.RIBEIRA:
                draw(R.drawable.ic_ribeira_tintable, holder, activity.getString(R.string.ribeira_sacra), selectedDenomination == Constants.RIBEIRA, R.color.colorRibeiraSacraSelected);
                break;
            case Constants.VALDEORRAS:
                draw(R.drawable.ic_valdeorras_tintable, holder, activity.getString(R.string.valdeorras), selectedDenomination == Constants.VALDEORRAS, R.color.colorValdeorrasSelected);
                break;
        }

        holder.layout.setOnClickListener(view -> {

            // Example: with 2 selected, tapping 2 gives -1 and reports null; tapping 3 instead
            // selects 3 and reports that row's enum.
            if (selectedDenomination == position) {
                selectedDenomination = -1;
                denomination = null;
            } else {
                selectedDenomination = position;
                switch (position) {
                    case Constants.MONTERREI:
                        denomination = Denomination.MONTERREI;
                        break;
                    case Constants.O_RIBEIRO:
                        denomination = Denomination.RIBEIRO;
                        break;
                    case Constants.RIAS_BAIXAS:
                        denomination = Denomination.RIAS_BAIXAS;
                        break;
                    case Constants.RIBEIRA:
                        denomination = Denomination.RIBEIRA_SACRA;
                        break;
                    case Constants.VALDEORRAS:
                        denomination = Denomination.VALDEORRAS;
                        break;
                    default:
                        break;
                }
            }

            // Redraws every row because both the old and the new selected row change appearance.
            notifyDataSetChanged();
            denominationChangeListener.denominationChanged(denomination);
        });

    }

    /**
     * Selected rows get the given color behind the logo (primary when color is null), the selected
     * state and the background color; others get the neutral logo background, no row background
     * and the unselected state.
     */
    private void draw(int id, ViewHolder holder, String name, boolean selected, Integer color) {
        if (selected) {
            Drawable drawable = activity.getResources().getDrawable(id);
            drawable.setTint(activity.getResources().getColor(R.color.colorBackground));
            if (color != null) {
                // The color resource is loaded as a drawable, which gives a ColorDrawable of that
                // color.
                holder.logo.setBackground(activity.getResources().getDrawable(color));
            } else {
                holder.logo.setBackground(activity.getResources().getDrawable(R.color.colorPrimary));
            }
            holder.layout.setSelected(true);
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.colorBackground));
        } else {
            Drawable drawable = activity.getResources().getDrawable(id);
            drawable.setTint(activity.getResources().getColor(R.color.defaultIconColor));
            holder.logo.setBackground(activity.getResources().getDrawable(R.color.HorizontalDenominationsBackgroundColor));
            holder.layout.setSelected(false);
            holder.layout.setBackground(null);
        }
        // The name is also set as the logo's content description so screen readers announce it.
        holder.logo.setImageResource(id);
        holder.denominationName.setText(name);
        holder.logo.setContentDescription(name);
    }

    @Override
    public int getItemCount() {
        // Fixed at five, one row per denomination case in onBindViewHolder.
        return 5;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        ImageView logo;
        TextView denominationName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.row_horizontal_denominations_ll);
            logo = itemView.findViewById(R.id.row_horizontal_denominations_iv_icon);
            denominationName = itemView.findViewById(R.id.row_horizontal_denominations_tv_title);
        }
    }
}
