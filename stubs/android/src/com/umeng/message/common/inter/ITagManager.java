// Stand-in for the Umeng push SDK: tag manager types.
package com.umeng.message.common.inter;

/**
 * Tag operations of the push SDK; holds the result type passed to tag callbacks.
 */
public interface ITagManager {

    /**
     * Details of a finished tag request; the callers only look at the success flag beside it.
     */
    class Result {
    }
}
