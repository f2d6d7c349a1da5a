/*
 * Shows a list of AmMenuItem entries in a modal bottom sheet and tells a caller-supplied listener
 * which one was tapped. newInstance stores the items in the fragment arguments as a parcelable
 * list and hands the listener to a private constructor. onCreate reads the items back,
 * onCreateView inflates a RecyclerView layout, and onViewCreated attaches ItemAdapter, whose row
 * clicks reach the fragment's listener through a wrapper. Only the items live in the arguments;
 * the listener is a plain field, so it is lost when the system recreates the fragment.
 */
package gal.xunta.arqmob.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>A fragment that shows a list of items as a modal bottom sheet.</p>
 * <p>You can show this modal bottom sheet from your activity like this:</p>
 * <pre>
 *     AmBottomSheetDialogFragment.newInstance(items, listener).show(getSupportFragmentManager(), "dialog");
 * </pre>
 */
public class AmBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Key under which the item list travels in the arguments Bundle, written in newInstance and
     * read in onCreate.
     */
    private static final String ARG_ITEMS = "items";

    /**
     * Set only through newInstance; when the framework rebuilds the fragment with the no-argument
     * constructor it is null, and onCreate dismisses the sheet.
     */
    private BottomSheetListener listener;
    private ArrayList<AmMenuItem> items;

    public interface BottomSheetListener {
        void onItemSelected(AmMenuItem item);
    }

    public static AmBottomSheetDialogFragment newInstance(List<AmMenuItem> pItems, BottomSheetListener pListener) {
        AmBottomSheetDialogFragment amBottomSheetDialogFragment = new AmBottomSheetDialogFragment(pListener);
        Bundle args = new Bundle();
        // The raw cast requires pItems to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        args.putParcelableArrayList(ARG_ITEMS, (ArrayList) pItems);
        amBottomSheetDialogFragment.setArguments(args);
        return amBottomSheetDialogFragment;
    }

    private AmBottomSheetDialogFragment(BottomSheetListener pListener) {
        listener = pListener;
    }

    /**
     * Used by the fragment framework when restoring state; it leaves listener null.
     */
    public AmBottomSheetDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty list when there are no arguments, so getItemCount in the adapter
        // has a list to size.
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(ARG_ITEMS);
        } else {
            items = new ArrayList<>();
        }
        if (listener == null) {
            // Recreated by the system: the listener is not kept, so the sheet can't answer its items
            dismiss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_am_bottom_sheet_dialog_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast assumes the root of the inflated layout is a RecyclerView; any other root type
        // throws ClassCastException.
        final RecyclerView recyclerView = (RecyclerView) view;
        // The wrapper reads the fragment's listener field at click time, not when the adapter is
        // built.
        recyclerView.setAdapter(new ItemAdapter(items, new BottomSheetListener() {
            @Override
            public void onItemSelected(AmMenuItem item) {
                listener.onItemSelected(item);
            }
        }));
    }

    /**
     * Binds each AmMenuItem to a row showing its name and an optional icon, and reports row taps
     * to the listener it was given.
     */
    private static class ItemAdapter extends RecyclerView.Adapter<BottomSheetViewHolder> {

        private List<AmMenuItem> items;
        private BottomSheetListener listener;

        ItemAdapter(List<AmMenuItem> pItems, BottomSheetListener pListener) {
            items = pItems;
            listener = pListener;
        }

        @Override
        public BottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BottomSheetViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(BottomSheetViewHolder holder, int position) {
            final AmMenuItem item = items.get(position);
            holder.text.setText(item.getName());
            // A resource id of 0 means no icon. INVISIBLE keeps the icon's space, so rows with and
            // without icons share the same layout.
            if (item.getResource() == 0) {
                holder.image.setVisibility(View.INVISIBLE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageResource(item.getResource());
            }
            // The click listener is set again on every bind because rows are recycled; the
            // captured final item makes a tap report the item bound to that row at that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds the row's text and image views, looked up once when the row is created rather than on
     * every bind.
     */
    private static class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;

        BottomSheetViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_am_bottom_sheet_dialog_list_dialog_item, parent, false));
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
        }
    }
}
