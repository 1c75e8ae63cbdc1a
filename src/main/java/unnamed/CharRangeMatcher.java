/*
 * Contract for matching input between from and to with a MatchState, then reading getResult.
 */
package unnamed;

public interface CharRangeMatcher {
   boolean matches(CharSequence input, int from, int to, MatchState state);

   Object getResult();
}
