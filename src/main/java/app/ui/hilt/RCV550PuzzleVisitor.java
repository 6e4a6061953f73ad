/*
 * Callback interface taking an RCV550PuzzleFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCV550PuzzleFragment;

public interface RCV550PuzzleVisitor {
    void accept(RCV550PuzzleFragment fragment);
}
