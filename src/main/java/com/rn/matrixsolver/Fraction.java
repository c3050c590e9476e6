/*
 * Exact rational arithmetic on BigInteger numerators and denominators, used for matrix entries.
 * Arithmetic results are left unreduced and may carry a negative denominator; simplify()
 * normalises them in place, so it should run before toString() if the output is to look reduced.
 */
package com.rn.matrixsolver;

import java.math.BigInteger;

/*
 * An exact rational number. The static operations return a new Fraction and leave their operands
 * alone, because each step's matrix snapshot shares Fraction objects with the matrix being solved.
 * Big integers keep long eliminations from overflowing.
 */
public class Fraction {
    /**
     * Shared constants; simplify() leaves them unchanged because they are already reduced with a
     * positive denominator.
     */
    public static final Fraction ZERO = new Fraction(0, 1);
    public static final Fraction ONE = new Fraction(1, 1);

    /**
     * Not final, because simplify() rewrites both fields in place; every other operation only
     * reads them.
     */
    private BigInteger numerator;
    private BigInteger denominator;

    public Fraction(int numerator, int denominator) {
        this(BigInteger.valueOf(numerator), BigInteger.valueOf(denominator));
    }

    /**
     * Lets the operations wrap raw BigInteger results without narrowing them to int.
     */
    private Fraction(BigInteger numerator, BigInteger denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /*
     * Compares values, not representations, so 2/4 equals 1/2.
     */
    public static boolean equals(Fraction a, Fraction b) {
        return a.numerator.multiply(b.denominator).equals(b.numerator.multiply(a.denominator));
    }

    /*
     * Tells whether |a| > |b|, so -3 is greater than 2.
     */
    public static boolean absGreaterThan(Fraction a, Fraction b) {
        return a.numerator.multiply(b.denominator).abs()
                .compareTo(b.numerator.multiply(a.denominator).abs()) > 0;
    }

    /**
     * The product is not reduced, so 2/3 times 3/4 gives 6/12 until simplify() runs.
     */
    public static Fraction multiply(Fraction a, Fraction b) {
        return new Fraction(a.numerator.multiply(b.numerator),
                a.denominator.multiply(b.denominator));
    }

    public static Fraction divide(Fraction a, Fraction b) {
        // Multiplies by the reciprocal of b, so the sign of b's numerator ends up on the
        // denominator.
        return new Fraction(a.numerator.multiply(b.denominator),
                a.denominator.multiply(b.numerator));
    }

    public static Fraction subtract(Fraction a, Fraction b) {
        // Cross-multiplies over the product of the denominators: 1/2 - 1/3 gives (3 - 2)/6.
        return new Fraction(a.numerator.multiply(b.denominator)
                .subtract(b.numerator.multiply(a.denominator)),
                a.denominator.multiply(b.denominator));
    }

    /*
     * Reduces this fraction in place by the greatest common divisor and keeps the sign on the
     * numerator. For example, 2/-4 becomes -1/2 and 0/5 becomes 0/1.
     */
    public void simplify() {
        BigInteger gcd = numerator.gcd(denominator);

        // Negating the divisor moves a negative sign to the numerator. For 0/-5 the gcd is 5,
        // which becomes -5, giving 0/1.
        if (denominator.signum() < 0)
            gcd = gcd.negate();

        numerator = numerator.divide(gcd);
        denominator = denominator.divide(gcd);
    }

    /*
     * A whole number gives "3", any other value "-1/3".
     */
    public String toString() {
        return denominator.equals(BigInteger.ONE) ? numerator.toString() :
                numerator + "/" + denominator;
    }
}
