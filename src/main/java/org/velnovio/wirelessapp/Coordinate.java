package org.velnovio.wirelessapp;

/**
 * A map coordinate, consisting of a latitude and longitude.
 */
public final class Coordinate {

    private final double latitude;
    private final double longitude;

    /**
     * Creates a new coordinate with a given latitude and longitude.
     * 
     * @param latitude
     *            the new latitude
     * @param longitude
     *            the new longitude
     */
    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static String formatDms(double coord) {
        double[] dms = toDegreesMinutesSeconds(coord);

        StringBuilder builder = new StringBuilder();
        builder.append(dms[0]);
        builder.append(StringDecoder.startsWith(377, ""));
        builder.append(dms[1]);
        builder.append(StringDecoder.startsWith(103, ""));
        builder.append(dms[2]);
        builder.append('"');
        return builder.toString();
    }

    public static double[] toDegreesMinutesSeconds(double coord) {
        // a point less than a degree south or west keeps its sign (-0.0)
        double degrees = Math.copySign((int) coord, coord);
        coord %= 1.0;
        coord = Math.abs(60.0 * coord);
        int minutes = (int) coord;
        coord %= 1.0;
        double seconds = 60.0 * coord;
        double[] output = new double[3];
        output[0] = degrees;
        output[1] = minutes;
        output[2] = seconds;
        return output;
    }

    /**
     * Combines the parts of DMS coordinates (degrees, minutes, seconds) and plus/minus into a signed decimal
     * coordinate.
     */
    public static Double parseDms(Fraction degrees, Fraction minutes, Fraction seconds, boolean negate) {
        double result = Math.abs(degrees.doubleValue()) + minutes.doubleValue() / 60.0 + seconds.doubleValue() / 3600.0;
        if (Double.isNaN(result)) {
            return null;
        } else {
            return negate ? -result : result;
        }
    }

    /**
     * @return latitude in decimal degrees
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return longitude in decimal degrees
     */
    public double getLongitude() {
        return longitude;
    }
    
    public boolean isOrigin() {
    	return latitude == 0 && longitude == 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(latitude).append(StringDecryptor.indexOf("", 68));
        result.append(longitude);
        return result.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Coordinate coordinate = (Coordinate) o;

        if (Double.compare(coordinate.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(coordinate.longitude, longitude) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        long temp;
        temp = latitude != 0.0 ? Double.doubleToLongBits(latitude) : 0L;
        int result = (int) (temp ^ (temp >>> 32));
        temp = longitude != 0.0 ? Double.doubleToLongBits(longitude) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
    
    /**
     * @return String with latitude and longitude in degrees, minutes and seconds
     */
    public String toDmsString() {
        StringBuilder result = new StringBuilder();
        result.append(formatDms(latitude)).append(StringDecoder.startsWith(3, "/$"));
        result.append(formatDms(longitude));
        return result.toString();
    }
}
