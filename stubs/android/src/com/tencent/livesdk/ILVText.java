// Stand-in for the Tencent live SDK: a text message of the room.
package com.tencent.livesdk;

/**
 * A room text message; the callers only pass it on.
 */
public class ILVText {
}
