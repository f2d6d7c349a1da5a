/*
 * One page of the tutorial pager, showing an AmTutorialItem's title, message, image and button.
 * newInstance stores the item, a last-page flag and two observables in the fragment arguments, and
 * onCreate reads them back. The button does not move the pager itself. On a middle page it adds
 * one to the position observable, and on the last page it sets the finish observable, leaving
 * AmTutorialView's observers to turn the page or close.
 */
package gal.xunta.arqmob.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmTutorialItem;
import gal.xunta.arqmob.utils.ObservableTutorialFinish;
import gal.xunta.arqmob.utils.ObservableTutorialPosition;

public class AmTutorialFragment extends Fragment {
    private static final String ARG_PARAM_ITEM = "item";
    private static final String ARG_PARAM_LAST_ITEM = "last_item";
    private static final String ARG_PARAM_OBSERVER_POSITION = "observer_position";
    private static final String ARG_PARAM_OBSERVER_FINISH = "observer_finish";

    private AmTutorialItem item;
    private boolean lastItem;

    private ObservableTutorialPosition observablePosition;
    private ObservableTutorialFinish observableFinish;

    /**
     * The observables are stored as Serializable values next to the item and the last-page flag.
     */
    static AmTutorialFragment newInstance(AmTutorialItem item, boolean lastItem, ObservableTutorialPosition observablePosition, ObservableTutorialFinish observableFinish) {
        AmTutorialFragment fragment = new AmTutorialFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_ITEM, item);
        args.putBoolean(ARG_PARAM_LAST_ITEM, lastItem);
        args.putSerializable(ARG_PARAM_OBSERVER_POSITION, observablePosition);
        args.putSerializable(ARG_PARAM_OBSERVER_FINISH, observableFinish);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = getArguments().getParcelable(ARG_PARAM_ITEM);
            lastItem = getArguments().getBoolean(ARG_PARAM_LAST_ITEM, false);
            observablePosition = (ObservableTutorialPosition) getArguments().getSerializable(ARG_PARAM_OBSERVER_POSITION);
            observableFinish = (ObservableTutorialFinish) getArguments().getSerializable(ARG_PARAM_OBSERVER_FINISH);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_am_tutorial, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        ImageView image = view.findViewById(R.id.image);
        Button next = view.findViewById(R.id.button);

        // With no item the views keep their layout defaults, though the button still gets its
        // click handler below.
        if (item != null) {
            tvTitle.setText(item.getTitle());
            tvMessage.setText(item.getMessage());
            image.setImageResource(item.getResource());
            // The item's own button text comes first; otherwise the label depends on position, the
            // finish string on the last page and the next string elsewhere.
            if (!TextUtils.isEmpty(item.getButtonText())) {
                next.setText(item.getButtonText());
            } else {
                if (lastItem)
                    next.setText(getString(R.string.finish));
                else
                    next.setText(getString(R.string.next));
            }
        }

        // Reads lastItem on each click, so the action matches the label chosen above.
        next.setOnClickListener(v -> {
            if (lastItem) {
                close();
            } else {
                next();
            }
        });

    }

    private void close() {
        observableFinish.setValue(true);
    }

    private void next() {

        // Example: on page 2 the position becomes 3, and AmTutorialView's position observer moves
        // the pager to page 3.
        observablePosition.setValue(observablePosition.getValue() + 1);

    }
}
