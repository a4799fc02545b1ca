// Stand-in for the Kawa 1.x runtime API (gnu.lists.PairWithPosition) that the screens are compiled against.
package gnu.lists;

/** A pair read from a source file; this stand-in keeps no source positions. */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  /**
   * Drops fileName and position; Kawa keeps them.
   */
  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
