/*
 * Unit tests for MatrixSolver.Solve, run without Android. They build integer matrices from
 * row-major values and check step descriptions and snapshot matrices. The cases cover the order of
 * steps in a full reduction, a column with no nonzero pivot, and a pivot already equal to 1.
 */
package com.rn.matrixsolver;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MatrixSolverTest {
    @Test
    public void solveReturnsStepsEndingInReducedForm() {
        List<SolutionStep> steps = MatrixSolver.Solve(matrix(2, 1, 2, 3, 4));

        // Start, five operations and final: 7 steps.
        assertEquals(7, steps.size());
        assertEquals("Step 1: Switch row 1 and row 2", steps.get(1).getDescription());
        // The first snapshot still shows the input, unchanged by the later steps.
        assertEquals("1 2\n3 4", steps.get(0).getMatrix().toString());
        assertEquals("1 0\n0 1", steps.get(6).getMatrix().toString());
    }

    @Test
    public void columnWithoutPivotIsSkipped() {
        // Column 1 is all zero and gets no step. In column 2, row 2 has the larger magnitude 2, so
        // the rows are swapped and row 1 is divided by 2; subtracting it from row 2 leaves [0 1; 0
        // 0].
        List<SolutionStep> steps = MatrixSolver.Solve(matrix(2, 0, 1, 0, 2));

        assertEquals("[Starting with matrix, Step 1: Switch row 1 and row 2, "
                + "Step 2: Divide row 1 by 2, Step 3: Subtract 1 x row 1 from row 2, "
                + "Final row-reduced matrix]", descriptions(steps));
        assertEquals("0 1\n0 0", steps.get(4).getMatrix().toString());
    }

    @Test
    public void pivotOfOneIsNeitherSwappedNorDivided() {
        // Both pivots are already 1, so the only step is clearing column 2 in row 1: 3 - 2*(-2) =
        // 7.
        List<SolutionStep> steps = MatrixSolver.Solve(matrix(3, 1, 2, 3, 0, 1, -2));

        assertEquals("[Starting with matrix, Step 1: Subtract 2 x row 2 from row 1, "
                + "Final row-reduced matrix]", descriptions(steps));
        assertEquals("1 0 7\n0 1 -2", steps.get(2).getMatrix().toString());
    }

    private static Matrix matrix(int nCols, int... values) {
        // The row count comes from integer division of the value count by the column count.
        int nRows = values.length / nCols;
        Fraction[][] fractions = new Fraction[nRows][nCols];
        for (int i = 0; i < values.length; i++)
            fractions[i / nCols][i % nCols] = new Fraction(values[i], 1);
        return new Matrix(nRows, nCols, fractions);
    }

    private static String descriptions(List<SolutionStep> steps) {
        List<String> descriptions = new ArrayList<String>();
        for (SolutionStep step : steps)
            descriptions.add(step.getDescription());
        // List.toString wraps the descriptions in brackets and joins them with ", ".
        return descriptions.toString();
    }
}
