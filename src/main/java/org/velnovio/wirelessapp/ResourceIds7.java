/*
 * Groups two fixed button id constants, for submit and cancel, in a nested class.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds7 {

        public static final class ButtonIds {
            public static final int submitButtonId = 2131362901;
            public static final int cancelButtonId = 2131362902;
        }

}
