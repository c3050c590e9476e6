/*
 * Pairs a row index with the matrix entry found there.
 */
package com.rn.matrixsolver;

class HighestValue {
    public int location;
    public Fraction value;
}
