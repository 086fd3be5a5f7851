// Stand-in for the Tencent live player SDK: player settings.
package com.tencent.rtmp;

/**
 * Player settings; the callers set none.
 */
public class TXLivePlayConfig {
}
