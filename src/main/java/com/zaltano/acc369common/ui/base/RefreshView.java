package com.zaltano.acc369common.ui.base;

/**
 * Marks a list screen that is refreshed by pulling down and extended by loading more pages.
 */
public interface RefreshView {
}
