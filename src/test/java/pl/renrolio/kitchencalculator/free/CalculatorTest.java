/*
 * Drives the calculator screen through Host. Each test starts MainActivity, types a quantity,
 * picks the units and the product by name, and reads the result text, which recomputes as soon as
 * any input changes. Further tests open the about dialog from the menu and count rate dialogs over
 * eight starts. Those counts depend on preferences persisting between starts inside one test,
 * while Robolectric resets application state between tests.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * The quantity is set first and the three spinners are picked in order; the result is read
     * after the last pick, so it reflects all four inputs.
     */
    private static String convert(MainActivity activity, String quantity, String from, String product, String to) {
        ((EditText) activity.findViewById(R.id.quantityEditText)).setText(quantity);
        Host.pick(activity, R.id.units1Spinner, from);
        Host.pick(activity, R.id.productsSpinner, product);
        Host.pick(activity, R.id.units2Spinner, to);
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void convertsVolumeToWeightThroughTheDensityRoundedToTwoDecimals() {
        MainActivity activity = Host.start().get();

        // 2 cups of 236.59 ml of sugar at 850 g/l: 402.203 g
        assertEquals("402.2 (gram)", convert(activity, "2", "cup", "sugar", "gram"));
        Spanned result = (Spanned) ((TextView) activity.findViewById(R.id.result)).getText();
        // Only the number is bold. The first StyleSpan must be Typeface.BOLD and cover exactly
        // "402.2", which leaves " (gram)" plain.
        StyleSpan bold = result.getSpans(0, result.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("402.2", result.subSequence(result.getSpanStart(bold), result.getSpanEnd(bold)).toString());
    }

    @Test
    public void convertsSameKindByValuesAndWeightToVolumeThroughTheDensity() {
        // Both expected numbers show two-decimal rounding: 70.547 becomes 70.55, and 9.9453
        // becomes 9.95. Kilogram to ounce uses no density, because both units are weights.
        MainActivity activity = Host.start().get();

        // 2000 g / 28.35 g
        assertEquals("70.55 (ounce)", convert(activity, "2", "kilogram", "sugar", "ounce"));
        // 2000 g of sugar at 850 g/l is 2352.94 ml: 9.945 cups of 236.59 ml
        assertEquals("9.95 (cup)", convert(activity, "2", "kilogram", "sugar", "cup"));
    }

    @Test
    public void anEmptyQuantityOrALoneDecimalPointCountsAsZero() {
        MainActivity activity = Host.start().get();
        // This first conversion gives a nonzero result, so the 0.0 below shows that clearing the
        // field recomputed it.
        convert(activity, "3", "litre", "milk", "gram");

        ((EditText) activity.findViewById(R.id.quantityEditText)).setText("");

        assertEquals("0.0 (gram)", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        // Converting again restores a nonzero result before the lone decimal point is typed.
        convert(activity, "3", "litre", "milk", "gram");
        ((EditText) activity.findViewById(R.id.quantityEditText)).setText(".");
        assertEquals("0.0 (gram)", ((TextView) activity.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        MainActivity activity = Host.start().get();

        // The About menu item must show a dialog whose title and message come from the about
        // string resources.
        Host.menu(activity, R.id.action_about);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.about_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.about_dialog_content), shadowOf(dialog).getMessage().toString());
    }

    /** Starts the app eight times, answering the rate dialog of the fourth with the button given. */
    private static int rateDialogsInEightStarts(int button) {
        // The first three starts show no dialog of any kind.
        for (int start = 1; start <= 3; start++) {
            Host.start();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fourth start must show the rate dialog, whose title is rate_di1alog_title.
        Host.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_di1alog_title),
                shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling after the click lets the work posted by the dialog button, such as the preference
        // write or the store launch, run before the next start.
        Host.idle();
        for (int start = 5; start <= 8; start++) {
            Host.start();
        }
        // This counts every dialog shown over the eight starts. A count of 1 means the question
        // never came back, and 2 means it was asked again at the eighth start, four starts after
        // the first time.
        return ShadowAlertDialog.getShownDialogs().size();
    }

    @Test
    public void rateOpensTheStorePageAndTurnsTheQuestionOff() {
        assertEquals(1, rateDialogsInEightStarts(DialogInterface.BUTTON_POSITIVE));

        // The store page is opened through an ACTION_VIEW intent with the market URI of this
        // package, recorded on the application.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.renrolio.kitchencalculator.free", store.getDataString());
    }

    @Test
    public void noTurnsTheRateQuestionOff() {
        assertEquals(1, rateDialogsInEightStarts(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void laterLeavesTheRateQuestionAskingEveryFourthStart() {
        // Answering "later" keeps the question on, so it is asked again at start 8.
        assertEquals(2, rateDialogsInEightStarts(DialogInterface.BUTTON_NEUTRAL));
    }
}
