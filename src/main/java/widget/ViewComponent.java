package widget;

/**
 * Marks a custom view of the app (BaseConstraintLayout is one); it asks for no members.
 */
public interface ViewComponent {
}
