/*
 * Gives each data-binding variable name a fixed int id, counting up from 0 in alphabetical order
 * after _all. Code then refers to variables by these fields rather than by name strings.
 */
package pl.evdedex.publio;

// Generated class. Do not modify.

public class BR {
  /**
   * _all stands for every variable at once.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int agreementCheckbox = 2;

  public static final int bind = 3;

  public static final int button = 4;

  public static final int chapter = 5;

  public static final int data = 6;

  public static final int divider = 7;

  public static final int form = 8;

  public static final int item = 9;

  public static final int itemModel = 10;

  public static final int key = 11;

  public static final int model = 12;

  public static final int myFragment = 13;

  public static final int name = 14;

  public static final int setting = 15;

  public static final int singleBuyCheckbox = 16;

  public static final int value = 17;

  public static final int viewModel = 18;

  public static final int welcome = 19;
}
