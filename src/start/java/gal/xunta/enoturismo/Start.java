/*
 * Runs MainActivity under Robolectric and prints its toolbar title and every denomination row
 * title. main runs this class's test through JUnitCore and turns the outcome into an exit status.
 * TurgaliciaServer is started before the activity is built, and the main looper is idled before
 * any view is read.
 */
package gal.xunta.enoturismo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.turgalicia.TurgaliciaServer;

/**
 * The app's start on this host: MainActivity in Robolectric, against the Turgalicia stand-in,
 * printing what its first screen shows. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore runs the test under RobolectricTestRunner; the process exits 0 only when it
        // passed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TurgaliciaServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-thread work so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        RecyclerView denominations = activity.findViewById(R.id.rv_denominations);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) denominations.getAdapter();
        // Each position gets its own view holder, created and bound through the adapter, so
        // off-screen rows print too.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(denominations, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.row_denomination_tv_title)).getText());
        }
    }
}
