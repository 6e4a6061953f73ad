/*
 * Holds a type code and four Object slots whose contents depend on the constructor used. The
 * no-argument form sets type 0 with a Rect and an eight-int array. The four-string form sets type
 * 1 and stores the strings in order. The vector form takes its type from the caller, so its type
 * can also be 0 or 1, and allocates six and four floats.
 */
package app.offlinemap;

import android.graphics.Rect;

public class TileTransform
{
    public int type;
    public Object source;
    public Object target;
    public Object matrix;
    public Object buffer;

    public TileTransform()
    {
        this.type = 0;
        this.source = new Rect();
        this.target = null;
        this.matrix = null;
        this.buffer = new int[8];
    }

    public TileTransform(String oProtocol, String oImagePath, String oTileString, String oZoomString)
    {
        this.type = 1;
        this.source = oProtocol;
        this.target = oImagePath;
        this.matrix = oTileString;
        this.buffer = oZoomString;
    }

    public TileTransform(ar.bravotix.Vector32 sourceRect, ar.bravotix.Vector32 targetRect, int oType)
    {
        this.type = oType;
        this.source = sourceRect;
        this.target = targetRect;
        this.matrix = new float[6];
        this.buffer = new float[4];
    }
}
