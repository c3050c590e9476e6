/*
 * Unit tests for Fraction. They check sign normalisation on reduction, value-based equality,
 * magnitude comparison, and that arithmetic is exact and leaves its operands unchanged. Results
 * are reduced through the simplified helper, which mutates its argument before printing it.
 */
package com.rn.matrixsolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FractionTest {
    @Test
    public void simplifyReducesAndKeepsSignOnNumerator() {
        assertEquals("-1/2", simplified(new Fraction(2, -4)));
        assertEquals("2", simplified(new Fraction(6, 3)));
        // The gcd of 0 and -5 is 5, negated to -5, so the result is 0/1 and prints as "0".
        assertEquals("0", simplified(new Fraction(0, -5)));
    }

    @Test
    public void equalsComparesValues() {
        assertTrue(Fraction.equals(new Fraction(2, 4), new Fraction(1, 2)));
        assertTrue(Fraction.equals(new Fraction(0, 7), Fraction.ZERO));
        // Equal magnitudes with opposite signs are different values.
        assertFalse(Fraction.equals(new Fraction(1, 2), new Fraction(-1, 2)));
    }

    @Test
    public void absGreaterThanIgnoresSign() {
        assertTrue(Fraction.absGreaterThan(new Fraction(-3, 1), new Fraction(2, 1)));
        assertFalse(Fraction.absGreaterThan(new Fraction(2, 1), new Fraction(-3, 1)));
        assertFalse(Fraction.absGreaterThan(new Fraction(1, 2), new Fraction(-1, 2)));
        // The cross products are 2*5=10 and 3*3=9, so 2/3 is the larger.
        assertTrue(Fraction.absGreaterThan(new Fraction(2, 3), new Fraction(3, 5)));
    }

    @Test
    public void operationsAreExactAndLeaveOperandsAlone() {
        Fraction a = new Fraction(1, 2);
        Fraction b = new Fraction(-2, 3);

        // 1*3 - (-2)*2 = 7 over 2*3 = 6.
        assertEquals("7/6", simplified(Fraction.subtract(a, b)));
        assertEquals("-1/3", simplified(Fraction.multiply(a, b)));
        // (1*3)/(2*-2) = 3/-4, which simplify turns into -3/4.
        assertEquals("-3/4", simplified(Fraction.divide(a, b)));
        assertEquals("1/2", a.toString());
        assertEquals("-2/3", b.toString());
        Fraction big = new Fraction(Integer.MAX_VALUE, 1);
        // The square is larger than any int, but BigInteger holds it exactly.
        assertEquals("4611686014132420609", simplified(Fraction.multiply(big, big)));
    }

    /**
     * Calls simplify() on the argument itself, not on a copy.
     */
    private static String simplified(Fraction fraction) {
        fraction.simplify();
        return fraction.toString();
    }
}
