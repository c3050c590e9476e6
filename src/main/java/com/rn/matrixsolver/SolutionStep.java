package com.rn.matrixsolver;

/*
 * Defines a step in the matrix solving process. For each step, we have to store a description of
 * the operation done to the contained matrix, and the contained matrix itself.
 */
public class SolutionStep {
    /**
     * These fields are package-visible and are stored and returned as given, not copied.
     */
    String description;
    Matrix matrix;

    public SolutionStep(String description, Matrix matrix) {
        this.description = description;
        this.matrix = matrix;
    }

    public String getDescription() {
        return description;
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
