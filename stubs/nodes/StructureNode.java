/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * iText's IStructureNode (a node of the structure tree), under the name the app gives it.
 */
package nodes;

import java.util.List;

public interface StructureNode {
    StructureNode getParent();

    List<StructureNode> getKids();
}
