/*
 * Gson type token that keeps RCLoginPresenter.JObj as a full generic type at runtime for
 * deserialization.
 */
package app.ocr

import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter

class JObjTypeToken : TypeToken<RCLoginPresenter.JObj>()
