// Stand-in for the Tencent live SDK: a custom command message of the room.
package com.tencent.livesdk;

/**
 * A room command message; the callers only pass it on.
 */
public class ILVCustomCmd {
}
