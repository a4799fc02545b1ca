// Stand-in for the Kawa 1.x runtime API (gnu.math.IntNum) that the screens are compiled against.
package gnu.math;

/** An exact integer; this stand-in holds up to two 32-bit words. */
public class IntNum extends Number {
  private final long value;

  private IntNum(long value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(value);
  }

  /** Two's-complement words, least significant first: {-11751600, 0} is 0xFF4CAF50. */
  public static IntNum make(int[] words) {
    // Words past two are dropped; Kawa keeps all.
    long value = words[0];
    if (words.length > 1) {
      value = (value & 0xFFFFFFFFL) | ((long) words[1] << 32);
    }
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return (int) value;
  }

  @Override
  public long longValue() {
    return value;
  }

  @Override
  public float floatValue() {
    return value;
  }

  @Override
  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }
}
