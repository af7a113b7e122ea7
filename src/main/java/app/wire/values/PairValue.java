/*
 * Packs two ints into a 14-byte array fixed at construction, with first at offset 4 and second at
 * offset 10.
 */
package app.wire.values;

public class PairValue extends K6.S_2 {

  public int first;
  public int second;
  public byte[] bytes;
  
  public PairValue(int f, int s) {
    super(K6.O_2.i);
    
    first = f;
    second = s;
    bytes = new byte[14];

    K6.H_2.a(first, bytes, 4);
    K6.H_2.f(second,bytes,10);
  }

  @Override
  public byte[] B() {
    return bytes;
  }
}
