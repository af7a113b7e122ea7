/*
 * Wraps a value that reports a double and builds its byte form from the number's decimal text.
 * encodeString feeds Double.toString of the value to an M6.w_2 encoder and places the output after
 * a 16-byte header. That block is appended to getRawBytes(), and the double itself is then written
 * at offset 6 of the combined result.
 */
package app.wire.values;

public class DoubleWrapper extends WrappedValue implements J6.r_2 {
  // Logger
  public static N6.c logger2 = N6.c.b(DoubleWrapper.class);

	public DoubleWrapper(K6.E_2 in) {
		super(in);
	}

	@Override
	public double getValue() {
		return ((J6.r_2) getInner()).getValue();
	}

	@Override
	public byte[] encodeString() {
		byte[] tcBytes = getRawBytes();
		f1_2 gmt = F().r();

		M6.w_2 encoder = new M6.w_2(Double.toString(getValue()), gmt, gmt, gmt.s());
		try {
			encoder.c();
		} catch (M6.v_2 e) {
			// Unlike WrappedValue, a failed c() is only logged here: there is no "ERROR" fallback,
			// and the method goes on with whatever a() returns.
			logger2.f(e.getMessage());
    }

    byte[] stringBytes = encoder.a();
    // Length at offset 14, encoded bytes from offset 16
    byte bytes[] = new byte[stringBytes.length + 16];
    K6.H_2.f(
      stringBytes.length,
      bytes,
			14);

    System.arraycopy(stringBytes, 0, bytes, 16, stringBytes.length);    

		// Sets bit 0x2 of header byte 8, matching the bodies WrappedValue builds.
		bytes[8] |= 0x2;

    byte[] result = new byte[tcBytes.length+bytes.length];
    System.arraycopy(tcBytes, 0, result, 0, tcBytes.length);
		System.arraycopy(bytes, 0, result, tcBytes.length, bytes.length);

    // Store the value at offset 6 of the result
    K6.w_2.a(getValue(), result, 6);
    
    return result;
  }
}
