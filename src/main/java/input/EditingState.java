/*
 * Text editing state; both region bounds stay -1 until they are set.
 */
package input;

public class EditingState {
    public String text;
    public int regionStart = -1;
    public int regionEnd = -1;
}
