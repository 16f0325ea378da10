/*
 * Input configuration whose optional autofill part carries an editing state value.
 */
package input;

public class InputConfig {
    public Autofill autofill;

    public static class Autofill {
        public EditingState value;
    }
}
