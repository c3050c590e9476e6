/*
 * Hosts the input and solution fragments declared in the layout and forwards an entered matrix to
 * the solution fragment.
 */
package com.rn.matrixsolver;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/*
 * Shows the entry screen and the solution area at once, and passes each entered matrix on to the
 * solution area.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here; solveMatrix finds the solution fragment by id inside it.
        setContentView(R.layout.activity_main);
    }

    /**
     * Looks the fragment up on every call, so it relies on the layout already holding a
     * SolutionFragment under that id.
     */
    public void solveMatrix(Matrix matrix) {
        SolutionFragment solutionFragment = (SolutionFragment)
                getSupportFragmentManager().findFragmentById(R.id.solutionFragment);

        solutionFragment.solveMatrix(matrix);
    }
}
