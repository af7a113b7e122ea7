/*
 * Value whose B() returns a new zero-length array on each call.
 */
package app.wire.values;

public class EmptyValue extends K6.S_2 {


  public EmptyValue() {
    super(K6.O_2.e);
  }

  @Override
  public byte[] B() {
    // An empty array
    return new byte[0];
  }
  
}
