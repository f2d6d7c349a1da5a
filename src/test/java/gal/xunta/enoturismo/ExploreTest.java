/*
 * Checks that Explore lists five denominations and that opening the third one shows its tabs
 * screen titled Rías Baixas with three pages.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;

public class ExploreTest extends AppTestCase {

    @Test
    public void exploreListsTheFiveDenominationsAndOpensOne() {
        startApp();
        assertEquals("Explorar", toolbarTitle());
        RecyclerView denominations = activity.findViewById(R.id.rv_denominations);
        assertEquals(5, denominations.getAdapter().getItemCount());

        // Opened inline rather than through openDenomination, so the content fragment's type is
        // asserted before the wait.
        row(denominations, 2).findViewById(R.id.row_denomination_layout).performClick();
        idle();
        assertTrue(content() instanceof ExploreMapTabsFragment);
        ViewPager pager = content().getView().findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("Rías Baixas", toolbarTitle());
        assertEquals(3, pager.getAdapter().getCount());
    }
}
