/*
 * Holds a date and time as six plain integers and converts it to and from text. parse cuts a
 * fixed-width 19-character string into the six fields. equals and hashCode cover exactly those
 * fields, so equal values hash alike. describe builds its text through appendPart, and toString
 * renders all six fields through one format pattern.
 */
package org.velnovio.wirelessapp;

public class DateTimeValue {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * Stores the values as given with no range check, so a month of 13 or a negative second is
     * kept.
     */
    public DateTimeValue(int year, int month, int day, int hour, int minute, int second) {

        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Zero adds nothing, and a space goes first only when sb already holds text. Every value but 1
     * gets a trailing 's', so v=1 gives "1 unit" while v=2 or v=-1 gives "2 units" or "-1 units".
     */
    private static void appendPart(StringBuilder sb, int v, String unit) {
        if (v == 0) {
            return;
        }

        if (sb.length() != 0) {
            sb.append(' ');
        }

        sb.append(v);
        sb.append(' ');
        sb.append(unit);

        if (v != 1) {
            sb.append('s');
        }
    }

    /**
     * Returns null for text of the wrong length or with a non-numeric field, and throws only on
     * null input.
     */
    public static DateTimeValue parse(String s) {
        if (s == null) {
            throw new NullPointerException();
        }

        if (s.length() != 19) {
            return null;
        }

        // Input starting with this prefix is rejected
        if (s.startsWith(ShiftDecoder.startsWith(3, ":=<?=10025"))) {
            return null;
        }

        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;

        // Fields sit at fixed offsets: year 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15 and
        // second 17-18. The characters at 4, 7, 10, 13 and 16 are never checked. Integer.parseInt
        // accepts a leading sign, so a field of "-1" parses to -1.
        try {
            year = Integer.parseInt(s.substring(0, 4));
            month = Integer.parseInt(s.substring(5, 7));
            day = Integer.parseInt(s.substring(8, 10));

            hour = Integer.parseInt(s.substring(11, 13));
            minute = Integer.parseInt(s.substring(14, 16));
            second = Integer.parseInt(s.substring(17, 19));
        }
        catch (NumberFormatException e) {
            return null;
        }

        return new DateTimeValue(year, month, day, hour, minute, second);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        try {
            if (o == null) {
                return false;
            }

            if (getClass() != o.getClass()) {
                return false;
            }

            DateTimeValue that = (DateTimeValue)o;

            if (this.day != that.day) {
                return false;
            }

            if (this.hour != that.hour) {
                return false;
            }

            if (this.minute != that.minute) {
                return false;
            }

            if (this.month != that.month) {
                return false;
            }

            if (this.second != that.second) {
                return false;
            }

            if (this.year != that.year) {
                return false;
            }

            return true;
        }
        catch (CheckException e) {
        }

        return false;
    }

    /**
     * Folds the fields year to second as res = 31*res + field, and int overflow wraps. For
     * example, year 1 with every other field 0 gives 31^5 = 28629151.
     */
    public int hashCode() {
        int res = 0;

        res = 31 * res + year;
        res = 31 * res + month;
        res = 31 * res + day;
        res = 31 * res + hour;
        res = 31 * res + minute;
        res = 31 * res + second;

        return res;
    }

    // Non-zero fields as space-separated "count unit" pairs
    public String describe() {
        String result = null;

        try {
            // With every field zero nothing is appended, so the result is an empty string.
            StringBuilder sb = new StringBuilder();

            appendPart(sb, year, ShiftDecoder.startsWith(86, "/29+"));
            appendPart(sb, month, ShiftDecoder.startsWith(3, "nkkro"));
            appendPart(sb, day, OffsetDecoder.indexOf("wul", 2067));
            appendPart(sb, hour, OffsetDecoder.indexOf("nh}{", 6));
            appendPart(sb, minute, OffsetDecoder.indexOf("fec{{u", 11));
            appendPart(sb, second, OffsetDecoder.indexOf("mz#.,'", 62));

            result = sb.toString();
        }
        catch (CheckException e) {
        }

        return result;
    }

    /**
     * The pattern must hold six specifiers, one for each field in order from year to second.
     */
    public String toString() {
        return String.format(OffsetDecoder.indexOf("!52c2,:9h7+?\"u26$'r-=)(\u007f&8.-d", 4), year, month, day, hour, minute, second);
    }
}
