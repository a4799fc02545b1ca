// Stand-in for the Kawa 1.x runtime API (gnu.kawa.reflect.Invoke) that the screens are compiled against.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * make: a class (or its name) and constructor arguments give a new instance. invoke: an object, a
 * method name and arguments call the object's public method of that name that takes them. Symbols
 * and strings are passed to String parameters, numbers to numeric ones.
 */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      for (Constructor<?> constructor : type.getConstructors()) {
        Object[] converted = convert(constructor.getParameterTypes(), args, 1);
        if (converted != null) {
          try {
            return constructor.newInstance(converted);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no constructor of " + type.getName() + " takes these arguments");
    }
  };

  public static final Procedure invoke = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object target = args[0];
      String name = args[1].toString();
      // The first method that takes the arguments wins, in getMethods order, which Java leaves
      // unspecified; Kawa picks the most specific one.
      for (Method method : target.getClass().getMethods()) {
        Object[] converted = method.getName().equals(name) ? convert(method.getParameterTypes(), args, 2) : null;
        if (converted != null) {
          try {
            return method.invoke(target, converted);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no method " + name + " of " + target.getClass().getName() + " takes these arguments");
    }
  };

  /** The arguments from index start on, converted to the given parameter types, or null. */
  static Object[] convert(Class<?>[] types, Object[] args, int start) {
    if (types.length != args.length - start) {
      return null;
    }
    Object[] converted = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      Object arg = args[start + i];
      Class<?> type = types[i];
      if (type == String.class && (arg instanceof Symbol || arg instanceof CharSequence)) {
        converted[i] = arg.toString();
      } else if (arg instanceof Number && (type == int.class || type == Integer.class)) {
        converted[i] = ((Number) arg).intValue();
      } else if (arg instanceof Number && (type == float.class || type == Float.class)) {
        converted[i] = ((Number) arg).floatValue();
      } else if (arg instanceof Number && (type == double.class || type == Double.class)) {
        converted[i] = ((Number) arg).doubleValue();
      } else if (arg instanceof Boolean && type == boolean.class || type.isInstance(arg) || arg == null && !type.isPrimitive()) {
        converted[i] = arg;
      } else {
        return null;
      }
    }
    return converted;
  }
}
