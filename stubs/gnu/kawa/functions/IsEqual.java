// Stand-in for the Kawa 1.x runtime API (gnu.kawa.functions.IsEqual) that the screens are compiled against.
package gnu.kawa.functions;

/** Scheme equal?: strings compare by their characters, other values by equals. */
public class IsEqual {
  public static boolean apply(Object first, Object second) {
    if (first instanceof CharSequence && second instanceof CharSequence) {
      return first.toString().equals(second.toString());
    }
    return first == null ? second == null : first.equals(second);
  }
}
