/*
 * Appends a sequence's element count to a caller-owned builder and returns all text the builder
 * now holds.
 */
package app.asn1.sequence;

import org.bouncycastle.asn1.ASN1Sequence;

public final class SequenceFormatter {

  public static String appendSequenceSize(ASN1Sequence sequenceDecoder,
      StringBuilder stringBuilder) {
    stringBuilder.append(sequenceDecoder.size());
    return stringBuilder.toString();
  }
}
