/*
 * Holds X and Y scale factors, 1 by default; toString joins them with "x", e.g. 2.0x1.5.
 */
package app.model;

public class Scale {

  public float scaleX = 1;
  public float scaleY = 1;

  @Override
  public String toString() {
    return scaleX + "x" + scaleY;
  }
  public Scale(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }
  public Scale() {
    super();
  }
}
