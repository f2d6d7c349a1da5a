/*
 * Checks the arqmob UI controls by building each one from a Robolectric AttributeSet, then reading
 * its child views and driving its setters and listeners. Most tests call startApp only to get a
 * themed activity to use as context. attributes turns alternating attribute-id and string pairs
 * into an AttributeSet, and text reads a TextView's text by id. Lists inside controls are read
 * through row, so each check lays the list out first. Listeners write into one-element arrays,
 * which the asserts read after a click.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gal.xunta.arqmob.model.AmHighlightItem;
import gal.xunta.arqmob.model.AmMenuItem;
import gal.xunta.arqmob.utils.AmDialogUtils;
import gal.xunta.arqmob.utils.AmToastManager;
import gal.xunta.arqmob.views.AmBottomSheetDialogFragment;
import gal.xunta.arqmob.views.AmEditText;
import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.arqmob.views.AmHighlightView;
import gal.xunta.arqmob.views.AmNavigationView;
import gal.xunta.arqmob.views.AmSplashView;
import gal.xunta.arqmob.views.AmTextIconInputLayout;
import gal.xunta.arqmob.views.AmToolbarView;

/** The UI library's controls, made from a layout's attributes and driven through their public methods. */
public class ArqmobTest extends AppTestCase {

    /**
     * Pairs alternate an attribute id (Integer) and its value (String); an odd count throws
     * ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException. E.g.
     * (R.attr.type, "network") adds one attribute.
     */
    private static AttributeSet attributes(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void errorViewTakesTheLookOfItsType() {
        startApp();
        // Only the type is given as a name; the title must come from it, while description and
        // action text come straight from the attributes.
        AmErrorView error = new AmErrorView(activity, attributes(R.attr.type, "network", R.attr.description, "Sen rede", R.attr.textAction, "Tentar"));
        Button action = error.findViewById(R.id.error_layout_btn);
        // The title is not passed in; it is expected to be derived from the network type.
        assertEquals("Sen conexión", text(error, R.id.error_layout_tv_title));
        assertEquals("Sen rede", text(error, R.id.error_layout_tv_description));
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Tentar", action.getText().toString());
        // A one-element array so the listener lambda can record the click.
        boolean[] clicked = {false};
        error.setOnActionClickListener(v -> clicked[0] = true);
        action.performClick();
        assertTrue(clicked[0]);

        // Each change of type is expected to rewrite the title.
        error.setErrorType(AmErrorView.ErrorType.NOT_FOUND);
        assertEquals("Non atopado", text(error, R.id.error_layout_tv_title));
        error.setErrorType(AmErrorView.ErrorType.UNKNOWN);
        assertEquals("Produciuse un erro", text(error, R.id.error_layout_tv_title));
        // A null action text must hide the button as GONE, not INVISIBLE.
        error.setActionText(null);
        assertEquals(View.GONE, action.getVisibility());

        // NOT_RESULTS switches to a separate container, so setTitle is checked on the no-results
        // title, not on the common one.
        error.setErrorType(AmErrorView.ErrorType.NOT_RESULTS);
        error.setTitle("Nada");
        assertEquals(View.VISIBLE, error.findViewById(R.id.container_error_no_results).getVisibility());
        assertEquals(View.GONE, error.findViewById(R.id.container_error_common).getVisibility());
        assertEquals("Nada", text(error, R.id.title_no_results));
    }

    @Test
    public void highlightViewListsItsItemsWithTheirImages() {
        startApp();
        // The round image type is expected to clip row images to their outline, which is checked
        // on the first row.
        AmHighlightView highlight = new AmHighlightView(activity, attributes(R.attr.imageType, "round"));
        Drawable drawable = new ColorDrawable(Color.RED);
        // All three image forms are covered: a drawable resource id, a Drawable, and a URL on the
        // test server.
        List<AmHighlightItem> items = Arrays.asList(new AmHighlightItem("Adega", R.drawable.ic_default_image),
                new AmHighlightItem("Viña", drawable), new AmHighlightItem("Ría", server.url("/imaxes/1001-1.jpg").toString()));
        AmHighlightItem[] selected = {null};
        highlight.setItems(items, item -> selected[0] = item);
        RecyclerView list = highlight.findViewById(R.id.am_highlight_rv);
        // The highlight list must scroll horizontally.
        assertEquals(RecyclerView.HORIZONTAL, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).getOrientation());

        ImageView first = row(list, 0).findViewById(R.id.row_highlight_iv_image);
        assertNotNull(first.getDrawable());
        assertTrue(first.getClipToOutline());
        assertEquals("Adega", text(row(list, 0), R.id.row_highlight_tv_title));
        // assertSame demands the same Drawable instance that was passed in, not a copy.
        assertSame(drawable, ((ImageView) row(list, 1).findViewById(R.id.row_highlight_iv_image)).getDrawable());
        // Clicking the third row, the URL item, must hand that very item to the listener.
        row(list, 2).performClick();
        assertSame(items.get(2), selected[0]);

        // The new type is checked on rows bound afterwards, so the items are set again before the
        // no-clipping check.
        highlight.setImageType(AmHighlightView.Type.NORMAL);
        highlight.setItems(items, item -> { });
        assertFalse(((ImageView) row(highlight.findViewById(R.id.am_highlight_rv), 0).findViewById(R.id.row_highlight_iv_image)).getClipToOutline());
    }

    @Test
    public void navigationViewHighlightsTheSelectedItem() {
        startApp();
        // The header drawable is given as a resource reference string, which the attribute builder
        // resolves.
        AmNavigationView navigation = new AmNavigationView(activity, attributes(R.attr.showHeaderLayout, "true",
                R.attr.headerDrawable, "@drawable/ic_default_image", R.attr.showFooterLayout, "true", R.attr.textFooter, "Saír"));
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.header_layout).getVisibility());
        assertNotNull(((ImageView) navigation.findViewById(R.id.header_imageview)).getDrawable());
        assertEquals("Saír", text(navigation, R.id.footer_tv_title));
        boolean[] footer = {false};
        navigation.setOnFooterActionClickListener(v -> footer[0] = true);
        // The click goes to the footer layout, not to its title view.
        navigation.findViewById(R.id.footer_layout).performClick();
        assertTrue(footer[0]);

        // The second item is built with an extra true and must already show as selected before any
        // click.
        List<AmMenuItem> items = Arrays.asList(new AmMenuItem(1, R.drawable.ic_default_image, "Adegas"), new AmMenuItem(2, R.drawable.ic_default_image, "Mapa", true));
        AmMenuItem[] chosen = {null};
        navigation.setItems(items, item -> chosen[0] = item);
        RecyclerView list = navigation.findViewById(R.id.recycler_view);
        // A selected row shows its indicator and draws its title in colorPrimary.
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.am_row_navigation_v_selected).getVisibility());
        assertEquals(primary, ((TextView) row(list, 1).findViewById(R.id.am_row_navigation_tv_title)).getCurrentTextColor());

        // Clicking another row moves the selection: the new row's indicator becomes VISIBLE and
        // the old one INVISIBLE, so it keeps its space.
        row(list, 0).performClick();
        assertSame(items.get(0), chosen[0]);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.am_row_navigation_v_selected).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.am_row_navigation_v_selected).getVisibility());
    }

    @Test
    public void bottomSheetListsItsItemsWithTheirIcons() {
        // The controller is kept instead of calling startApp, because the test recreates the
        // activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // The second item has icon 0, and its image is expected to be INVISIBLE rather than GONE.
        List<AmMenuItem> items = new ArrayList<>(Arrays.asList(new AmMenuItem(1, R.drawable.ic_default_image, "Compartir"), new AmMenuItem(2, 0, "Copiar")));
        AmMenuItem[] chosen = {null};
        AmBottomSheetDialogFragment sheet = AmBottomSheetDialogFragment.newInstance(items, item -> chosen[0] = item);
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        idle();
        // The sheet's root view is the list itself.
        RecyclerView list = (RecyclerView) sheet.getView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Copiar", text(row(list, 1), R.id.text));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.image).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.image).getVisibility());
        row(list, 1).performClick();
        // The chosen item is identified by its id.
        assertEquals(2, chosen[0].getId());

        controller.recreate(); // the listener is not kept: the restored sheet goes
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("sheet"));
    }

    @Test
    public void editTextShowsItsLabelHintLookAndError() {
        startApp();
        // The gray type is expected to give a GradientDrawable background and start padding taken
        // from the edit_text_padding_start dimension.
        AmEditText gray = new AmEditText(activity, attributes(R.attr.editTextType, "gray", R.attr.labelEditText, "Nome", R.attr.hintEditText, "Escribe o nome"));
        EditText input = gray.findViewById(R.id.edit_text_et);
        assertEquals("Nome", text(gray, R.id.edit_text_tv_label));
        assertEquals("Escribe o nome", input.getHint().toString());
        assertTrue(input.getBackground() instanceof GradientDrawable);
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.edit_text_padding_start), input.getPaddingStart());

        TextView error = gray.findViewById(R.id.edit_text_tv_error);
        gray.setError("Obrigatorio");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Obrigatorio", error.getText().toString());
        // An empty error hides the text as INVISIBLE, so the control keeps its height.
        gray.setError("");
        assertEquals(View.INVISIBLE, error.getVisibility());
        gray.setText("Ana");
        assertEquals("Ana", gray.getText());

        // The transparent type without a label must hide the label view and use a transparent
        // ColorDrawable background.
        AmEditText plain = new AmEditText(activity, attributes(R.attr.editTextType, "transparent"));
        assertEquals(View.GONE, plain.findViewById(R.id.edit_text_tv_label).getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) plain.findViewById(R.id.edit_text_et).getBackground()).getColor());
    }

    @Test
    public void textIconInputLayoutShowsItsIconLabelHintAndError() {
        startApp();
        AmTextIconInputLayout mail = new AmTextIconInputLayout(activity, attributes(R.attr.iconInputLayout, "@drawable/ic_default_image",
                R.attr.labelInputLayout, "Correo", R.attr.hintInputLayout, "nome@exemplo.gal"));
        TextInputLayout layout = mail.findViewById(R.id.text_input_layout);
        assertEquals(View.VISIBLE, mail.findViewById(R.id.icon_input_layout).getVisibility());
        EditText input = mail.findViewById(R.id.edit_text_input_layout);
        // Focus comes first because the hint check below relies on the field being focused.
        input.requestFocus();
        assertEquals("Correo", layout.getHint().toString()); // the label rises over the field while it is being written

        mail.setError("Non válido");
        assertEquals("Non válido", layout.getError().toString());
        // Showing an error must leave the label in place as the hint.
        assertEquals("Correo", layout.getHint().toString());
        // Clearing the error is expected to leave an empty hint on the focused field.
        mail.setError(null);
        assertEquals("", layout.getHint().toString());
        mail.setText("ana@exemplo.gal");
        assertEquals("ana@exemplo.gal", mail.getText());

        // Without an icon attribute the icon view must be GONE.
        AmTextIconInputLayout noIcon = new AmTextIconInputLayout(activity, attributes(R.attr.hintInputLayout, "Nome"));
        assertEquals(View.GONE, noIcon.findViewById(R.id.icon_input_layout).getVisibility());
    }

    @Test
    public void toolbarViewTakesItsHeightTitleAndColours() {
        startApp();
        // Colours are given as hex strings; #FF0000 and #00FF00 equal Color.RED and Color.GREEN.
        AmToolbarView toolbar = new AmToolbarView(activity, attributes(R.attr.toolbarType, "normal", R.attr.toolbarTitle, "Adegas",
                R.attr.toolbarTitleColor, "#FF0000", R.attr.toolbarBackgroundColor, "#00FF00"));
        View inner = toolbar.findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        // The normal type sets the inner toolbar's layout height to the toolbar_height_normal
        // dimension.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_normal), inner.getLayoutParams().height);
        assertEquals("Adegas", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) toolbar.getBackground()).getColor());

        toolbar.setType(AmToolbarView.Type.REDUCED);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_reduced), inner.getLayoutParams().height);
        // The cast picks the String overload; a null title must hide the title view as INVISIBLE.
        toolbar.setTitle((String) null);
        assertEquals(View.INVISIBLE, title.getVisibility());

        // The night qualifier applies to controls built afterwards; there the given background
        // colour is expected to give way to colorComponentSecondary.
        RuntimeEnvironment.setQualifiers("+night");
        AmToolbarView night = new AmToolbarView(activity, attributes(R.attr.toolbarBackgroundColor, "#00FF00"));
        assertEquals(ContextCompat.getColor(activity, R.color.colorComponentSecondary), ((ColorDrawable) night.getBackground()).getColor());
    }

    @Test
    public void splashViewShowsItsIconOnItsBackground() {
        startApp();
        // Icon and background are given as resource references.
        AmSplashView splash = new AmSplashView(activity, attributes(R.attr.icon, "@drawable/ic_cellars_map", R.attr.background, "@drawable/ic_default_image"));
        // The drawables are compared by intrinsic width, since a fresh getDrawable call returns
        // another instance.
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.ic_cellars_map).getIntrinsicWidth(),
                ((ImageView) splash.findViewById(R.id.splash_layout_iv_galicia)).getDrawable().getIntrinsicWidth());
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_layout_iv_background)).getDrawable());
    }

    @Test
    public void dialogsShowTheirTitleTextImageAndButtons() {
        startApp();
        int[] answered = {0};
        // Both listeners store the constant of the pressed button, so answered shows which button
        // was used.
        AlertDialog full = AmDialogUtils.showDialog(activity, "Borrar", "Seguro?", R.drawable.ic_default_image, "Si", "Non",
                (dialog, which) -> answered[0] = which, (dialog, which) -> answered[0] = which, true);
        idle();
        assertTrue(full.isShowing());
        // The title is read from the window's decor view, which holds the custom layout.
        assertEquals("Borrar", text(full.getWindow().getDecorView(), R.id.dialog_custom_tv_title));
        assertEquals(View.VISIBLE, full.findViewById(R.id.dialog_custom_iv).getVisibility());
        full.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, answered[0]);

        // A null title and image 0 must hide both the title and the image container.
        AlertDialog plain = AmDialogUtils.showDialog(activity, null, "Gardado", 0, "Aceptar", (dialog, which) -> answered[0] = which, false);
        idle();
        assertEquals(View.GONE, plain.findViewById(R.id.dialog_custom_tv_title).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.dialog_custom_container_image).getVisibility());
        // Only checks that the positive button's typeface differs from the default.
        assertTrue(plain.getButton(DialogInterface.BUTTON_POSITIVE).getTypeface() != Typeface.DEFAULT);
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, answered[0]);
    }

    @Test
    public void toastManagerShowsOneStyledToastEveryThreeSeconds() {
        startApp();
        // Two shows in a row: only the first toast is expected to appear.
        AmToastManager.getInstance().show(activity, "Gardado");
        AmToastManager.getInstance().show(activity, "Outra vez");
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        Toast toast = ShadowToast.getLatestToast();
        // The toast carries a custom TextView as its view.
        TextView view = (TextView) toast.getView();
        assertEquals("Gardado", view.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.toastTextColor), view.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.toastBackgroundColor), ((ColorDrawable) view.getBackground()).getColor());
        // The text size must be 13 sp converted to pixels for this display, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, activity.getResources().getDisplayMetrics()), view.getTextSize(), 0.01);
    }
}
