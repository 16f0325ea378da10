/*
 * Data-store state subtype adding no members of its own.
 */
package datastore;

public class FinalState extends State {
}
