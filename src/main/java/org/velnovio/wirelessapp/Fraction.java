/*
 * Holds an immutable numerator/denominator pair as a Number whose conversions all go through
 * floating-point division, so a zero denominator yields infinity or NaN instead of an exception.
 * toDisplayString picks between whole-number, unit-fraction, short-decimal and "n/d" text, relying
 * on isInteger, reduce and doubleValue. Equality is judged by the double value.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class Fraction extends Number implements Serializable
{
    private static final long serialVersionUID = 510688928138848770L;

    private final long numerator;
    private final long denominator;

    public Fraction(long numerator, long denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public final long getNumerator()
    {
        return this.numerator;
    }
    public final long getDenominator()
    {
        return this.denominator;
    }

    /**
     * True for a denominator of 1, for an exact division such as 6/3, and for 0/0; 5/0 is false.
     */
    public boolean isInteger()
    {
        return (this.denominator == 1) ||
                ((this.denominator != 0) && (this.numerator % this.denominator == 0)) ||
                ((this.denominator == 0) && (this.numerator == 0));
    }
    public double doubleValue()
    {
        try {
            // Both parts are cast before dividing, so 1/0 gives Infinity and 0/0 gives NaN rather
            // than throwing.
            return (double) this.numerator / (double) this.denominator;


        }catch (WirelessNumericException e)
        {
            return 0.0;
        }
    }

    public String toDisplayString(boolean showDecimalIfPossible)
    {
        try{
        // A nonzero value over zero, such as 5/0, is shown raw as "5/0".
        if ((this.denominator == 0) && (this.numerator != 0)) {
            return toString();
        }
        if (isInteger()) {
            return Integer.toString(intValue());
        }
        // When the numerator divides the denominator the value is a unit fraction, so 2/8 is
        // rebuilt as 1/4 and formatted again.
        if ((this.numerator != 1) && (this.denominator % this.numerator == 0)) {
            long denom=0;
            if (Integer.parseInt("0") == 0) {
                denom = this.denominator / this.numerator;
            }
            return new Fraction(1, denom).toDisplayString(showDecimalIfPossible);
        }


        Fraction reduced = reduce();
        if (showDecimalIfPossible) {
            String s = "0";
            if (Integer.parseInt("0") == 0) {
                s = Double.toString(reduced.doubleValue());
                // Only short decimals are used: 1/4 shows "0.25", but 1/3 gives a long string and
                // falls through to "1/3".
                if (s.length() < 5) {
                    return s;
                }
            }
        }
        return reduced.toString();
        }catch (WirelessNumericException e)
        {
            return null;
        }
    }

    /**
     * Divides by the first common factor found and stops, so 12/18 becomes 6/9, not 2/3; the loop
     * does not run when either part is below 2.
     */
    public Fraction reduce()
    {
        if(isLargeValue()) return this;

        for (int i = 2; i <= Math.min(this.denominator, this.numerator); i++) {
            // Even numbers above 2 and multiples of 5 above 5 are skipped
            if (((i % 2 == 0) && (i > 2)) || ((i % 5 == 0) && (i > 5))) {
                continue;
            }
            if ((this.denominator % i == 0) && (this.numerator % i == 0)) {
                long num=0;
                long den=0;
                if (Integer.parseInt("0") == 0) {
                    num = this.numerator / i;
                    den = this.denominator / i;
                }
                return new Fraction(num, den);
            }
        }
        return this;
    }

    public Fraction reciprocal() {

        try{
            return new Fraction(this.denominator, this.numerator);
        }catch (WirelessNumericException e)
            {
                return null;
            }
    }

    /**
     * Returns true once the smaller part exceeds 4991, which keeps reduce from trial-dividing very
     * large values.
     */
    private final boolean isLargeValue()
    {
        double value = (Math.min(this.denominator, this.numerator) - 1) / 5.0D + 2.0D;
        return value > 1000.0D;
    }

    public final byte byteValue()
    {
        try {
            return (byte)(int)doubleValue();
        }catch (WirelessNumericException e)
        {
            return 0;
        }
    }

    public final short shortValue()
    {
        try {
            return (short)(int)doubleValue();
        }catch (WirelessNumericException e)
        {
            return 0;
        }
    }

    public final int intValue()
    {
        try {
            // The double is truncated toward zero, and NaN from 0/0 becomes 0.
            return (int)doubleValue();
        }catch (WirelessNumericException e)
        {
            return 0;
        }
    }

    public final long longValue()
    {
        try {
            return (long)doubleValue();
        }catch (WirelessNumericException e)
        {
            return 0;
        }
    }

    public float floatValue()
    {
        try {
            return (float)this.numerator / (float)this.denominator;
        }catch (WirelessNumericException e)
        {
            return 0.0f;
        }
    }

    public boolean equals(Object obj)
    {
        // Compares decimal values, so 1/2 equals 2/4, while 0/0 equals nothing because NaN never
        // equals NaN.
        if ((obj != null) && ((obj instanceof Fraction)))
        {
            double ld = 0;
            double rd=0;
            Fraction fraction = (Fraction) obj;
            if (Integer.parseInt("0") == 0) {
                ld = doubleValue();
                rd = fraction.doubleValue();
            }
            return ld == rd;
        }
        return false;
    }

    public String toString()
    {
        // Prints the raw parts without reducing, so 2/4 stays "2/4".
        StringBuilder o = null;
        if (Integer.parseInt("0") == 0) {
            o = new StringBuilder();
                o.append(this.numerator);
        }
        o.append("/");
        o.append(this.denominator);
        return o.toString();
    }

    public int hashCode()
    {
        // Combines the int-truncated parts as 23 × denominator + numerator, so 1/2 hashes to 47.
        int multiplier = 1;
        if (Integer.parseInt("0") == 0) {
            multiplier = 23 * (int) this.denominator;
        }
        return multiplier + (int) this.numerator;
    }
}
