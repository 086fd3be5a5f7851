package base;

/**
 * Base of the presenters that work for a screen.
 */
public class BasePresenter
{
}
