// Stand-in for the Kawa 1.x runtime API (gnu.expr.Language) that the screens are compiled against.
package gnu.expr;

/** A programming language of the runtime; setDefaults makes one the current thread's language. */
public abstract class Language {
  private static final ThreadLocal<Language> current = new ThreadLocal<>();

  public static void setDefaults(Language language) {
    current.set(language);
  }
}
