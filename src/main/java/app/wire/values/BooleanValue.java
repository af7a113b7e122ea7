/*
 * Holds a boolean as a 2-byte array built once in the constructor; for false, both bytes stay
 * zero.
 */
package app.wire.values;

public class BooleanValue extends K6.S_2 {
  
  public boolean flag;
  public byte[] bytes;
  
  public BooleanValue(boolean b) {
    super(K6.O_2.s0);
    flag = b;
    bytes = new byte[2];
    if (flag) K6.H_2.f(1, bytes, 0);
  }
  @Override
  public byte[] B() { return bytes; }
  
}
