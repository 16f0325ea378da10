/*
 * Concrete data-store state subtype adding no members.
 */
package datastore;

public class DataState extends State {
}
