/*
 * Collects a matrix problem from the user and hands it on to be solved. Plus and minus buttons set
 * the row and column counts, which are kept between 2 and 20. The solve button splits the typed
 * text into exactly nRows*nCols integers, builds a Matrix of whole-number Fractions and passes it
 * to MainActivity.solveMatrix. The nRows and nCols fields are shared state: the button handlers
 * change them, and verification reads them. Each input failure shows a Snackbar and stops.
 */
package com.rn.matrixsolver;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class EnterProblemFragment extends Fragment {
    /**
     * These bounds apply to both dimensions. The step methods enforce them by disabling buttons at
     * the limits, not by clamping the value.
     */
    static final int MIN_MATRIX_DIMENSION = 2;
    static final int MAX_MATRIX_DIMENSION = 20;

    /**
     * Both counts start at the minimum. Only the step methods change them, and the solve path
     * reads them.
     */
    private int nRows = MIN_MATRIX_DIMENSION;
    private int nCols = MIN_MATRIX_DIMENSION;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_problem, container, false);
        // Kept as a final local so the anonymous click listeners below can refer to this fragment.
        final EnterProblemFragment fragment = this;

        Button nRowsMinusButton = (Button) view.findViewById(R.id.nRowsMinusButton);
        nRowsMinusButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                fragment.nRowsIncreaseBy(-1);
            }
        });

        Button nRowsPlusButton = (Button) view.findViewById(R.id.nRowsPlusButton);
        nRowsPlusButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                fragment.nRowsIncreaseBy(1);
            }
        });

        Button nColsMinusButton = (Button) view.findViewById(R.id.nColsMinusButton);
        nColsMinusButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                fragment.nColsIncreaseBy(-1);
            }
        });

        Button nColsPlusButton = (Button) view.findViewById(R.id.nColsPlusButton);
        nColsPlusButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                fragment.nColsIncreaseBy(1);
            }
        });

        // Both counts start at the minimum, so decrementing is disabled from the start. The first
        // increase re-enables it through the step methods.
        nRowsMinusButton.setEnabled(false);
        nColsMinusButton.setEnabled(false);

        Button solveButton = (Button) view.findViewById(R.id.solveButton);
        solveButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                fragment.verifyInputAndSolveMatrix();
            }
        });

        return view;
    }

    /**
     * Adds the step to nRows, shows the new value and re-evaluates both row buttons. The disabled
     * buttons are what keep nRows within 2..20. Example: at 3, minus gives 2 and disables minus;
     * at 19, plus gives 20 and disables plus.
     */
    private void nRowsIncreaseBy(int increaseBy) {
        nRows += increaseBy;

        TextView nRowsTextView = (TextView) getView().findViewById(R.id.nRowsTextView);
        nRowsTextView.setText("" + nRows);

        if (nRows <= MIN_MATRIX_DIMENSION) {
            Button nRowsMinusButton = (Button) getView().findViewById(R.id.nRowsMinusButton);
            nRowsMinusButton.setEnabled(false);
        } else {
            Button nRowsMinusButton = (Button) getView().findViewById(R.id.nRowsMinusButton);
            nRowsMinusButton.setEnabled(true);
        }

        if (nRows >= MAX_MATRIX_DIMENSION) {
            Button nRowsPlusButton = (Button) getView().findViewById(R.id.nRowsPlusButton);
            nRowsPlusButton.setEnabled(false);
        } else {
            Button nRowsPlusButton = (Button) getView().findViewById(R.id.nRowsPlusButton);
            nRowsPlusButton.setEnabled(true);
        }
    }

    /**
     * Works the same way as nRowsIncreaseBy, but for the column count and the column buttons.
     */
    private void nColsIncreaseBy(int increaseBy) {
        nCols += increaseBy;

        TextView nColsTextView = (TextView) getView().findViewById(R.id.nColsTextView);
        nColsTextView.setText("" + nCols);

        if (nCols <= MIN_MATRIX_DIMENSION) {
            Button nColsMinusButton = (Button) getView().findViewById(R.id.nColsMinusButton);
            nColsMinusButton.setEnabled(false);
        } else {
            Button nColsMinusButton = (Button) getView().findViewById(R.id.nColsMinusButton);
            nColsMinusButton.setEnabled(true);
        }

        if (nCols >= MAX_MATRIX_DIMENSION) {
            Button nColsPlusButton = (Button) getView().findViewById(R.id.nColsPlusButton);
            nColsPlusButton.setEnabled(false);
        } else {
            Button nColsPlusButton = (Button) getView().findViewById(R.id.nColsPlusButton);
            nColsPlusButton.setEnabled(true);
        }
    }

    /**
     * Requires exactly nRows*nCols tokens before parsing. Example: for 2x3, "1 2, 3\n4 5 6" splits
     * into 6 tokens and passes, while 5 tokens gives the too-few message.
     */
    private void verifyInputAndSolveMatrix() {
        EditText matrixContentsEditText = (EditText) getView().findViewById(
                R.id.matrixContentsEditText);

        // Trimming stops leading whitespace from producing an empty first token in the split.
        String matrixContentsString = matrixContentsEditText.getText().toString().trim();
        String[] matrixContentsValuesStrings = matrixContentsString.split("[ ,\\t\\n]+");

        // Empty input is checked first because splitting "" yields one empty token, which would
        // otherwise be reported as one value found.
        if (matrixContentsString.equals(""))
            Snackbar.make(getView(), "Please enter matrix contents!", Snackbar.LENGTH_LONG).show();
        else if (matrixContentsValuesStrings.length < nRows * nCols)
            Snackbar.make(getView(),
                    "Too few matrix values! Found: " + matrixContentsValuesStrings.length +
                            "; need: " + nRows * nCols, Snackbar.LENGTH_LONG).show();
        else if (matrixContentsValuesStrings.length > nRows * nCols)
            Snackbar.make(getView(),
                    "Too many matrix values! Found: " + matrixContentsValuesStrings.length +
                            "; need: " + nRows * nCols, Snackbar.LENGTH_LONG).show();
        else {
            Matrix matrix;

            try {
                // Integer.parseInt throws NumberFormatException for non-integer tokens and for
                // values outside the int range; both produce the same message.
                matrix = parseMatrixValues(matrixContentsValuesStrings, nRows, nCols);
            } catch (NumberFormatException e) {
                Snackbar.make(getView(), "Invalid matrix values! Please enter valid integers!",
                        Snackbar.LENGTH_LONG).show();
                return;
            }

            ((MainActivity) getActivity()).solveMatrix(matrix);
        }
    }

    /**
     * Reads tokens in row-major order through index row*nCols+col. With 2 columns, "1 2 3 4"
     * becomes rows [1,2] and [3,4], and each integer becomes a Fraction over 1.
     */
    private Matrix parseMatrixValues(String[] valueStrings, int nRows, int nCols)
            throws NumberFormatException {
        Fraction[][] matrixValues = new Fraction[nRows][nCols];

        for (int row = 0; row < nRows; row++)
            for (int col = 0; col < nCols; col++)
                matrixValues[row][col] = new Fraction(
                        Integer.parseInt(valueStrings[row * nCols + col]), 1);

        // The filled array is passed to Matrix directly, not copied.
        Matrix matrix = new Matrix(nRows, nCols, matrixValues);

        return matrix;
    }
}
