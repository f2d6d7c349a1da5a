/*
 * Shows a fixed list of five wine denomination rows, each given a title, background image and logo
 * by its position, and reports taps to a SelectedDenominationListener. Positions are matched
 * against the Constants denomination indices in both the bind switch and the click switch, so
 * those constants decide which row shows which denomination. On a tap the position is turned into
 * a matching Denomination and DenominationDetail pair, which is passed to the listener.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.ui.common.Constants;

public class DenominationsRecyclerViewAdapter extends RecyclerView.Adapter<DenominationsRecyclerViewAdapter.ViewHolder> {


    /**
     * Receives the pair for each tapped row; set once at construction and used from every row's
     * click handler.
     */
    private final SelectedDenominationListener selectedDenominationListener;

    public DenominationsRecyclerViewAdapter(SelectedDenominationListener selectedDenominationListener) {
        this.selectedDenominationListener = selectedDenominationListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_denomination, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // There is no default branch, so a position that matches no constant keeps whatever title
        // and images the recycled holder last showed.
        switch (position)
        {
            case Constants.MONTERREI:
                holder.title.setText(R.string.monterrei);
                holder.background.setImageResource(R.drawable.img_monterrei);
                holder.logo.setImageResource(R.drawable.ic_monterrei);
                break;
            case Constants.O_RIBEIRO:
                holder.title.setText(R.string.o_ribeiro);
                holder.background.setImageResource(R.drawable.img_ribeiro);
                holder.logo.setImageResource(R.drawable.ic_ribeiro);
                break;
            case Constants.RIAS_BAIXAS:
                holder.title.setText(R.string.rias_baixas);
                holder.background.setImageResource(R.drawable.img_rias);
                holder.logo.setImageResource(R.drawable.ic_rias);
                break;
            case Constants.RIBEIRA:
                holder.title.setText(R.string.ribeira_sacra);
                holder.background.setImageResource(R.drawable.img_ribeira);
                holder.logo.setImageResource(R.drawable.ic_ribeira);
                break;
            case Constants.VALDEORRAS:
                holder.title.setText(R.string.valdeorras);
                holder.background.setImageResource(R.drawable.img_valdeorras);
                holder.logo.setImageResource(R.drawable.ic_valdeorras);
                break;
        }

        // The lambda captures the position being bound; each rebind replaces the holder's previous
        // click listener, so a recycled row never reports its old position.
        holder.layout.setOnClickListener(view -> {
            Denomination denomination;
            DenominationDetail detail;
            switch (position)
            {
                case Constants.O_RIBEIRO:
                    denomination = Denomination.RIBEIRO;
                    detail = DenominationDetail.RIBEIRO;
                    break;
                case Constants.RIAS_BAIXAS:
                    denomination = Denomination.RIAS_BAIXAS;
                    detail = DenominationDetail.RIAS_BAIXAS;
                    break;
                case Constants.RIBEIRA:
                    denomination = Denomination.RIBEIRA_SACRA;
                    detail = DenominationDetail.RIBEIRA_SACRA;
                    break;
                case Constants.VALDEORRAS:
                    denomination = Denomination.VALDEORRAS;
                    detail = DenominationDetail.VALDEORRAS;
                    break;
                // Monterrei is the fallback, so Constants.MONTERREI and any unmatched position
                // both yield the Monterrei pair.
                default:
                    denomination = Denomination.MONTERREI;
                    detail = DenominationDetail.MONTERREI;
            }
            // The two values always come from the same branch, so the enum and its detail always
            // name the same denomination.
            selectedDenominationListener.onItemClicked(denomination, detail);
        });

    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, one per denomination case in onBindViewHolder; no data list backs
        // this adapter.
        return 5;
    }

    /**
     * Looks up the four views of row_denomination once per inflated row so binding does not repeat
     * the searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView background, logo;
        RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_denomination_tv_title);
            layout = itemView.findViewById(R.id.row_denomination_layout);
            background = itemView.findViewById(R.id.row_denomination_iv_background);
            logo = itemView.findViewById(R.id.row_denomination_iv_logo);
        }

    }

    /**
     * Called once per tap with the denomination and its detail enum as a matched pair.
     */
    public interface SelectedDenominationListener {
        void onItemClicked(Denomination denomination, DenominationDetail detail);
    }


}
