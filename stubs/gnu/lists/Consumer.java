// Stand-in for the Kawa 1.x runtime API (gnu.lists.Consumer) that the screens are compiled against.
package gnu.lists;

/** Where a procedure writes its results. */
public interface Consumer {
  void writeObject(Object value);
}
