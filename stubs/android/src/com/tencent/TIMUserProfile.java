// Stand-in for the Tencent IM SDK: a user's profile.
package com.tencent;

/**
 * Profile of an IM user; the callers only pass it on.
 */
public class TIMUserProfile {
}
