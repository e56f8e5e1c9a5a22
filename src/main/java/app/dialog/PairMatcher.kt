/*
 * Declares a test that decides whether two values of one type match.
 */
package app.dialog

interface PairMatcher<T> {
    fun matches(a: T, b: T): Boolean
}
