/*
 * Base for values that wrap another K6.E_2 and place its bytes after the header from k_2.B();
 * getType() and j() come straight from the inner value. B() appends one of two bodies. If
 * encodeString has run, it uses the cached encoder output behind a 16-byte prefix with the length
 * at offset 14. Otherwise it uses the inner value's t() bytes. If t() throws, B() logs the error
 * and falls back to encodeString(), which builds the encoder from j(). Each path sets bit 0x2 of
 * body byte 8.
 */
package app.wire.values;

public abstract class WrappedValue extends k_2 implements K6.E_2 {

  public K6.E_2 inner;
    
  /**
   * Assigned only by this class's encodeString; the subclass overrides shown use a local encoder
   * instead. Once it is set, B() reuses its output rather than calling inner.t() again.
   */
  public M6.w_2 encoder;


  // Logger
  public static N6.c logger = N6.c.b(WrappedValue.class);

  public WrappedValue(K6.E_2 i) {
    super(K6.O_2.F, i);  
    inner = i;
  }

  public final byte[] getRawBytes() {
    return super.B();
  }
  public K6.E_2 getInner() {
    return inner;
  }
  // Rebuilds the data from j(), falling back to "ERROR" when that cannot be parsed
  public byte[] encodeString() {
    byte[] tcBytes = super.B();
    f1_2 gmt = F().r();
    // Keeping the encoder in the field is what lets later B() calls skip inner.t().
    encoder = new M6.w_2(j(), gmt, gmt, gmt.s());
    try {
      encoder.c();
    }
    catch (M6.v_2 e) {
      logger.f(e.getMessage());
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
    return result;
  }
  @Override
  public byte[] B() { 
    byte[] tcBytes = super.B();
    try {
      byte[] bytes;
      if (encoder != null) {
        byte[] encoderBytes = encoder.a();
        bytes = new byte[encoderBytes.length + 16];
        K6.H_2.f(encoderBytes.length, bytes, 14);
        System.arraycopy(encoderBytes,0,bytes,16,encoderBytes.length);
      } else {
        // inner.t() may throw M6.v_2, which the catch below turns into a fallback encoding.
        bytes = inner.t();
      }
      // On the inner path, t() must return at least 9 bytes; a shorter array throws
      // ArrayIndexOutOfBoundsException, which the catch does not handle.
      bytes[8] |= 0x2;
      byte[] finalBytes = new byte[tcBytes.length+bytes.length];
      System.arraycopy(tcBytes, 0, finalBytes, 0, tcBytes.length);
      System.arraycopy(bytes, 0, finalBytes, tcBytes.length, bytes.length);
      return finalBytes;
    }
    catch (M6.v_2 e) {
      logger.f(
        J6.e.a(k(), h())+" " + e.getMessage());
      // The call is dispatched dynamically, so a subclass's encodeString, such as StringValue's or
      // DoubleWrapper's, runs here.
      return encodeString();
    }
  }
  @Override
  public void K(K6.D_2 obj, K0_2 j, e1_2 h) {
    super.K(obj, j, h);
    h.r().m(this);
  }

  @Override
  public J6.f_2 getType() { return inner.getType(); }
  @Override
  public String j() { return inner.j(); }
  @Override
  public byte[] t() throws M6.v_2 {
    byte[] b1 = inner.t();
    // Writing the bit into a copy leaves the array returned by inner.t() unmodified.
    byte[] b2 = new byte[b1.length];
    System.arraycopy(b1, 0, b2, 0, b1.length);
    b2[8] |= 0x2;
    return b2;
  }
}
