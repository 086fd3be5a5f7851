package com.zaltano.acc369common.ui.skin;

/**
 * 色彩横样式的背景
 */
public interface Skinnable {

    /**
     * 设置主题色彩
     */
    void setSkin();
}
