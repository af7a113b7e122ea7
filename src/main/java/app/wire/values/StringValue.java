/*
 * Wraps a value whose string comes from n() and builds its byte form from j() wrapped in double
 * quotes. The encoder output follows a 16-byte header holding its length at offset 14, and the
 * whole block is appended to getRawBytes(). If encoding fails, the literal "ERROR" is encoded
 * instead. After assembly, byte 6 of the result is forced to 0 and bytes 12 and 13 to 0xFF.
 */
package app.wire.values;

public class StringValue extends WrappedValue implements J6.v_2
{

  // Logger
  public static N6.c logger3 = N6.c.b(WrappedValue.class);

  public StringValue(K6.E_2 in) {
    super(in);
  }
  @Override
  public byte[] encodeString() {
    byte[] tcBytes = getRawBytes();
    f1_2 gmt = F().r();
    M6.w_2 encoder = new M6.w_2("\""+j()+"\"", gmt, gmt, gmt.s());
    try {
      encoder.c();
    }
    catch (M6.v_2 e) {
      logger3.f(e.getMessage());
      // The fallback literal already carries its quotes, so the output is still a quoted string.
      encoder = new M6.w_2("\"ERROR\"", gmt, gmt, gmt.s());
      try {
        encoder.c();
      } catch (M6.v_2 idiot) {
        N6.a_2.a(false);
      }
    }
    byte[] stringBytes = encoder.a();   
    // Length at offset 14, encoded bytes from offset 16
    byte bytes[] = new byte[stringBytes.length + 16];
    K6.H_2.f(
      stringBytes.length,
      bytes,
      14);

    System.arraycopy(stringBytes,0,bytes,16,stringBytes.length);
    bytes[8] |= 0x2;
    byte[] result = new byte[tcBytes.length+bytes.length];
    System.arraycopy(tcBytes, 0, result, 0, tcBytes.length);
    System.arraycopy(bytes, 0, result, tcBytes.length, bytes.length);
    result[6]  =  0;
    result[12] = (byte) 0xFF;
    result[13] = (byte) 0xFF;
    return result;
  }
  @Override
  public String n() {
    return((J6.v_2) getInner()).n();
  }
}
