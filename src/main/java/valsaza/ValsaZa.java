/*
 * Triangulates a mesh and rebuilds it so each vertex carries a single normal and UV. triangulate
 * fan-splits polygons into triangles, runs splitSharedVertices twice, first grouping corners by
 * normal index through SelectEdgeFilter and then through GroupEdgeFilter. It then rewrites the
 * mesh so the normal and UV arrays are indexed by vertex. Each stage writes into a fresh
 * MutableMesh and copies face groups and names just before adding each face. splitSharedVertices
 * keeps the face order and appends duplicated vertices after the copied originals.
 */
package valsaza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import meshutil.FaceUtils;

public class ValsaZa {

    /**
     * Copies the source face's group set and name to dst only when they are present, leaving dst's
     * current values otherwise.
     */
    public static void copyFaceAttributes(final Mesh src, final Face f, final Mesh dst) {
        final Set<String> groups = src.getFaceGroups(f);
        if (groups != null) {
            dst.setFaceGroups(groups);
        }

        final String name = src.getFaceName(f);
        if (name != null) {
            dst.setFaceName(name);
        }
    }

    /**
     * Appends every vertex, normal and UV in order; indices match the source only because each
     * caller passes an empty destination.
     */
    public static void copyGeometry(final Mesh src, final Mesh dst) {
        for (int i = 0; i < src.vertexCount(); ++i) dst.addVertex(src.getVertex(i));
        for (int i = 0; i < src.normalCount(); ++i) dst.addNormal(src.getNormal(i));
        for (int i = 0; i < src.uvCount(); ++i) dst.addUv(src.getUv(i));
    }

    public static Mesh triangulate(final Mesh input) {
        final MutableMesh output = new MutableMesh();
        final MutableMesh step1 = new MutableMesh();

        step1.setAttributes(((MutableMesh) input).attributes);

        copyGeometry(input, step1);

        // Fan triangulation of faces with more than three vertices
        for (int f = 0; f < ((MutableMesh) input).faceCount(); ++f) {
            final Face face = ((MutableMesh) input).getFace(f);
            copyFaceAttributes(input, face, step1);

            if (face.vertexCount() == 3) {
                step1.addFace(face);
                continue;
            }

            // Fan from corner 0: a quad 0,1,2,3 yields (0,1,2) and (0,2,3), and faces with fewer
            // than three corners yield no triangles.
            for (int i = 0; i < face.vertexCount() - 2; ++i) {
                final int[] relative = {0, i + 1, i + 2};
                final int[] vIdx = new int[3];
                for (int j = 0; j < 3; ++j) vIdx[j] = face.getVertexIndex(relative[j]);
                // The normal and UV index arrays stay null when the source face lacks them.
                int[] nIdx = null;
                if (face.hasNormals()) {
                    nIdx = new int[3];
                    for (int j = 0; j < 3; ++j) nIdx[j] = face.getNormalIndex(relative[j]);
                }
                int[] uvIdx = null;
                if (face.hasUvs()) {
                    uvIdx = new int[3];
                    for (int j = 0; j < 3; ++j) uvIdx[j] = face.getUvIndex(relative[j]);
                }

                step1.addFace(new Triangle(vIdx, nIdx, uvIdx));
            }
        }

        // Split the vertices into buckets depending on the normal of their faces
        final MutableMesh step2 = new MutableMesh();

        splitSharedVertices(step1, new SelectEdgeFilter(), null, step2);

        // Split the vertices again, using the second filter
        final MutableMesh step3 = new MutableMesh();

        splitSharedVertices(step2, new GroupEdgeFilter(), null, step3);

        output.setAttributes(step3.attributes);

        for (int i = 0; i < step3.vertexCount(); ++i) {
            output.addVertex(step3.getVertex(i));
        }

        // Per-vertex normal and UV index in step3; a later face overwrites an earlier one, and
        // vertices touched by no face with normals keep index 0.
        final int[] vNormals = new int[step3.vertexCount()];
        final int[] vUvs = new int[step3.vertexCount()];
        boolean nWritten = false, uvWritten = false;
        for (int f = 0; f < step3.faceCount(); ++f) {
            final Face face = step3.getFace(f);
            for (int v = 0; v < face.vertexCount(); ++v) {
                final int idx = face.getVertexIndex(v);
                if (face.hasNormals()) {
                    vNormals[idx] = face.getNormalIndex(v);
                    nWritten = true;
                }
                if (face.hasUvs()) {
                    vUvs[idx] = face.getUvIndex(v);
                    uvWritten = true;
                }
            }
        }

        // Output normal i is step3's normal at vNormals[i], so vNormals = {3, 0} gives output
        // normals 3 then 0.
        if (nWritten) {
            for (int i = 0; i < step3.vertexCount(); ++i) {
                output.addNormal(step3.getNormal(vNormals[i]));
            }
        }
        if (uvWritten) {
            for (int i = 0; i < step3.vertexCount(); ++i) {
                output.addUv(step3.getUv(vUvs[i]));
            }
        }

        // Normals and UVs of the output are stored per vertex, so their indices equal the vertex index
        for (int f = 0; f < step3.faceCount(); ++f) {
            final Face face = step3.getFace(f);
            copyFaceAttributes(step3, face, output);

            // Every step3 face has three corners; its normal and UV indices are replaced by its
            // vertex indices to match the per-vertex arrays written above.
            final Triangle triangle = FaceUtils.readIntArrays(face);

            if (face.hasNormals()) {
                for (int v = 0; v < face.vertexCount(); ++v) {
                    final int idx = triangle.vertexIndices[v];
                    triangle.normalIndices[v] = idx;
                }
            }
            if (face.hasUvs()) {
                for (int v = 0; v < face.vertexCount(); ++v) {
                    final int idx = triangle.vertexIndices[v];
                    triangle.uvIndices[v] = idx;
                }
            }

            output.addFace(triangle);
        }

        return output;
    }

    public interface EdgeFilter {
        boolean matches(final Face face);

        int groupOf(final Mesh mesh, final Face face, final int edge);
    }

    /**
     * A non-null indicesMapping must already hold one entry per input vertex, since each new copy
     * appends the entry of the vertex it duplicates.
     */
    public static void splitSharedVertices(
            final Mesh input, final EdgeFilter predicate,
            List<Integer> indicesMapping, final Mesh output) {
        // We rewrite the mesh without changing the order of the faces. Each time
        // we encounter a vertex matching the filter, by comparing its group with the
        // group it belonged to before, if different, we create a new copy of the vertex
        // to separate the two groups.

        output.setAttributes(input.getAttributes());

        copyGeometry(input, output);

        // First group seen for each original vertex, with -1 meaning not yet seen by a matching
        // face; only original indices are tracked.
        final int[] vGroups = new int[input.vertexCount()];
        Arrays.fill(vGroups, -1);

        final ArrayList<ObjVertex> addedVertices = new ArrayList<>();

        for (int f = 0; f < input.faceCount(); ++f) {
            Face face = input.getFace(f);
            copyFaceAttributes(input, face, output);

            if (predicate.matches(face)) {
                Triangle newTri = null;

                for (int i = 0; i < face.vertexCount(); ++i) {
                    final int idx = face.getVertexIndex(i);
                    final int group = predicate.groupOf(input, face, i);
                    // With 4 input vertices, vertex 2 first seen in group 5 and then in group 7
                    // gets a copy at index 4, and this face now points there.
                    if (vGroups[idx] != -1 && vGroups[idx] != group) {
                        final ObjVertex copy = input.getVertex(idx);
                        // Computed before the add, so it equals the copy's position in output
                        // after the copied originals.
                        final int newIndex = input.vertexCount() + addedVertices.size();
                        addedVertices.add(copy);
                        output.addVertex(copy);
                        // The face is rewritten lazily, only when one of its corners is split;
                        // other faces pass through unchanged.
                        if (newTri == null) {
                            newTri = FaceUtils.readIntArrays(face);
                        }
                        newTri.vertexIndices[i] = newIndex;
                        if (indicesMapping != null) {
                            indicesMapping.add(indicesMapping.get(idx));
                        }
                    } else {
                        vGroups[idx] = group;
                    }
                }

                if (newTri != null) {
                    face = newTri;
                }
            }

            output.addFace(face);
        }
    }

}
