// Stand-in for the Kawa 1.x runtime API (gnu.mapping.Symbol) that the screens are compiled against.
package gnu.mapping;

/** A name. */
public class Symbol {
  private final String name;

  public Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
