/*
 * Declares a package-private abstract class that has no members at all.
 */
package t3;

abstract class x_2 {
}
