/*
 * Offers a run method whose body is empty and does nothing.
 */
package app.live.common;

/**
 * 空实现
 */
public class NoOpTask {

    public void run() {

    }

}
