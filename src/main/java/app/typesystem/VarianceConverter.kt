/*
 * Maps each Variance to its TypeVariance counterpart. The when has no else branch, so it must
 * cover every Variance value.
 */
package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

object VarianceConverter {
  fun toTypeVariance(variance: Variance): TypeVariance {
    return when (variance) {
      Variance.INVARIANT -> TypeVariance.INV
      Variance.IN_VARIANCE -> TypeVariance.IN
      Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
  }
}
