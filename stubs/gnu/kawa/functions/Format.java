// Stand-in for the Kawa 1.x runtime API (gnu.kawa.functions.Format) that the screens are compiled against.
package gnu.kawa.functions;

/** Scheme format strings; this stand-in knows the ~A directive (the argument's display form). */
public class Format {
  public static String formatToString(int column, String format, Object... args) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      // Only ~A is handled here; Kawa handles all format directives.
      if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
        out.append(args[next++]);
        i++;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
