/*
 * Joins an object identifier's string form with a suffix by plain string concatenation.
 */
package app.asn1.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class ObjectIdentifierFormatter {

  public static String concatIdentifier(ASN1ObjectIdentifier encodingInterface, String str) {
    return encodingInterface + str;
  }
}
