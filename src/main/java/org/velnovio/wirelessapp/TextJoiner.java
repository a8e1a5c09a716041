/*
 * Joins character sequences into one string with the delimiter between neighbours and none at
 * either end, so an empty input yields an empty string. Both methods presize a StringBuilder: the
 * iterable version from the first element only, the array version from every element plus one
 * delimiter each.
 */
package org.velnovio.wirelessapp;

import java.util.Iterator;

public class TextJoiner {

	public static String joinIterable(Iterable<? extends CharSequence> iterable, String delimiter) {
		int delimLength = delimiter.length();
		Iterator<? extends CharSequence> iter = iterable.iterator();
		// initial capacity: first element plus one delimiter
		int length = iter.hasNext() ? iter.next().length() + delimLength : 0;
		StringBuilder result = new StringBuilder(length);

		// A second iterator is needed because the first one has already consumed the first
		// element, so the iterable must support being iterated twice.
		Iterator iter2 = iterable.iterator();
		if (iter2.hasNext()) {
			result.append((CharSequence) iter2.next());
			while (iter2.hasNext()) {
				result.append(delimiter);
				result.append((CharSequence) iter2.next());
			}
		}
		return result.toString();
	}

	public static <T extends CharSequence> String joinArray(T array[], String delimiter) {
		int delimLength = delimiter.length();
		// For ["a","bc"] with "," this reserves 1+1+2+1 = 5 chars, one more than the 4-char result
		// "a,bc".
		int length = 0;
		for (CharSequence ce : array) {
			length += ce.length() + delimLength;
		}
		StringBuilder result = new StringBuilder(length);

		boolean first = true;
		for (CharSequence ce : array) {
			if (first)
				first = false;
			else
				result.append(delimiter);
			result.append(ce);
		}
		return result.toString();
	}

}
