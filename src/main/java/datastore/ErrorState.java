/*
 * Data-store state subtype for errors, adding no members.
 */
package datastore;

public class ErrorState extends State {
}
