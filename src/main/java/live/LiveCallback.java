package live;

/**
 * Common parent of the live (IM and room) listener interfaces.
 */
public interface LiveCallback {
}
