/*
 * Declares an empty class with no fields or methods.
 */
package pay.shell;

public class Placeholder {
}
