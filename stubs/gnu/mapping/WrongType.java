// Stand-in for the Kawa 1.x runtime API (gnu.mapping.WrongType) that the screens are compiled against.
package gnu.mapping;

/** An argument of the wrong type given to a named procedure. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedureName, int argumentNumber, Object argument) {
    super("Argument #" + argumentNumber + " (" + argument + ") to '" + procedureName + "' has wrong type", cause);
  }
}
