/*
 * Declares an empty public class with no fields or methods.
 */
package telsalia;

public class TelsaLiaStub {
}
