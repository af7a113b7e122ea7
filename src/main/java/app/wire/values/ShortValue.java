/*
 * Writes an int at offset 0 of a 2-byte array during construction; later changes to value don't
 * alter bytes.
 */
package app.wire.values;

public class ShortValue extends K6.S_2 {
  
  public byte[] bytes;
  public int value;
  
  public ShortValue(int v) {
    super(K6.O_2.Q);
    value = v;
    bytes = new byte[2];
    K6.H_2.f(v,bytes,0);
  }
  
  @Override
  public byte[] B() { return bytes; }
}
