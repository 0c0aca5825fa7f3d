package com.torneza.shop.base.mvp;

/**
 * 公用View
 */
public interface BaseView {

  /**
   * 显示加载中
   */
  void showLoading();

  /**
   * 隐藏加载中
   */
  void hideLoading();

  /**
   * 显示提示
   * @param msg
   */
  void showError(String msg);

  /**
   * 异常提示
   * @param baseModel
   */
  void onErrorCode(BaseModel baseModel);

}
