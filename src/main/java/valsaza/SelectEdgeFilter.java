/*
 * Vertex-splitting filter: only faces with normals take part, and each corner's group is its
 * normal index.
 */
package valsaza;

public final class SelectEdgeFilter implements ValsaZa.EdgeFilter {

    @Override
    public boolean matches(final Face face) {
        return face.hasNormals();
    }

    @Override
    public int groupOf(final Mesh mesh, final Face face, final int edge) {
        return face.getNormalIndex(edge);
    }

}
