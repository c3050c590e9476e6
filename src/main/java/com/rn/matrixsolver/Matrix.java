package com.rn.matrixsolver;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/*
 * This class represents a mathematical matrix with a number of rows (nRows) and columns, and
 * their contents specifically represented as Fraction types grouped into an array (values[][])
 * with nRows rows and nCols columns.
 */
public class Matrix {
    private int nRows;
    private int nCols;
    private Fraction[][] values;

    /*
     * Creates an empty matrix.
     */
    public Matrix(int nRows, int nCols) {
        this.nRows = nRows;
        this.nCols = nCols;
        values = new Fraction[nRows][nCols];
    }

    /*
     * Creates a matrix backed by a previously-defined array of Fractions.
     */
    public Matrix(int nRows, int nCols, Fraction[][] values) {
        this.nRows = nRows;
        this.nCols = nCols;
        // The array is stored, not copied, so changes made through set() also appear in the
        // caller's array.
        this.values = values;
    }

    /*
     * Copy constructor.
     */
    public Matrix(Matrix matrix) {
        nRows = matrix.nRows;
        nCols = matrix.nCols;
        values = new Fraction[nRows][nCols];
        // Each row is a new array, but the Fraction objects in it are the same ones the source
        // holds.
        deepCopy(matrix.values, values);
    }

    /*
     * Copies one 2D array into another row by row using System.arraycopy.
     */
    private void deepCopy(Fraction[][] from, Fraction[][] to) {
        // This uses this matrix's size, so both arrays need at least nRows rows of nCols entries.
        for (int row = 0; row < nRows; row++)
            System.arraycopy(from[row], 0, to[row], 0, nCols);
    }

    public int getnRows() {
        return nRows;
    }

    public int getnCols() {
        return nCols;
    }

    public Fraction at(int row, int col) {
        return values[row][col];
    }

    public void set(int row, int col, Fraction newVal) {
        values[row][col] = newVal;
    }

    /*
     * Simplifies all member fractions contained within this matrix.
     */
    public void simplify() {
        // Every entry must be non-null. A matrix made by the two-argument constructor holds nulls
        // until set() fills them.
        for (int row = 0; row < nRows; row++)
            for (int col = 0; col < nCols; col++)
                values[row][col].simplify();
    }

    /*
     * Converts the matrix to a TableLayout ready to be inserted into a layout.
     */
    public TableLayout toTable(Context context) {
        TableLayout table = new TableLayout(context);

        for (int row = 0; row < nRows; row++) {
            TableRow tableRow = new TableRow(context);

            for (int col = 0; col < nCols; col++) {
                TextView tableCell = new TextView(context);
                tableCell.setText(values[row][col].toString());

                TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.
                        LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                // 4dp on each side leaves 8dp between neighbouring cells.
                params.leftMargin = convertDpToPixels(4, context);
                params.rightMargin = convertDpToPixels(4, context);
                params.gravity = Gravity.CENTER;

                tableRow.addView(tableCell, params);
            }

            table.addView(tableRow);
        }

        return table;
    }

    /*
     * Translates the matrix into a single string.
     */
    public String toString() {
        // A 2x2 matrix gives "1 2\n3 4", with no trailing space or newline.
        String result = "";

        for (int row = 0; row < nRows; row++) {
            for (int col = 0; col < nCols; col++)
                result += values[row][col].toString() + (col != nCols-1 ? " " : "");

            result += (row != nRows-1) ? "\n" : "";
        }

        return result;
    }

    // Converts density-independent pixels to actual pixels.
    private static int convertDpToPixels(int dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // At densityDpi 320 against DENSITY_DEFAULT 160, 4dp gives 8px.
        int px = Math.round(dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));

        return px;
    }
}
