/*
 * Builds a 4-byte form with the flag as bit 0 of byte 0 and count written at offset 2.
 */
package app.wire.values;

public class FlagsValue extends K6.S_2 {
  
  public byte[] buffer = new byte[4];
  public int count;
  public boolean flag; 
  
  public FlagsValue(int count, boolean flag) {
    super(K6.O_2.R);
    this.count = count;
    this.flag = flag;
  }
  
  @Override
  public byte[] B() { 
    // The bit is ORed into a buffer that persists across calls, so once set it stays set even if
    // flag later becomes false.
    if (flag) buffer[0] |= 0x01;
    K6.H_2.f(count, buffer, 2);
    return buffer;
  }
}
