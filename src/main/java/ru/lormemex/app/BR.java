/*
 * Defines a flat table of named int ids, one per name, numbered from 0 upward in the alphabetical
 * order of the names, with _all first. The class holds no state and no methods, and other code
 * only reads these public static final values. Because they are compile-time constants, Java
 * copies them into the callers' class files, so changing a value means rebuilding those callers.
 */
package ru.lormemex.app;

public class BR {
  /**
   * _all takes 0 and sits outside the alphabetical run, so 0 never collides with a named entry,
   * whose ids start at 1.
   */
  public static final int _all = 0;

  public static final int amount = 1;

  public static final int amountNumber = 2;

  public static final int applyFiltersCallback = 3;

  public static final int buttonCertClickCallback = 4;

  public static final int buttonChartClickCallback = 5;

  public static final int callNumberCallback = 6;

  public static final int callback = 7;

  public static final int category = 8;

  public static final int contactPerson = 9;

  public static final int credit = 10;

  public static final int date = 11;

  public static final int deleteAllCallback = 12;

  public static final int deleteFavoriteItemCallback = 13;

  public static final int department = 14;

  public static final int detailsCallback = 15;

  public static final int finances = 16;

  public static final int goodsItem = 17;

  public static final int imageUrl = 18;

  public static final int inputNumberClickCallback = 19;

  public static final int invoice = 20;

  public static final int invoiceItem = 21;

  public static final int isFilterButtonVisible = 22;

  public static final int isFilterOn = 23;

  public static final int isOpened = 24;

  public static final int isUserLoggedIn = 25;

  public static final int item = 26;

  public static final int model = 27;

  public static final int navigateToOrderFormCallback = 28;

  public static final int numberOfItemsInComparison = 29;

  public static final int openCloseClickListener = 30;

  public static final int order = 31;

  public static final int orderContactInfo = 32;

  public static final int orderGoodsItem = 33;

  public static final int position = 34;

  public static final int producer = 35;

  public static final int property = 36;

  public static final int repeatOrderCallback = 37;

  public static final int reserve = 38;

  public static final int sendEmailCallback = 39;

  public static final int sendOrderCallback = 40;

  public static final int setPropertyValueFilterCallback = 41;

  public static final int toComparisonClickCallback = 42;

  public static final int toFiltersClickCallback = 43;

  public static final int totalPrice = 44;

  public static final int updateCartCallback = 45;

  public static final int updateInComparisonClickCallback = 46;

  public static final int user = 47;

  /**
   * variety holds the highest id, 48, so the table has 49 distinct values from 0 to 48 with no
   * gaps.
   */
  public static final int variety = 48;
}
