package inputcontent;

/**
 * Declares no methods. ContentCommitConnection casts it to MultiTypeCallback before use.
 */
public interface CommitListener {
}
