/*
 * Declares a package-private abstract class that extends n_2 and adds nothing.
 */
package t3;

abstract class p_2 extends n_2 {
}
