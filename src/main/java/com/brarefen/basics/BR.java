package com.brarefen.basics;

/**
 * Ids of the bindable variables, the part that the data-binding compiler would generate (it is
 * not served here).
 */
public class BR {
  public static final int _all = 0;

  public static final int flowListenerViewModel = 3;

  public static final int funcationIndex = 4;

  public static final int isShowFlowByMobile = 6;

  public static final int mAppInfo = 8;

  public static final int modelIndex = 9;

  public static final int modelRes = 10;

  public static final int onClickListener = 12;

  public static final int onClickModel = 13;

  public static final int lockCount = 14;

  public static final int timeCount = 15;

  public static final int netInfo = 16;

  public static final int routeEntity = 17;

  public static final int titleStr = 18;

  public static final int titleStrRight = 19;
}
