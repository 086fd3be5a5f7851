// Stand-in for the Umeng share SDK: a platform entry on the share board.
package com.umeng.socialize.shareboard;

/**
 * One entry of the share board; the callers only use the SHARE_MEDIA passed beside it.
 */
public class SnsPlatform {
}
