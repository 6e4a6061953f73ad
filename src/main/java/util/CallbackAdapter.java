/*
 * Adapts a PDF request into both an error consumer and a result function. Errors go to the
 * request's static logError, and string results go to its parseResult.
 */
package util;

import app.translate.TextToPdfRequest;

import callback.ErrorConsumer;
import callback.ResultFunction;

public final class CallbackAdapter
  implements ErrorConsumer, ResultFunction
{
  public final TextToPdfRequest source;
  
  // kind is accepted but not stored
  public CallbackAdapter(TextToPdfRequest source, int kind)
  {
    this.source = source;
  }
  
  @Override
  public void accept(Object error)
  {
    // Throws ClassCastException if the error is not a Throwable.
    TextToPdfRequest.logError(this.source, (Throwable)error);
  }
  
  @Override
  public Object apply(Object text)
    throws Exception
  {
    return this.source.parseResult((String)text);
  }
}
