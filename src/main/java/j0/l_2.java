/*
 * Checked exception with no members, thrown by player message targets.
 */
package j0;

public class l_2 extends Exception {
}
