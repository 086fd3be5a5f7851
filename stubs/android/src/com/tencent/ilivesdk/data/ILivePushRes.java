// Stand-in for the Tencent iLive SDK: result of a stream push request.
package com.tencent.ilivesdk.data;

/**
 * Outcome of a stream push; the callers only pass it on.
 */
public class ILivePushRes {
}
