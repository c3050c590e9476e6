/*
 * Displays the row-reduction of a matrix. solveMatrix clears the steps container, runs
 * MatrixSolver.Solve, and appends one inflated step view per returned SolutionStep. Each view
 * shows the step's description and its matrix rendered as a table. Both methods look up the
 * container through getView(), so they need the fragment's view to exist.
 */
package com.rn.matrixsolver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.List;

public class SolutionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solution, container, false);
    }

    /*
     * Erases old solution and displays a new one.
     */
    public void solveMatrix(Matrix matrix) {
        LinearLayout solutionStepsContainer = (LinearLayout)
                getView().findViewById(R.id.solutionStepsContainer);

        // Clearing first stops steps from a previous matrix remaining above the new ones.
        solutionStepsContainer.removeAllViews();

        // Solve reduces the given matrix in place and stores a copy at each step, so every step
        // shows its own intermediate state.
        List<SolutionStep> solutionSteps = MatrixSolver.Solve(matrix);

        for (int i = 0; i < solutionSteps.size(); i++)
            appendSolutionStep(solutionSteps.get(i));
    }

    /*
     * Appends an individual solution step to the current solution.
     */
    public void appendSolutionStep(SolutionStep step) {
        RelativeLayout newStep = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.
                solution_step, null);

        TextView stepInformationTextView = (TextView) newStep.findViewById(R.id.
                stepInformationTextView);

        stepInformationTextView.setText(step.getDescription());
        TableLayout table = step.getMatrix().toTable(getContext());

        LinearLayout stepMatrixTableContainer = (LinearLayout) newStep.findViewById(R.id.
                stepMatrixTableContainer);

        stepMatrixTableContainer.addView(table);

        LinearLayout solutionStepsContainer = (LinearLayout)
                getView().findViewById(R.id.solutionStepsContainer);

        // Steps are appended one after another, so they appear in the order Solve returned them.
        solutionStepsContainer.addView(newStep);
    }
}
