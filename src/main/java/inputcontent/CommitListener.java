package inputcontent;

/**
 * Receives content an input method commits (ContentCommitConnection); true when it was taken.
 */
public interface CommitListener {
    boolean commitContent(InputContentCompat content, int flags, android.os.Bundle opts);
}
