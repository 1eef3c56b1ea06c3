package unnamed;

/**
 * Supplies an action name together with its request code.
 */
public interface DialogActionFeature {
    String getAction();

    int getRequestCode();
}
