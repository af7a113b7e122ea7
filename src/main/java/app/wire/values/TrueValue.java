package app.wire.values;

public class TrueValue extends K6.S_2 {


  public TrueValue() {
    super(K6.O_2.E0);
  }

  @Override
  public byte[] B() { 
    // Returns a new array {0x01, 0x00} on each call.
    byte[] bytes = new byte[2];
    bytes[0] = 0x01;
    return bytes;
  }
  
}
