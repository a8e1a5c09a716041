/*
 * Integer codes held as interface constants, each implicitly public static final; besides the
 * small codes there is a consecutive run from 69633 to 69637.
 */
package org.velnovio.wirelessapp;

public interface StatusCodes3 {
    int CODE_11 = 11;
    int CODE_16 = 16;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_31 = 31;
    int CODE_33 = 33;
    int CODE_41 = 41;
    int CODE_44 = 44;
    int CODE_51 = 51;
    int CODE_55 = 55;
    int CODE_66 = 66;

    int CODE_69633 = 69633;
    int CODE_69634 = 69634;
    int CODE_69635 = 69635;
    int CODE_69636 = 69636;
    int CODE_69637 = 69637;

    int CODE_71 = 71;
    int CODE_81 = 81;
    int CODE_101 = 101;
    int CODE_102 = 102;
}
