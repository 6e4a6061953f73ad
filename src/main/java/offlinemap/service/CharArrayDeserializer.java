/*
 * Turns the JSON value at the lexer's current position into a char array. A string token gives its
 * characters and a number token gives the characters of its text form. Both of these read the
 * lexer directly and advance it. Any other token is handed to parser.parse(), and the parsed value
 * is converted by its type: a String directly, a Collection element by element, null to a null
 * array, and anything else to the characters of its JSON text.
 */
package offlinemap.service;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

import app.jsonparser.JsonParser;
import app.jsonparser.JsonLexer;

import app.jsoncore.JsonConverter;

import app.json.JsonDeserializer;

public class CharArrayDeserializer implements JsonDeserializer {

      @Override
      public int getDeserializerType() {
         return 4;
      }

      @Override
      public<T> T deserialize(JsonParser parser, Type type, Object object) {
         JsonLexer lexer = parser.lexer;
         char[] chars;
         if (lexer.token() == 4) {
            String value = lexer.stringValue();
            // Move the lexer past the consumed value, so that the caller's parse continues with
            // the token after it.
            lexer.nextToken(16);
            chars = value.toCharArray();
         } else if (lexer.token() == 2) {
            Number value = lexer.numberValue();
            lexer.nextToken(16);
            chars = value.toString().toCharArray();
         } else {
            Object parsed = parser.parse();
            if (parsed instanceof String)
               chars = ((String)parsed).toCharArray();
            else if (parsed instanceof Collection) {
               Collection collection = (Collection)parsed;
               boolean ok = true;
               // Every element must be a one-character String. An empty collection gives an empty
               // array. For example, ["a","b"] gives {'a','b'}, while ["ab"] throws JSONException.
               if (collection.size() > 0) {
                  Iterator iterator = collection.iterator();
                  while(iterator.hasNext()) {
                     Object item = iterator.next();
                     if (!(item instanceof String) || ((String)item).length() != 1) {
                        ok = false;
                        break;
                     }
                  }
               }

               if (!ok) {
                  throw new JSONException("can not cast to char[]");
               }

               // The String cast below cannot fail, because the loop above has already rejected
               // every other element; the array length equals the element count.
               chars = new char[collection.size()];
               int index = 0;
               Iterator iterator1 = collection.iterator();
               while(iterator1.hasNext()) {
                  String item = (String)iterator1.next();
                  chars[index] = item.charAt(0);
                  ++index;
               }
            } else if (parsed == null) {
               chars = null;
            } else {
               // Any other parsed value, such as a map, becomes the characters of the text that
               // JsonConverter.toJSONString returns for it.
               String text = JsonConverter.toJSONString(parsed);
               chars = text.toCharArray();
            }
         }

         // This cast is unchecked, so the caller's T must accept either a char[] or null.
         return (T)chars;
      }
}
