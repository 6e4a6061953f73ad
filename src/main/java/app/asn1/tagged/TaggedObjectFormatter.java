/*
 * Appends a tagged object's tag number to a caller-owned builder, then returns everything the
 * builder holds, including earlier text.
 */
package app.asn1.tagged;

import org.bouncycastle.asn1.ASN1TaggedObject;

public final class TaggedObjectFormatter {

  public static String formatTagNo(ASN1TaggedObject asn1TaggedObject,
      StringBuilder stringBuilder) {
    stringBuilder.append(asn1TaggedObject.getTagNo());
    return stringBuilder.toString();
  }
}
