package com.rn.matrixsolver;

import java.util.ArrayList;
import java.util.List;

/*
 * Solves a matrix by going through all required solution steps.
 */
public class MatrixSolver {
    /*
     * The main function in this class. It will work on the provided Matrix, and will
     * outline the steps required to row-reduce it in a returned List.
     */
    public static List<SolutionStep> Solve(Matrix matrix) {
        List<SolutionStep> steps = new ArrayList<SolutionStep>();
        int currentRow = 0, currentCol = 0;

        steps.add(new SolutionStep("Starting with matrix", new Matrix(matrix)));

        // currentRow advances only when a pivot is found. A zero column advances only currentCol.
        while (currentRow < matrix.getnRows() && currentCol < matrix.getnCols()) {
            if (!colHasPivot(matrix, currentCol, currentRow)) {
                currentCol++;
                continue;
            }

            HighestValue highestValue = findHighestValue(matrix, currentCol, currentRow);

            // The row whose entry has the largest absolute value is moved to currentRow. Columns
            // left of currentCol are zero in both rows, so the swap starts at currentCol.
            if (highestValue.location != currentRow) {
                for (int col = currentCol; col < matrix.getnCols(); col++) {
                    Fraction temp = matrix.at(highestValue.location, col);
                    matrix.set(highestValue.location, col, matrix.at(currentRow, col));
                    matrix.set(currentRow, col, temp);
                }

                matrix.simplify();
                // The "Starting" entry is already in steps, so the first operation is numbered
                // Step 1.
                steps.add(new SolutionStep("Step " + steps.size() + ": Switch row " +
                        (currentRow + 1) + " and row " + (highestValue.location + 1),
                        new Matrix(matrix)));
            }

            // After the swap the pivot equals highestValue.value. The saved value is used as the
            // divisor because the pivot cell itself is overwritten with 1 first.
            if (!Fraction.equals(matrix.at(currentRow, currentCol), Fraction.ONE)) {
                for (int col = currentCol; col < matrix.getnCols(); col++)
                    matrix.set(currentRow, col,
                            Fraction.divide(matrix.at(currentRow, col), highestValue.value));

                matrix.simplify();
                steps.add(new SolutionStep("Step " + steps.size() + ": Divide row " +
                        (currentRow + 1) + " by " + highestValue.value.toString(),
                        new Matrix(matrix)));
            }

            // Rows both above and below are cleared, which gives the reduced form. leadingValue is
            // saved first because the loop zeroes that cell before the later columns. For example,
            // pivot row [1, 2] and row [3, 5] give [0, -1].
            for (int row = 0; row < matrix.getnRows(); row++) {
                if (row == currentRow)
                    continue;

                if (!Fraction.equals(matrix.at(row, currentCol), Fraction.ZERO)) {
                    Fraction leadingValue = matrix.at(row, currentCol);

                    for (int col = currentCol; col < matrix.getnCols(); col++) {
                        Fraction toSubtract = Fraction.multiply(
                                matrix.at(currentRow, col), leadingValue);

                        matrix.set(row, col,
                                Fraction.subtract(matrix.at(row, col), toSubtract));
                    }

                    matrix.simplify();
                    steps.add(new SolutionStep("Step " + steps.size() + ": Subtract " +
                            leadingValue.toString() + " x row " + (currentRow + 1) +
                            " from row " + (row + 1), new Matrix(matrix)));
                }
            }

            currentRow++;
            currentCol++;
        }

        steps.add(new SolutionStep("Final row-reduced matrix", new Matrix(matrix)));

        return steps;
    }

    /*
     * Checks if a column (defined by the value col) has a pivot below and including a certain row
     * (defined by the value belowIncludingRow).
     */
    private static boolean colHasPivot(Matrix matrix, int col, int belowIncludingRow) {
        // Any nonzero entry at or below belowIncludingRow counts as a pivot.
        for (int row = belowIncludingRow; row < matrix.getnRows(); row++)
            if (!Fraction.equals(matrix.at(row, col), Fraction.ZERO))
                return true;

        return false;
    }

    /*
     * Finds the value with the highest absolute value in a column (defined by col) below and
     * including a specific row (defined by belowIncludingRow).
     */
    private static HighestValue findHighestValue(Matrix matrix, int col, int belowIncludingRow) {
        // This is called only after colHasPivot has returned true for the same column and row.
        HighestValue highestValue = new HighestValue();

        highestValue.location = belowIncludingRow;
        highestValue.value = matrix.at(belowIncludingRow, col);

        for (int row = belowIncludingRow; row < matrix.getnRows(); row++) {
            if (Fraction.absGreaterThan(matrix.at(row, col), highestValue.value)) {
                highestValue.value = matrix.at(row, col);
                highestValue.location = row;
            }
        }

        return highestValue;
    }
}
