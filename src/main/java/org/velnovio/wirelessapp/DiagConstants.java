/*
 * Shared string constants for diagnostic status values, boolean-like text and fixed identifiers.
 * Every field is a public static final String, so references compile to the literal itself. Three
 * separate names hold the empty string, so code that compares against any of them sees identical
 * values.
 */
package org.velnovio.wirelessapp;

public class DiagConstants {

       public final static String STATUS_NOT_EQUIPPED = "notequipped";

       public final static String EMPTY_TEXT = "";

       public final static String STATUS_IN_PROGRESS = "inprogress";

       public final static String STATUS_CAN_BE_IMPROVED = "canbeimproved";

       public final static String STATUS_ERROR = "error";

       public final static String STATUS_PD_COMPLETE = "pdcomplete";

       public final static String STATUS_DISABLED = "disabled";

       public final static String STATUS_ENABLED = "enabled";

       public final static String STATUS_IMPROVED = "improved";

       public final static String EMPTY_VALUE = "";

       public final static String TRUE_TEXT = "true";

       public final static String YES_TEXT = "yes";

       public final static String OFF_TEXT = "off";

       public final static String FALSE_TEXT = "false";

       public final static String STATUS_PASS = "pass";

       public final static String STATUS_FAIL = "fail";

       /**
        * Package and brand identifiers sit beside the status texts so callers read all fixed
        * strings from one class.
        */
       public static final String PACKAGE_NAME = "org.velnovio.pvadiag";

       public static final String BRAND_NAME = "Examplesoft";

       public final static String EMPTY_STRING = "";
}
