// Stands in for the base library's BasePresenter (a screen's presenter type; no screen uses one).
package com.brarefen.common.base;

public class BasePresenter {
}
