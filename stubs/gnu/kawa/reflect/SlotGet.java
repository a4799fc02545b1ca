// Stand-in for the Kawa 1.x runtime API (gnu.kawa.reflect.SlotGet) that the screens are compiled against.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** field: an object and a field name give the value of that public field. */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Exception {
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
