/*
 * Holds a double in an 8-byte array that B() rewrites from value on every call, so later changes
 * to value show up.
 */
package app.wire.values;

public class DoubleValue extends K6.S_2 {

  public double value;
  public byte[] bytes;

  public DoubleValue(double v) {
    super(K6.O_2.H0);
    value = v;
    bytes = new byte[8];
  }

  @Override
  public byte[] B() {
    K6.w_2.a(value, bytes, 0);
    return bytes;
  }

}
