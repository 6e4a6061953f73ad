/*
 * Handler for wrapped text messages passed through the Message2 holder.
 */
package app.sdk;

public interface MessageHandler {

    final class Message2 {
        public final String text;
        public Message2(String text) { this.text = text; }
    }

    void handle(Message2 message);
}
