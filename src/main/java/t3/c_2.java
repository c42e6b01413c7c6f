/*
 * Declares a package-private abstract class with no members at all.
 */
package t3;

abstract class c_2 {
}
