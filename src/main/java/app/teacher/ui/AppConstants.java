/*
 * Holds one shared integer constant, a default limit of 10000.
 */
package app.teacher.ui;

public class AppConstants {

    public static final int DEFAULT_LIMIT = 10000;
}
