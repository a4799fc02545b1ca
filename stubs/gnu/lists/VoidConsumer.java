// Stand-in for the Kawa 1.x runtime API (gnu.lists.VoidConsumer) that the screens are compiled against.
package gnu.lists;

/** A consumer that drops what it is given. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}
