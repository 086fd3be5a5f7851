/*
 * Base type for components whose references are dropped by calling release().
 */
package app.live.session;

public abstract class ReleasableComponent {
    /**
     * 释放资源
     */
    public abstract void release();
}
