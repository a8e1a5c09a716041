/*
 * Groups int constants into three nested holder classes: Attr and Id, whose values each equal the
 * number in their names, and Styleable, which holds small slot indices plus an int array. Nothing
 * here runs logic beyond the static block that creates the array, so all members are compile-time
 * constants, except that array, which is filled when Styleable first loads.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds {

    /**
     * Twenty-four constants, declared in no numeric order; each name is the prefix attr followed
     * by its own value, so renaming a value also means renaming its constant.
     */
    public static final class Attr {
        public static final int attr2130969147 = 2130969147;
        public static final int attr2130969503 = 2130969503;
        public static final int attr2130969504 = 2130969504;
        public static final int attr2130969060 = 2130969060;
        public static final int attr2130969514 = 2130969514;
        public static final int attr2130969058 = 2130969058;
        public static final int attr2130969541 = 2130969541;
        public static final int attr2130968711 = 2130968711;
        public static final int attr2130969505 = 2130969505;
        public static final int attr2130969506 = 2130969506;
        public static final int attr2130968715 = 2130968715;
        public static final int attr2130969507 = 2130969507;
        public static final int attr2130969510 = 2130969510;
        public static final int attr2130968623 = 2130968623;
        public static final int attr2130969509 = 2130969509;
        public static final int attr2130968710 = 2130968710;
        public static final int attr2130969057 = 2130969057;
        public static final int attr2130969059 = 2130969059;
        public static final int attr2130968713 = 2130968713;
        public static final int attr2130968709 = 2130968709;
        public static final int attr2130969150 = 2130969150;
        public static final int attr2130968714 = 2130968714;
        public static final int attr2130969508 = 2130969508;
        public static final int attr2130968712 = 2130968712;
    }

    /**
     * Five constants whose names are the prefix viewId followed by each one's own value.
     */
    public static final class Id {
        public static final int viewId2131362501 = 2131362501;
        public static final int viewId2131362279 = 2131362279;
        public static final int viewId2131362637 = 2131362637;
        public static final int viewId2131362503 = 2131362503;
        public static final int viewId2131362792 = 2131362792;
    }

    /**
     * The slot constants run from 0 through 23, each equal to its suffix, and they are declared in
     * string order, which is why slot10 comes right after slot1.
     */
    public static final class Styleable {

        public static final int slot0 = 0;

        public static final int slot1 = 1;

        public static final int slot10 = 10;

        public static final int slot11 = 11;

        public static final int slot12 = 12;

        public static final int slot13 = 13;

        public static final int slot14 = 14;

        public static final int slot15 = 15;

        public static final int slot16 = 16;

        public static final int slot17 = 17;

        public static final int slot18 = 18;

        public static final int slot19 = 19;

        public static final int slot2 = 2;

        public static final int slot20 = 20;

        public static final int slot21 = 21;

        public static final int slot22 = 22;

        public static final int slot23 = 23;

        public static final int slot3 = 3;

        public static final int slot4 = 4;

        public static final int slot5 = 5;

        public static final int slot6 = 6;

        public static final int slot7 = 7;

        public static final int slot8 = 8;

        public static final int slot9 = 9;

        public static final int[] styleableArray;

        static {
            // The array is created with length zero, so indexing it with any slot value, even
            // slot0, throws ArrayIndexOutOfBoundsException.
            styleableArray = new int[] {};
        }
    }
}
