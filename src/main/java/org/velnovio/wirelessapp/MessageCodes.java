/*
 * Integer codes for Message.what, each constant named after its own value. Codes that share one
 * switch must stay distinct, since duplicate case labels do not compile.
 */
package org.velnovio.wirelessapp;

/**
 * Way to separate the messages between handlers
 * 
 */
public interface MessageCodes
{
  public static final int MSG_21 = 21;
  public static final int MSG_102 = 102;
  public static final int MSG_51 = 51;
  public static final int MSG_69635 = 69635;
  public static final int MSG_71 = 71;
  public static final int MSG_69636 = 69636;
  /**
   * GestureTestActivity's handler marks its right marker passed on this code.
   */
  public static final int MSG_22 = 22;
  public static final int MSG_103 = 103;
  public static final int MSG_81 = 81;
  public static final int MSG_41 = 41;
  public static final int MSG_16 = 16;
  public static final int MSG_101 = 101;
  public static final int MSG_31 = 31;
  /**
   * Marks the down marker passed in GestureTestActivity.
   */
  public static final int MSG_55 = 55;
  public static final int MSG_66 = 66;
  public static final int MSG_11 = 11;
  public static final int MSG_69633 = 69633;
  /**
   * Marks the left marker passed in GestureTestActivity.
   */
  public static final int MSG_33 = 33;
  /**
   * Marks the up marker passed in GestureTestActivity.
   */
  public static final int MSG_44 = 44;
  public static final int MSG_69634 = 69634;
  public static final int MSG_69637 = 69637;
}
