/*
 * Robolectric tests for the whole activity with both fragments. They drive the row and column
 * counters, enter matrix text, press solve, and read back either the snackbar message or the list
 * of solution steps. Each step view is expected to hold a description and a table of cells, which
 * the table helper flattens into a space-separated string for comparison. Every invalid input is
 * checked both for its message and for producing no steps.
 */
package com.rn.matrixsolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        // setup() runs the activity through create, start and resume, so both fragments are
        // attached before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsBothFragmentsWithCountsAtTwo() {
        assertEquals("2", text(R.id.nRowsTextView));
        assertEquals("2", text(R.id.nColsTextView));
        assertFalse(activity.findViewById(R.id.nRowsMinusButton).isEnabled());
        assertFalse(activity.findViewById(R.id.nColsMinusButton).isEnabled());
        assertEquals(0, steps().getChildCount());
    }

    @Test
    public void plusAndMinusKeepCountsBetweenTwoAndTwenty() {
        // Eighteen clicks from the starting count of 2 reach the upper bound of 20.
        for (int i = 0; i < 18; i++)
            activity.findViewById(R.id.nRowsPlusButton).performClick();
        assertEquals("20", text(R.id.nRowsTextView));
        assertFalse(activity.findViewById(R.id.nRowsPlusButton).isEnabled());
        assertTrue(activity.findViewById(R.id.nRowsMinusButton).isEnabled());

        activity.findViewById(R.id.nColsPlusButton).performClick();
        assertEquals("3", text(R.id.nColsTextView));
        assertTrue(activity.findViewById(R.id.nColsMinusButton).isEnabled());
        // Changing the column count leaves the row count at 20.
        activity.findViewById(R.id.nColsMinusButton).performClick();
        assertEquals("2", text(R.id.nColsTextView));
        assertFalse(activity.findViewById(R.id.nColsMinusButton).isEnabled());
        assertEquals("20", text(R.id.nRowsTextView));
    }

    @Test
    public void emptyFieldShowsSnackbarAndSolvesNothing() {
        // Text made only of whitespace counts as empty.
        assertEquals("Please enter matrix contents!", snackbarAfterSolving(" \n"));
    }

    @Test
    public void wrongValueCountShowsFoundAndNeeded() {
        // A 2x2 matrix needs 4 values, so 3 values gives this message.
        assertEquals("Too few matrix values! Found: 3; need: 4", snackbarAfterSolving("1 2 3"));
    }

    @Test
    public void nonIntegerValueShowsSnackbar() {
        assertEquals("Invalid matrix values! Please enter valid integers!",
                snackbarAfterSolving("1 2 3 4.5"));
    }

    @Test
    public void solveShowsStepsAndSolvingAgainReplacesThem() {
        // Commas, spaces and newlines all act as separators here.
        solve("1, 2\n3 4");

        // Row 2 holds the larger pivot magnitude, 3, so the rows are switched first. Dividing by 3
        // gives [1 4/3; 1 2], subtracting row 1 gives [1 4/3; 0 2/3], dividing by 2/3 gives [1
        // 4/3; 0 1], and subtracting 4/3 times row 2 from row 1 gives the identity.
        String[] expected = {"Starting with matrix", "Step 1: Switch row 1 and row 2",
                "Step 2: Divide row 1 by 3", "Step 3: Subtract 1 x row 1 from row 2",
                "Step 4: Divide row 2 by 2/3", "Step 5: Subtract 4/3 x row 2 from row 1",
                "Final row-reduced matrix"};
        assertEquals(expected.length, steps().getChildCount());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], ((TextView) steps().getChildAt(i)
                    .findViewById(R.id.stepInformationTextView)).getText().toString());
        assertEquals("1 2 3 4", table(0));
        assertEquals("1 4/3 0 2/3", table(3));
        assertEquals("1 0 0 1", table(6));

        // An already reduced matrix gives only the start and final steps, and the previous 7 views
        // are removed.
        solve("1 0 0 1");
        assertEquals(2, steps().getChildCount());
    }

    private void solve(String values) {
        ((EditText) activity.findViewById(R.id.matrixContentsEditText)).setText(values);
        activity.findViewById(R.id.solveButton).performClick();
        // Runs work posted to the main looper, such as the snackbar and the step views, before any
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    private String snackbarAfterSolving(String values) {
        solve(values);
        // Invalid input must leave the steps container empty.
        assertEquals(0, steps().getChildCount());
        return text(R.id.snackbar_text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewGroup steps() {
        return activity.findViewById(R.id.solutionStepsContainer);
    }

    /* The cells of a step's table, row by row, joined by spaces. */
    private String table(int step) {
        // The step's table is expected as the first child of its container.
        ViewGroup container = steps().getChildAt(step).findViewById(R.id.stepMatrixTableContainer);
        TableLayout table = (TableLayout) container.getChildAt(0);
        StringBuilder cells = new StringBuilder();
        for (int row = 0; row < table.getChildCount(); row++) {
            TableRow tableRow = (TableRow) table.getChildAt(row);
            for (int col = 0; col < tableRow.getChildCount(); col++)
                cells.append(' ').append(((TextView) tableRow.getChildAt(col)).getText());
        }
        // Drops the leading space added before the first cell.
        return cells.toString().trim();
    }
}
