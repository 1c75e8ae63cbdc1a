/*
 * Two filter kinds, Lsq2 and Impulse, in declaration order.
 */
package unnamed;

public enum FilterType {
   Lsq2,
   Impulse
}
