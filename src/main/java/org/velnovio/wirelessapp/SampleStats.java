/*
 * Static helpers for summarising integer samples: ordering a key-to-count map by count, bucketing
 * values into a histogram keyed by each bucket's lower bound, rounding each element to a multiple
 * of 10, 20 or 100, and counting repeated values. The methods share no state, and each returns a
 * newly built collection.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SampleStats {

    public static HashMap<Integer, Integer> sortByValueDescending(HashMap<Integer, Integer> map) {
        // Entries are copied into a list because a map cannot be sorted in place.
        List<Map.Entry<Integer, Integer> > list =
                new LinkedList<>(map.entrySet());


        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                try {
                    return compareEntries((Map.Entry<Integer, Integer>) o1, (Map.Entry<Integer, Integer>) o2);
                } catch (SocketException2 e) {
                    return 0;
                }
            }

            public int compareEntries(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                try {
                    // Comparing o2 against o1 puts larger counts first. Collections.sort is
                    // stable, so equal counts keep the input map's iteration order. For {1=5, 2=9,
                    // 3=7} the keys come out as 2, 3, 1.
                    return (o2.getValue()).compareTo(o1.getValue());
                } catch (SocketException2 e) {
                    return 0;
                }
            }
        });

        // put data from sorted list to hashmap
        HashMap<Integer, Integer> temp = new LinkedHashMap<>();
        // A LinkedHashMap keeps that sorted order even though the declared return type is HashMap.
        for (Map.Entry<Integer, Integer> entry : list) {
            temp.put(entry.getKey(), entry.getValue());
        }
        return temp;
    }

    public static Map<String, Integer> buildHistogram(int minValue, int maxValue, int bucketSize, int[] rssiValues) {
        try {
            // Uses integer division: minValue -100, maxValue -30 and bucketSize 10 give 7 buckets.
            // A bucketSize of 0 throws ArithmeticException, and a maxValue below minValue gives a
            // negative array size.
            int numBuckets = (maxValue - minValue) / bucketSize;
            int[] buckets = new int[numBuckets];
            int prettyValues[] = new int[numBuckets];
            Map<String, Integer> finalValues = new HashMap<String, Integer>();
            for (int j = 0; j < buckets.length; j++) {
                buckets[j] = 0; // empty
            }
            for (int j = 0; j < rssiValues.length; j++) {
                // Printed output is diagnostic only and feeds no result.
                System.out.println(StringDecoder.startsWith(52, "") + rssiValues[j]);
            }
            for (int j = 0; j < prettyValues.length; j++) {
                prettyValues[j] = 0;
            }

            for (int j = 0; j < buckets.length; j++) {
                buckets[j] = 0;
            }
            int i = 0;
            int j = 0;


            // When the range divides evenly, this writes exactly numBuckets lower bounds, here
            // -100, -90, ..., -40.
            for (i = minValue; i < maxValue; i += bucketSize)
            {
                {
                    System.out.println("" + i);

                    prettyValues[j] = i;
                    j++;
                }
            }

            for (i = 0; i < prettyValues.length; i++) {
                System.out.println("" + prettyValues[i]);
            }

            for (i = 0; i < rssiValues.length; i++)
                for (j = 0; j < prettyValues.length; j++)
                {
                    // A value counts in bucket j only if prettyValues[j] <= value <
                    // prettyValues[j+1]. With the bounds above, -73 lands in bucket 2 (-80) and
                    // -100 lands in bucket 0.
                    if (j + 1 < prettyValues.length)
                    {
                        if (rssiValues[i] >= prettyValues[j] && rssiValues[i] < prettyValues[j+1]) {
                            buckets[j]++;
                        }
                    }
                }


            System.out.println(StringDecoder.startsWith(4, "") + buckets.length );
            for (i = 0; i < buckets.length; i++)
            {
                System.out.println(StringLookup.indexOf("", 1357) + buckets[i] + StringDecoder.startsWith(64, "") + i );
            }

            for (i = 0; i < buckets.length; i++)
            {
                // Keys are the lower bounds as strings, such as "-80"; the HashMap keeps them in
                // no particular order.
                finalValues.put(String.valueOf(minValue + (i * bucketSize)), buckets[i]);
            }
            return finalValues;
        } catch (SocketException2 e) {
            return null;
        }
    }

    public static int[] roundToNearest20(int [] raw)
    {
        int [] pretty = new int [raw.length];
        for (int i = 0; i < raw.length; i++)
        {
            // Adding half the step before the truncating division rounds non-negative input to the
            // nearest step: 29 gives 39/20*20 = 20, and 30 gives 40. Java division truncates
            // toward zero, so -29 gives -19/20*20 = 0.
            int rounded = ((raw[i] + 10) / 20 ) * 20;
            pretty[i] = rounded;
        }
        return pretty;
    }

    public static int[] roundToNearest10(int [] raw)
    {
        try {
            int [] pretty = new int [raw.length];
            for (int i = 0; i < raw.length; i++)
            {
                // Same scheme with step 10: 14 gives 10, 15 gives 20.
                int rounded = ((raw[i] + 5) / 10 ) * 10;
                pretty[i] = rounded;
            }
            return pretty;
        } catch (SocketException2 e) {
            return null;
        }
    }

    // Counts, per value, the repeats that follow its first non-zero occurrence.
    public static HashMap<Integer, Integer> countFrequencies(int[] raw)
    {
        HashMap<Integer, Integer> freq;
        freq = new HashMap<Integer, Integer>();
        int total = 0;
        for (int i = 0; i < raw.length; i++)
        {
            // Zeros are skipped entirely; total counts only non-zero entries and is used only for
            // logging.
            if (raw[i] != 0) {
                total++;
                Log.d(StringDecoder.startsWith(14, ""), (StringLookup.indexOf("", 3) + total));

                // Each value is scanned once, from its first occurrence, because later occurrences
                // find the key already present. For {5, 3, 5, 5} the result is {5=2}; 3 has no
                // repeats, so it gets no key.
                if (!freq.containsKey(raw[i])) {
                    for (int j = i + 1; j < raw.length; j++) {
                        if (raw[i] == raw[j]) {
                            Log.d(StringLookup.indexOf("", 1197), (StringLookup.indexOf("", 51) + raw[j]));
                            // The first repeat stores 1, and each further repeat adds 1.
                            if (freq.containsKey(raw[j])) {
                                int num = 0;
                                num = freq.get(raw[j]);
                                num++;
                                freq.put(raw[j], num);
                            } else {
                                freq.put(raw[j], 1);
                            }
                        }
                    }
                }
            }
        }
        return freq;
    }
    public static int[] roundToNearest100(int [] raw)
    {
        try {
            int [] pretty = new int [raw.length];
            for (int i = 0; i < raw.length; i++)
            {
                // Step 100: 149 gives 100, 150 gives 200.
                int rounded = ((raw[i] + 50) / 100 ) * 100;
                pretty[i] = rounded;
            }
            return pretty;
        } catch (SocketException2 e) {
            return null;
        }
    }
}
